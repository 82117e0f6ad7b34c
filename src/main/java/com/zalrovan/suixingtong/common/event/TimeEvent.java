/*
 * Immutable value carrying one result string that is set in the constructor.
 */
package com.zalrovan.suixingtong.common.event;

public class TimeEvent {

    private String result;

    public TimeEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
