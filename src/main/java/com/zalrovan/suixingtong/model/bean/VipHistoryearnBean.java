/*
 * Models the reply of earnings by day: a status code and DataBean rows pairing a crtTm string with
 * a double rebate. It has the same shape as HistoryearnBean, but its DataBean is a distinct class,
 * so rows from one cannot go into the other's list.
 */
package com.zalrovan.suixingtong.model.bean;

import java.util.List;

/**
 * Reply of /user/agentHistoryEarn.do: one entry per day.
 */
public class VipHistoryearnBean {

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

        private String crtTm;
        private double rebate;

        public String getCrtTm() {
            return crtTm;
        }

        public void setCrtTm(String crtTm) {
            this.crtTm = crtTm;
        }

        public double getRebate() {
            return rebate;
        }

        public void setRebate(double rebate) {
            this.rebate = rebate;
        }
    }
}
