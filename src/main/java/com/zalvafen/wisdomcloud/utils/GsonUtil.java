package com.zalvafen.wisdomcloud.utils;

import java.util.Map;

import unnamed.gv;

public class GsonUtil {

    /**
     * 将Map对象转成Json键值对形式，
     *
     * @param map
     * @return
     */
    public static String toJson(Map<?, ?> map) {
        // Any failure is printed and turned into null, so callers must null-check.
        try {
            return new gv().a(map);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public static <T> T fromJson(String json, Class<T> cls) {
        gv js = new gv();
        T t = null;
        try {
            // t stays null if parsing throws, so null is the only failure signal.
            t = js.a(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }


    public static String toJson(Object obj) {
        gv js = new gv();
        // Unlike the Map overload, exceptions here reach the caller.
        String result = js.a(obj);
        return result;
    }
}
