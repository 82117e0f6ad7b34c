// Stand-in for the Baidu Map SDK's BitmapDescriptor, which is not served here: the resource id
// of a marker image.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
