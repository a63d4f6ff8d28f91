/*
 * Base for request result callbacks. handleResponse first parses the response with the subclass's
 * parseResponse on the calling thread. It then posts onSuccess to the main looper through the
 * shared mainHandler, or posts onFailure if parsing throws. The nested types fix the result type,
 * but only CallBackString supplies a parser; the others leave parseResponse to their subclasses.
 * onProgress is an optional hook that does nothing by default.
 */
package com.zalvafen.wisdomcloud.okhttp;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 回调函数
 */
public abstract class CallBackUtil<T> {
    /**
     * 文件回调
     */
    public static abstract class CallBackFile extends CallBackUtil<File> {
    }

    /**
     * String回调
     */
    public static abstract class CallBackString extends CallBackUtil<String> {

        @Override
        public String parseResponse(Call call, Response response) {
            return parseString(call, response);
        }

        public String parseString(Call call, Response response) {
            String result = "";

            try {
                // Reads the whole body as text. An IOException is rethrown unchecked so that
                // handleResponse catches it and routes it to onFailure.
                result = response.body().string();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

            return result;
        }
    }

    /**
     * Bitmap回调
     */
    public static abstract class CallBackBitmap extends CallBackUtil<Bitmap> {
    }

    /**
     * Default回调
     */
    public static abstract class CallBackDefault extends CallBackUtil<Response> {
    }

    /**
     * UI线程Handler
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 请求成功回调
     *
     * @param t 回调数据
     */
    public abstract void onSuccess(T t);

    /**
     * 进度回调
     *
     * @param progress      当前进度
     * @param total 总计字节数
     */
    public void onProgress(float progress, long total) {

    }

    /**
     * 请求失败回调
     *
     * @param call 调用实体
     * @param e    异常
     */
    public abstract void onFailure(Call call, Exception e);

    public void postFailure(final Call call, final Exception e) {
        // Moves onFailure onto the main thread. RequestUtil uses this for transport failures, and
        // handleResponse uses it for parse failures.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onFailure(call, e);
            }
        });
    }

    /**
     * 由子类复写并解析，决定回调类型
     *
     * @param response 服务器返回的Response
     * @return 解析后生成的指定对象
     */
    public abstract T parseResponse(Call call, Response response);

    public void handleResponse(final Call call, final Response response) {
        final T t;
        try {
            // Parsing runs on the calling thread, so the whole body is read before anything is
            // posted.
            t = parseResponse(call, response);
        } catch (RuntimeException e) {
            // A body that can't be read fails the request instead of ending the OkHttp thread.
            postFailure(call, e);
            return;
        }
        // onSuccess is posted only after parsing succeeded. For each response, exactly one of
        // onSuccess or onFailure is queued.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    onSuccess(t);
                } catch (Exception e) {
                    // An error thrown by onSuccess is wrapped and rethrown on the main thread
                    // instead of being sent to onFailure.
                    throw new OnSuccessException(e);
                }
            }
        });
    }
}
