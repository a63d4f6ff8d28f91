package com.zalvafen.wisdomcloud.utils;

import java.io.UnsupportedEncodingException;

/**
 * Base64 of the UTF-8 text, on one line (no wraps), e.g. "123456" ↔ "MTIzNDU2".
 */
public class Base64V1Util {

    public static String encode(String text) {
        try {
            return android.util.Base64.encodeToString(text.getBytes("UTF-8"), android.util.Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Throws IllegalArgumentException when the text is not Base64.
     */
    public static String decode(String text) {
        try {
            return new String(android.util.Base64.decode(text, android.util.Base64.NO_WRAP), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
