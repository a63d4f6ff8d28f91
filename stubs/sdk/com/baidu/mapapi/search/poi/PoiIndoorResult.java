// Stand-in for the Baidu search SDK's PoiIndoorResult: named by the app's listener only; the
// stand-in PoiSearch runs no indoor search.
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
