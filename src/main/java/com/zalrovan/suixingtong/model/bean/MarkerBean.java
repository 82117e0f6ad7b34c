/*
 * Models the reply listing devices near a point: a status code and DataBean rows, each with a
 * vifiid string and a longitude and latitude pair.
 */
package com.zalrovan.suixingtong.model.bean;

import java.util.List;

/**
 * Reply of /device/getNearVifi.do: the devices near a point, with their coordinates.
 */
public class MarkerBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String vifiid;
        /**
         * Longitude is stored before latitude here, so a map call that takes latitude first needs
         * the two swapped; both read 0.0 when absent.
         */
        private double lon;
        private double lat;

        public String getVifiid() {
            return vifiid;
        }

        public void setVifiid(String vifiid) {
            this.vifiid = vifiid;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }
    }
}
