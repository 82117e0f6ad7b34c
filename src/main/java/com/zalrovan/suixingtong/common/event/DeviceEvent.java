/*
 * Immutable device status snapshot: two strings and four ints fixed in the constructor and read
 * through getters.
 */
package com.zalrovan.suixingtong.common.event;

/**
 * 设备状态：设备名、连接数、电量、运营商、移动信号、WiFi 信号。
 */
public class DeviceEvent {

    private String devicename;
    private int connectvalue;
    private int electricityvalue;
    private String ispid;
    private int sigint;
    private int gsigint;

    /**
     * Takes sigint before gsigint, the reverse of ChargEvent's constructor order. Both are plain
     * ints, so swapping them still compiles.
     */
    public DeviceEvent(String devicename, int connectvalue, int electricityvalue, String ispid, int sigint, int gsigint) {
        this.devicename = devicename;
        this.connectvalue = connectvalue;
        this.electricityvalue = electricityvalue;
        this.ispid = ispid;
        this.sigint = sigint;
        this.gsigint = gsigint;
    }

    public String getDevicename() {
        return devicename;
    }

    public int getConnectvalue() {
        return connectvalue;
    }

    public int getElectricityvalue() {
        return electricityvalue;
    }

    public String getIspid() {
        return ispid;
    }

    public int getSigint() {
        return sigint;
    }

    public int getGsigint() {
        return gsigint;
    }
}
