package com.zalvafen.wisdomcloud.utils;

import android.content.Context;

public class DensityUtil {

    /**
     * dp 转 px，四舍五入，例如 density 2.0 时 5dp → 10px。
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
