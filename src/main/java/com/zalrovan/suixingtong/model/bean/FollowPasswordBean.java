package com.zalrovan.suixingtong.model.bean;

/**
 * Reply of the device's UDP service to a SET request; code 200 means done. seq is a long: 4294967295 overflows an int.
 */
public class FollowPasswordBean {

    private String msg;
    private int code;
    private String desc;
    private long seq;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }
}
