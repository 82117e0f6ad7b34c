/*
 * Models an earnings response: an int code, a msg string and a DataBean holding two double totals,
 * a yesearn String and two lists of per-item rebates. UserdetailBean pairs a phonenumber String
 * with a double rebate, and DevdetailBean pairs a vifiid String with a double rebate. Every
 * accessor only stores or returns its field. EarningsContract views receive the whole object
 * through startEarnings.
 */
package com.zalrovan.suixingtong.model.bean;

import java.util.List;

public class UserearnBean {

    private int code;
    /**
     * Null until setData runs, so callers of getData need a null check before reading the totals
     * or lists.
     */
    private DataBean data;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private double userBalance;
        private double benefit;
        /**
         * yesearn is a String while the totals beside it are doubles, so it must be parsed before
         * it can be summed with them.
         */
        private String yesearn;
        /**
         * Both list setters keep the caller's reference and both getters return that same
         * reference. Each list is null until it is set.
         */
        private List<UserdetailBean> userdetail;
        private List<DevdetailBean> devdetail;

        public String getYesearn() {
            return yesearn;
        }

        public void setYesearn(String yesearn) {
            this.yesearn = yesearn;
        }


        public double getUserBalance() {
            return userBalance;
        }

        public void setUserBalance(double userBalance) {
            this.userBalance = userBalance;
        }

        public double getBenefit() {
            return benefit;
        }

        public void setBenefit(double benefit) {
            this.benefit = benefit;
        }

        public List<UserdetailBean> getUserdetail() {
            return userdetail;
        }

        public void setUserdetail(List<UserdetailBean> userdetail) {
            this.userdetail = userdetail;
        }

        public List<DevdetailBean> getDevdetail() {
            return devdetail;
        }

        public void setDevdetail(List<DevdetailBean> devdetail) {
            this.devdetail = devdetail;
        }

        public static class UserdetailBean {

            private String phonenumber;
            private double rebate;

            public String getPhonenumber() {
                return phonenumber;
            }

            public void setPhonenumber(String phonenumber) {
                this.phonenumber = phonenumber;
            }

            public double getRebate() {
                return rebate;
            }

            public void setRebate(double rebate) {
                this.rebate = rebate;
            }
        }

        /**
         * Same shape as UserdetailBean, except that vifiid takes the place of phonenumber beside
         * the rebate.
         */
        public static class DevdetailBean {

            private String vifiid;
            private double rebate;

            public String getVifiid() {
                return vifiid;
            }

            public void setVifiid(String vifiid) {
                this.vifiid = vifiid;
            }

            public double getRebate() {
                return rebate;
            }

            public void setRebate(double rebate) {
                this.rebate = rebate;
            }
        }
    }
}
