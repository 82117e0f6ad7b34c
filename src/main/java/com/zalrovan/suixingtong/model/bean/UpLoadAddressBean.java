package com.zalrovan.suixingtong.model.bean;

/**
 * Reply of /device/uploadAddress.do; only code is read, 0 is success.
 */
public class UpLoadAddressBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
