/*
 * Models the device's status reply: one DataBean with identity text and several int readings, and,
 * unlike the server replies, no code field to check. Every int field reads 0 when its key is
 * missing, so callers cannot tell an absent reading from a real 0.
 */
package com.zalrovan.suixingtong.model.bean;

/**
 * Reply of the device's UDP service to a GET request.
 */
public class UDPBean {

    /**
     * Reads null when the reply carried no data object, so callers must check it before calling
     * any getter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String device;
        /**
         * Text, so comparing versions needs parsing by the caller; as strings "1.10" sorts before
         * "1.9".
         */
        private String version;
        private int wificonnt;
        private int battery;
        private String ispid;
        private int sigint;
        private int gsigint;
        /**
         * charging and discharging are two separate ints; nothing here stops both being 1, or both
         * 0, at once.
         */
        private int charging;
        private int discharging;

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getWificonnt() {
            return wificonnt;
        }

        public void setWificonnt(int wificonnt) {
            this.wificonnt = wificonnt;
        }

        public int getBattery() {
            return battery;
        }

        public void setBattery(int battery) {
            this.battery = battery;
        }

        public String getIspid() {
            return ispid;
        }

        public void setIspid(String ispid) {
            this.ispid = ispid;
        }

        public int getSigint() {
            return sigint;
        }

        public void setSigint(int sigint) {
            this.sigint = sigint;
        }

        public int getGsigint() {
            return gsigint;
        }

        public void setGsigint(int gsigint) {
            this.gsigint = gsigint;
        }

        public int getCharging() {
            return charging;
        }

        public void setCharging(int charging) {
            this.charging = charging;
        }

        public int getDischarging() {
            return discharging;
        }

        public void setDischarging(int discharging) {
            this.discharging = discharging;
        }
    }
}
