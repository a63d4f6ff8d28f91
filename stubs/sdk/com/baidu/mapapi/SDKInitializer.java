// Stand-in for the Baidu map SDK's SDKInitializer: no native engine here; initialize only keeps
// the context that BMapManager.getContext hands back.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
        BMapManager.context = context;
    }
}
