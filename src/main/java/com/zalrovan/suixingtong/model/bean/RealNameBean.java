package com.zalrovan.suixingtong.model.bean;

/**
 * Reply of /user/certification.do; only code is read, 0 is success.
 */
public class RealNameBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
