/*
 * Models the reply that lists packages on offer: code is the status and data holds DataBean
 * entries with an id, price, name, description and an int flag. The accessors only store and
 * return values, so any ordering or filtering of the list is left to callers.
 */
package com.zalrovan.suixingtong.model.bean;

import java.util.List;

/**
 * Reply of /package/getPackages.do. price is a String; isPreference 1 marks an offer.
 */
public class GetPackageBean {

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

        private String keyPackageID;
        /**
         * Text like GetDeviceBean's price, so comparing two prices as strings misorders them: "10"
         * sorts before "9".
         */
        private String price;
        private String pkgName;
        private String pkgDesc;
        /**
         * An int, so a missing key reads 0, the same as an explicit 0.
         */
        private int isPreference;

        public String getKeyPackageID() {
            return keyPackageID;
        }

        public void setKeyPackageID(String keyPackageID) {
            this.keyPackageID = keyPackageID;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPkgName() {
            return pkgName;
        }

        public void setPkgName(String pkgName) {
            this.pkgName = pkgName;
        }

        public String getPkgDesc() {
            return pkgDesc;
        }

        public void setPkgDesc(String pkgDesc) {
            this.pkgDesc = pkgDesc;
        }

        public int getIsPreference() {
            return isPreference;
        }

        public void setIsPreference(int isPreference) {
            this.isPreference = isPreference;
        }
    }
}
