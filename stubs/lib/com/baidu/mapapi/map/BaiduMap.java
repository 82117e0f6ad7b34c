// Stand-in for the Baidu Map SDK's BaiduMap, which is not served here: it draws nothing and
// keeps the overlays (markers) it is given in the list overlays, and the last map status.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public final List<OverlayOptions> overlays = new ArrayList<>();
    private MapStatusUpdate mMapStatus;

    BaiduMap() {
    }

    public Overlay addOverlay(OverlayOptions options) {
        overlays.add(options);
        return new Overlay();
    }

    public void clear() {
        overlays.clear();
    }

    public void setMapStatus(MapStatusUpdate update) {
        mMapStatus = update;
    }
}
