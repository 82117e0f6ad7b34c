package com.zalrovan.suixingtong.model.bean;

/**
 * Reply of the device to PUT /vad; code 200 means the file was taken.
 */
public class DevVersionUpBean {

    private int code;
    private String reason;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
