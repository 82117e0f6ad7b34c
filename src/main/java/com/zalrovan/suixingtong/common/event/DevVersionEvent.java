/*
 * Immutable value carrying one version string that is set in the constructor.
 */
package com.zalrovan.suixingtong.common.event;

public class DevVersionEvent {

    private String version;

    public DevVersionEvent(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
