/*
 * Immutable value carrying one name string that is set in the constructor.
 */
package com.zalrovan.suixingtong.common.event;

public class DeviceNameEvent {

    private String name;

    public DeviceNameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
