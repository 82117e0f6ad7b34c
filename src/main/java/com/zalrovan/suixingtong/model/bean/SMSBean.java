package com.zalrovan.suixingtong.model.bean;

/**
 * Reply of /user/acqSms.do; code 0 means the SMS code was sent.
 */
public class SMSBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
