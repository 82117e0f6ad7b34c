/*
 * Models the reply giving a device's operator setting: a status code and one DataBean with a
 * single int. An unset int reads 0, so a missing key and an explicit 0 look the same.
 */
package com.zalrovan.suixingtong.model.bean;

/**
 * Reply of /device/getOperatorMode.do; operator is 0, 46000, 46001 or 46002.
 */
public class OperatorModeBean {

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

        private int operator;

        public int getOperator() {
            return operator;
        }

        public void setOperator(int operator) {
            this.operator = operator;
        }
    }
}
