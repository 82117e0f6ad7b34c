// Stand-in for the Baidu Map SDK's Overlay, which is not served here: what addOverlay answers.
package com.baidu.mapapi.map;

public class Overlay {

    Overlay() {
    }
}
