/*
 * Models the reply carrying the buyer's profile: a status code and one DataBean object, not a
 * list, with four text fields. data reads null when the reply had none, so callers must check it
 * before reading.
 */
package com.zalrovan.suixingtong.model.bean;

/**
 * Reply of /user/getUserInfo.do: the buyer's name, mobile, id card number and address.
 */
public class GetUserBean {

    private int code;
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
         * Every field here is a String, so values such as the id card number or mobile keep
         * leading zeros and any letters that a numeric type would lose or reject.
         */
        private String idcard;
        private String address;
        private String username;
        private String mobile;

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
