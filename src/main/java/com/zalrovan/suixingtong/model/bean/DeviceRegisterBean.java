package com.zalrovan.suixingtong.model.bean;

/**
 * Reply of /device/register.do; only code is read, 0 is success.
 */
public class DeviceRegisterBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
