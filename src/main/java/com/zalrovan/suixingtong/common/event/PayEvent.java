/*
 * Immutable value carrying one result string that is set in the constructor.
 */
package com.zalrovan.suixingtong.common.event;

public class PayEvent {

    private String result;

    public PayEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
