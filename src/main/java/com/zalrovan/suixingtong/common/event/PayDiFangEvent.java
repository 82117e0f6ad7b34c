/*
 * Immutable value carrying one result string that is set in the constructor.
 */
package com.zalrovan.suixingtong.common.event;

public class PayDiFangEvent {

    private String result;

    public PayDiFangEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
