// Stand-in for the Baidu Map SDK's OverlayOptions, which is not served here.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
