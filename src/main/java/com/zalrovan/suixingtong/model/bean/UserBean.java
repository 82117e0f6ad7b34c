/*
 * Models a response carrying an int code, a msg string and a nested DataBean payload, filled
 * through setters and read back through getters with no checks or conversions. DataBean mixes
 * String fields, double balances, an int islow and a list of PkgBean entries. AccountContract and
 * MainContract views receive the whole object through startAccount.
 */
package com.zalrovan.suixingtong.model.bean;

import java.util.List;

public class UserBean {

    /**
     * An int that reads 0 until setCode runs, so an unset code looks the same as a returned 0.
     */
    private int code;
    /**
     * Null until setData runs, so callers of getData must check it before reading nested fields.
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

        private String keyuserid;
        /**
         * nowRemin and remainValue are Strings, unlike the double balance fields, so any
         * arithmetic on them needs parsing first.
         */
        private String nowRemin;
        private String remainValue;
        /**
         * Primitive doubles start at 0.0, so a missing value cannot be told apart from a real
         * zero.
         */
        private double userBalance;
        private double benefit;
        /**
         * setPkg keeps the given list reference and getPkg returns that same reference. The list
         * stays null until it is set.
         */
        private List<PkgBean> pkg;
        private int islow;

        public String getNowRemin() {
            return nowRemin;
        }

        public void setNowRemin(String nowRemin) {
            this.nowRemin = nowRemin;
        }

        public String getRemainValue() {
            return remainValue;
        }

        public void setRemainValue(String remainValue) {
            this.remainValue = remainValue;
        }

        public String getKeyuserid() {
            return keyuserid;
        }

        public void setKeyuserid(String keyuserid) {
            this.keyuserid = keyuserid;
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

        public List<PkgBean> getPkg() {
            return pkg;
        }

        public void setPkg(List<PkgBean> pkg) {
            this.pkg = pkg;
        }

        public int getIslow() {
            return islow;
        }

        public void setIslow(int islow) {
            this.islow = islow;
        }

        public static class PkgBean {

            private String invalidDate;
            private String pkgName;

            public String getInvalidDate() {
                return invalidDate;
            }

            public void setInvalidDate(String invalidDate) {
                this.invalidDate = invalidDate;
            }

            public String getPkgName() {
                return pkgName;
            }

            public void setPkgName(String pkgName) {
                this.pkgName = pkgName;
            }
        }
    }
}
