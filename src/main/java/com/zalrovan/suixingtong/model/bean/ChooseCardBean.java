package com.zalrovan.suixingtong.model.bean;

/**
 * Reply of /device/chooseCard.do; only code is read, 0 is success.
 */
public class ChooseCardBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
