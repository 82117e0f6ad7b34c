/*
 * Models the reply listing the user's bound devices: a status code plus a list whose DataBean
 * entries each carry only an idxvifiid string. Nothing here checks data, so it reads null when the
 * reply had no list.
 */
package com.zalrovan.suixingtong.model.bean;

import java.util.List;

/**
 * Reply of /device/getMyDevices.do: the devices bound to the user.
 */
public class GetMyDeviceBean {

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

        private String idxvifiid;

        public String getIdxvifiid() {
            return idxvifiid;
        }

        public void setIdxvifiid(String idxvifiid) {
            this.idxvifiid = idxvifiid;
        }
    }
}
