/*
 * Models the login reply: code is the status and data one DataBean with the account fields.
 * LoginPresenter and SplashPresenter both branch on getCode() and hand the whole bean to their
 * views, so changing a field here changes what those views receive.
 */
package com.zalrovan.suixingtong.model.bean;

/**
 * Reply of /user/login.do; code 0 is success.
 */
public class LoginBean {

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

        private String authmode;
        private String keyuserid;
        private String invitecode;
        /**
         * Text here, whereas VipearnBean keeps userBalance as a double, so moving a balance
         * between the two needs Double.parseDouble, e.g. "12.5" becomes 12.5.
         */
        private String userbalance;
        /**
         * An int, so a missing key reads 0.
         */
        private int isuid;

        public String getAuthmode() {
            return authmode;
        }

        public void setAuthmode(String authmode) {
            this.authmode = authmode;
        }

        public String getKeyuserid() {
            return keyuserid;
        }

        public void setKeyuserid(String keyuserid) {
            this.keyuserid = keyuserid;
        }

        public String getInvitecode() {
            return invitecode;
        }

        public void setInvitecode(String invitecode) {
            this.invitecode = invitecode;
        }

        public String getUserbalance() {
            return userbalance;
        }

        public void setUserbalance(String userbalance) {
            this.userbalance = userbalance;
        }

        public int getIsuid() {
            return isuid;
        }

        public void setIsuid(int isuid) {
            this.isuid = isuid;
        }
    }
}
