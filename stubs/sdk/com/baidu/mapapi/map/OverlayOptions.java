// Stand-in for the Baidu map SDK's OverlayOptions: describes an overlay that BaiduMap.addOverlay
// creates and records.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
