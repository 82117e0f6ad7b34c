/*
 * Network checks built on the system services of the application instance, so they need
 * TravelApplication.onCreate to have run.
 */
package com.zalrovan.suixingtong.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.zalrovan.suixingtong.common.support.TravelApplication;

public class SystemUtil {

    private static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) TravelApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    //是否有可用网络
    public static boolean isNetworkConnected() {
        NetworkInfo info = getConnectivityManager().getActiveNetworkInfo();
        // getActiveNetworkInfo is null when no network is active, which counts as not connected.
        return info != null && info.isConnected();
    }

    //移动数据网络是否已连接
    public static boolean isMobileNetworkConnected() {
        NetworkInfo info = getConnectivityManager().getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Null on devices without mobile networking, which is treated as not connected.
        return info != null && info.isConnected();
    }

    //当前 WiFi 信号强度（dBm）
    public static int getWifiSigint() {
        WifiManager wifiManager = (WifiManager) TravelApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Reads the RSSI of the current connection info, with no check that WiFi is connected.
        return wifiManager.getConnectionInfo().getRssi();
    }
}
