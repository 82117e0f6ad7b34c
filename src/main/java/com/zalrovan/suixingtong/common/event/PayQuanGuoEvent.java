/*
 * Immutable value carrying one result string that is set in the constructor.
 */
package com.zalrovan.suixingtong.common.event;

public class PayQuanGuoEvent {

    private String result;

    public PayQuanGuoEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
