package com.zalrovan.suixingtong.model.bean;

/**
 * Reply of /device/buyDevices.do paid from the balance; only code is read, 0 is success.
 */
public class BuyDeviceBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
