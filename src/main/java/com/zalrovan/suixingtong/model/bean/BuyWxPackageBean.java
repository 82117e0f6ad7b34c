/*
 * Parsed by Gson into code, data and data.wxpayinfo; the nested object's seven fields are Strings
 * named after their JSON keys, apart from packageX.
 */
package com.zalrovan.suixingtong.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat order for a package; wxpayinfo fills a PayReq. Its "package" key is held in packageX.
 */
public class BuyWxPackageBean {

    private int code;
    /**
     * Null if the reply carries no data, so check it before calling getWxpayinfo.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Also null when data holds no wxpayinfo key.
         */
        private WxpayinfoBean wxpayinfo;

        public WxpayinfoBean getWxpayinfo() {
            return wxpayinfo;
        }

        public void setWxpayinfo(WxpayinfoBean wxpayinfo) {
            this.wxpayinfo = wxpayinfo;
        }

        public static class WxpayinfoBean {

            /**
             * Each of these seven fields keeps its JSON key as its name, so a key renamed on the
             * server leaves the matching field null.
             */
            private String appid;
            private String noncestr;
            /**
             * Java forbids package as an identifier, so the value lands in packageX through this
             * annotation; removing it would leave the field null.
             */
            @SerializedName("package")
            private String packageX;
            private String partnerid;
            private String prepayid;
            /**
             * Parsed like the other fields; nothing in this class verifies or recomputes it.
             */
            private String sign;
            /**
             * Kept as a String; Gson turns a JSON number here into its text form.
             */
            private String timestamp;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getPackageX() {
                return packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }
        }
    }
}
