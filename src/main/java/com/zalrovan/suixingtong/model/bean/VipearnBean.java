/*
 * Models the earnings summary reply: a status code and one DataBean with a double balance, a
 * double benefit, a yesearn string and a detail list. Each DetailBean ties a userid to a double
 * rebate, so callers iterate detail to show per-user amounts.
 */
package com.zalrovan.suixingtong.model.bean;

import java.util.List;

/**
 * Reply of /user/agentEarn.do; the amounts have the types of UserearnBean.
 */
public class VipearnBean {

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

        private double userBalance;
        private double benefit;
        /**
         * Text, unlike the two doubles above, so combining it with benefit needs
         * Double.parseDouble first, e.g. "1.50" becomes 1.5.
         */
        private String yesearn;
        /**
         * Reads null when the reply had no detail array, so check it before iterating.
         */
        private List<DetailBean> detail;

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

        public String getYesearn() {
            return yesearn;
        }

        public void setYesearn(String yesearn) {
            this.yesearn = yesearn;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        public static class DetailBean {

            private String userid;
            /**
             * A double, so a sum over detail can drift: rebates 0.1 and 0.2 add to
             * 0.30000000000000004.
             */
            private double rebate;

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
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
