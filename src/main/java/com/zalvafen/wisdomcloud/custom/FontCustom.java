/*
 * Loads the font at font/xiabiao.TTF from assets on the first call and caches it in a static
 * field, so every later caller gets the same Typeface.
 */
package com.zalvafen.wisdomcloud.custom;

import android.content.Context;
import android.graphics.Typeface;

public class FontCustom {

    static String fontPath = "font/xiabiao.TTF";

    static Typeface cachedTypeface;


    public static Typeface getTypeface(Context context) {
        if (cachedTypeface == null) {
            cachedTypeface = Typeface.createFromAsset(context.getAssets(), fontPath);
        }
        return cachedTypeface;
    }
}
