/*
 * Immutable reply value with a message, an int code, a description and a long sequence, all fixed
 * in the constructor. Readers check getCode for 200.
 */
package com.zalrovan.suixingtong.common.event;

/**
 * 设备对 SET 请求的回应，code 为 200 表示成功。
 */
public class FollowPasswordEvent {

    private String msg;
    private int code;
    private String desc;
    private long seq;

    public FollowPasswordEvent(String msg, int code, String desc, long seq) {
        this.msg = msg;
        this.code = code;
        this.desc = desc;
        this.seq = seq;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public long getSeq() {
        return seq;
    }
}
