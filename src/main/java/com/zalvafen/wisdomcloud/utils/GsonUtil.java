/*
 * Wraps Gson for converting to and from JSON, creating a new Gson instance on every call.
 */
package com.zalvafen.wisdomcloud.utils;

import java.util.Map;

import com.google.gson.Gson;

public class GsonUtil {

    /**
     * 将Map对象转成Json键值对形式，
     *
     * @param map
     * @return
     */
    public static String toJson(Map<?, ?> map) {
        try {
            return new Gson().toJson(map);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Any parse failure is printed and swallowed, so the caller gets null.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        Gson js = new Gson();
        T t = null;
        try {
            t = js.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }


    /**
     * Unlike the Map overload, exceptions here propagate to the caller.
     */
    public static String toJson(Object obj) {
        Gson js = new Gson();
        String result = js.toJson(obj);
        return result;
    }
}
