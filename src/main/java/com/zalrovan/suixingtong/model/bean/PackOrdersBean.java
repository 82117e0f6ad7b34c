/*
 * Models the reply listing the user's package orders: a status code and DataBean rows with a ctm
 * string, order id, status, package name and description, and price. It mirrors GetOrderBean but
 * uses different key names, such as ordstat instead of ordStat, so the two row types are not
 * interchangeable.
 */
package com.zalrovan.suixingtong.model.bean;

import java.util.List;

/**
 * Reply of /package/getPackOrders.do: the user's package orders.
 */
public class PackOrdersBean {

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

        private String ctm;
        /**
         * The order id is kept as text, so ids with leading zeros or letters survive unchanged.
         */
        private String orderid;
        private String ordstat;
        private String pkgDesc;
        private String pkgName;
        /**
         * A double, so amounts may carry binary rounding: 0.1 times 3 gives 0.30000000000000004.
         */
        private double price;

        public String getCtm() {
            return ctm;
        }

        public void setCtm(String ctm) {
            this.ctm = ctm;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getOrdstat() {
            return ordstat;
        }

        public void setOrdstat(String ordstat) {
            this.ordstat = ordstat;
        }

        public String getPkgDesc() {
            return pkgDesc;
        }

        public void setPkgDesc(String pkgDesc) {
            this.pkgDesc = pkgDesc;
        }

        public String getPkgName() {
            return pkgName;
        }

        public void setPkgName(String pkgName) {
            this.pkgName = pkgName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
