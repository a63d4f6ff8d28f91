// Stand-in for the Baidu search SDK's PoiDetailResult: named by the app's listener only; the
// stand-in PoiSearch runs no detail search.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
