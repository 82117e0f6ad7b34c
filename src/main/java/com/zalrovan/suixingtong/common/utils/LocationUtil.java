/*
 * Lazily created holder of the phone's latest location. The constructor seeds it from the last
 * known fix and registers a listener that overwrites it on each update.
 * removeLocationUpdatesListener stops updates and clears the singleton, so the next getInstance
 * starts over.
 */
package com.zalrovan.suixingtong.common.utils;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * 获取手机位置；没有权限或没有定位结果时 showLocation() 返回 null。
 */
public class LocationUtil {

    private static LocationUtil instance;
    private LocationManager locationManager;
    private Location location;

    /**
     * The only writer after construction; each update replaces the stored location.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location newLocation) {
            location = newLocation;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationUtil(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // Picks the best provider among the enabled ones. If there is none, nothing is registered
        // and location stays null.
        String provider = locationManager.getBestProvider(new Criteria(), true);
        if (provider == null) {
            return;
        }
        try {
            location = locationManager.getLastKnownLocation(provider);
            // Asks for updates at least 2000 ms and 10 meters apart. Without permission the
            // exception is swallowed and location keeps whatever was read before it.
            locationManager.requestLocationUpdates(provider, 2000, 10, locationListener);
        } catch (SecurityException e) {
            //未获得定位权限
        }
    }

    /**
     * The context matters only on the first call, and only its application context is kept.
     */
    public static LocationUtil getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtil(context);
        }
        return instance;
    }

    public Location showLocation() {
        return location;
    }

    //停止定位，下次 getInstance 重新开始
    public void removeLocationUpdatesListener() {
        locationManager.removeUpdates(locationListener);
        // Clearing instance makes the next getInstance build a new object and register again.
        instance = null;
    }
}
