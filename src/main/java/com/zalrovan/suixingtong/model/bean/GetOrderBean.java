/*
 * Models the reply listing the user's device orders: code is the status and data a list of
 * DataBean rows, each naming the item with its count, price, status, image and shipping details.
 * Callers read rows straight from the list; no field is parsed or validated here, and an unset
 * list stays null.
 */
package com.zalrovan.suixingtong.model.bean;

import java.util.List;

/**
 * Reply of /device/getOrders.do: the user's device orders.
 */
public class GetOrderBean {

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

        private String name;
        /**
         * An int count, so a missing key reads 0 rather than null.
         */
        private int buynum;
        private String ctm;
        /**
         * The status arrives as text, so callers compare strings; this key also differs in case
         * from ordstat in PackOrdersBean.
         */
        private String ordStat;
        /**
         * A double, unlike the String price of GetDeviceBean, so totals need no parsing but can
         * carry binary rounding: price 0.1 with buynum 3 multiplies to 0.30000000000000004.
         */
        private double price;
        private String stm;
        private String trackno;
        private String express;
        private String img;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getBuynum() {
            return buynum;
        }

        public void setBuynum(int buynum) {
            this.buynum = buynum;
        }

        public String getCtm() {
            return ctm;
        }

        public void setCtm(String ctm) {
            this.ctm = ctm;
        }

        public String getOrdStat() {
            return ordStat;
        }

        public void setOrdStat(String ordStat) {
            this.ordStat = ordStat;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getStm() {
            return stm;
        }

        public void setStm(String stm) {
            this.stm = stm;
        }

        public String getTrackno() {
            return trackno;
        }

        public void setTrackno(String trackno) {
            this.trackno = trackno;
        }

        public String getExpress() {
            return express;
        }

        public void setExpress(String express) {
            this.express = express;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
