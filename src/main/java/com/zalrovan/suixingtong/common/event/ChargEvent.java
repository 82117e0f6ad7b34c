/*
 * Immutable value holding four ints, set once in the constructor and only read afterward. Note the
 * argument order: gsigint comes before sigint.
 */
package com.zalrovan.suixingtong.common.event;

/**
 * 充电、放电状态（1 为已连接）及两个信号强度。
 */
public class ChargEvent {

    private int charg;
    private int discharg;
    private int gsigint;
    private int sigint;

    public ChargEvent(int charg, int discharg, int gsigint, int sigint) {
        this.charg = charg;
        this.discharg = discharg;
        this.gsigint = gsigint;
        this.sigint = sigint;
    }

    public int getCharg() {
        return charg;
    }

    public int getDischarg() {
        return discharg;
    }

    public int getGsigint() {
        return gsigint;
    }

    public int getSigint() {
        return sigint;
    }
}
