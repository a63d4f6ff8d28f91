/*
 * Builds one OkHttp request from a method, URL, parameters, optional JSON, files and headers,
 * enqueues it, and hands results to a CallBackUtil. The constructor does all the building through
 * buildRequest, so execute only enqueues. Any file argument overrides the HTTP method and forces a
 * POST with a raw or multipart body. Otherwise the method decides between query parameters and a
 * JSON or form body. ProgressRequestBody wraps single-file uploads and reports upload progress on
 * the main thread.
 */
package com.zalvafen.wisdomcloud.okhttp;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 请求封装类
 */
class RequestUtil {
    private String method;
    private String url;
    private String jsonBody;
    private File file;
    private List<File> files;
    private String fileKey;
    private Map<String, File> fileMap;
    private String mediaType;
    private Map<String, String> params;
    private Map<String, String> headers;
    /**
     * May be null, in which case execute ignores both failures and responses.
     */
    private CallBackUtil callback;
    /**
     * Each RequestUtil creates its own client, so no client settings are shared between requests.
     */
    private OkHttpClient client;
    private Request request;
    private Request.Builder requestBuilder;

    RequestUtil(String method, String url, Map<String, String> map, Map<String, String> heads, CallBackUtil cb) {
        // Plain-parameter form with no JSON, files or media type, so buildRequest always takes the
        // method switch.
        this(method, url, null, null, null, null, null, null, map, heads, cb);
    }

    /**
     * 主要的构造函数
     *
     * @param m  httpMethod
     * @param u  url
     * @param j  json
     * @param f  将要被上传的单个文件
     * @param fs 将要被上传的文件列表
     * @param fk 与服务器约定的上传文件key
     * @param fm 上传文件的键值对
     * @param mt 上传文件的MediaType
     * @param p  键值对post data
     * @param hs 需要增添的header KV对
     * @param c  回调实体
     */
    private RequestUtil(String m, String u, String j, File f, List<File> fs, String fk, Map<String, File> fm, String mt, Map<String, String> p, Map<String, String> hs, CallBackUtil c) {
        method = m;
        url = u;
        jsonBody = j;
        file = f;
        files = fs;
        fileKey = fk;
        fileMap = fm;
        mediaType = mt;
        params = p;
        headers = hs;
        callback = c;
        // Must run last because buildRequest reads every field assigned above.
        buildRequest();
    }

    /**
     * 构造request的总方法，构造函数最终都会调用这个
     */
    private void buildRequest() {
        client = new OkHttpClient();
        requestBuilder = new Request.Builder();
        // Any file source wins over method; every body selectBody builds is set with post.
        if (file != null || files != null || fileMap != null) {
            selectBody();
        } else {
            switch (method) {
                // GET adds nothing to the builder because Request.Builder defaults to GET. A
                // method other than these four also sets no body and stays GET.
                case "GET":
                    appendQueryParams();
                    break;
                case "POST":
                    requestBuilder.post(buildBody());
                    break;
                case "PUT":
                    requestBuilder.put(buildBody());
                    break;
                case "DELETE":
                    requestBuilder.delete(buildBody());
                    break;
            }
        }
        // Set after the switch because appendQueryParams rewrites url for GET.
        requestBuilder.url(url);
        if (headers != null) {
            addHeaders();
        }
        request = requestBuilder.build();
    }

    /**
     * 构建一般的RequestBody，主要用来传String，有json优先选择json，没有选择传键值对
     */
    private RequestBody buildBody() {
        // JSON is used whenever it is non-empty, and params are then ignored. With neither JSON
        // nor params, an empty form body is sent.
        if (!TextUtils.isEmpty(jsonBody)) {
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            if (params != null) {
                for (String key : params.keySet()) {
                    builder.add(key, params.get(key));
                }
            }
            return builder.build();
        }
    }

    /**
     * GET请求参数拼接
     */
    private void appendQueryParams() {
        if (params != null) {
            // For params {a=1, b=2} and url u, this builds u?a=1&b=2& and then trims the last '&'.
            // An empty map adds only '?', which the trim removes, leaving url unchanged. Keys and
            // values are appended as given, in the map's iteration order.
            url += "?";
            for (String key : params.keySet()) {
                url += key + "=" + params.get(key) + "&";
            }
            url = url.substring(0, url.length() - 1);
        }
    }

    /**
     * 判断上传类型，封装RequestBody
     */
    private void selectBody() {
        // Priority is file, then files, then fileMap; only one source is sent even if several are
        // set.
        if (file != null) {
            // Without params the file is sent as the raw body rather than as multipart.
            if (params == null) {
                singleFileBody();
            } else {
                fileWithParamsBody();
            }

        } else if (files != null) {
            multipleFilesBody();
        } else if (fileMap != null) {
            fileMapBody();
        }
    }

    /**
     * 上传单文件
     */
    private void singleFileBody() {
        // If the file does not exist, no body is set and the request keeps the builder's default
        // GET.
        if (file != null && file.exists()) {
            RequestBody body = RequestBody.create(MediaType.parse(mediaType), file);
            // Only the two single-file paths wrap the body in ProgressRequestBody; list and map
            // uploads report no progress.
            requestBuilder.post(new ProgressRequestBody(body, callback));
        }
    }

    /**
     * 上传单文件并附带参数
     */
    private void fileWithParamsBody() {
        if (params != null && file != null) {
            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
            multipartBodyBuilder.setType(MultipartBody.FORM);
            for (String key : params.keySet()) {
                multipartBodyBuilder.addFormDataPart(key, params.get(key));
            }
            // The file part comes after all text parts. It is named by fileKey and carries the
            // file's own name as filename.
            multipartBodyBuilder.addFormDataPart(fileKey,file.getName(),RequestBody.create(MediaType.parse(mediaType), file));
            requestBuilder.post(new ProgressRequestBody(multipartBodyBuilder.build(), callback));
        }
    }

    /**
     * 上传多文件列表
     */
    private void multipleFilesBody() {
        if (files != null) {
            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
            multipartBodyBuilder.setType(MultipartBody.FORM);
            if (params != null) {
                for (String key : params.keySet()) {
                    multipartBodyBuilder.addFormDataPart(key, params.get(key));
                }
            }
            for (File file : files) {
                // Every file goes under the same fileKey, each with the shared mediaType.
                multipartBodyBuilder.addFormDataPart(fileKey,file.getName(),RequestBody.create(MediaType.parse(mediaType), file));
            }
            requestBuilder.post(multipartBodyBuilder.build());
        }
    }

    /**
     * 上传文件键值对
     */
    private void fileMapBody() {
        if (fileMap != null) {
            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
            multipartBodyBuilder.setType(MultipartBody.FORM);
            if (params != null) {
                for (String key : params.keySet()) {
                    multipartBodyBuilder.addFormDataPart(key, params.get(key));
                }
            }
            for (String key : fileMap.keySet()) {
                // Here each map key names its own part, unlike the single fileKey used in
                // multipleFilesBody.
                multipartBodyBuilder.addFormDataPart(key,fileMap.get(key).getName(),RequestBody.create(MediaType.parse(mediaType), fileMap.get(key)));
            }
            requestBuilder.post(multipartBodyBuilder.build());
        }
    }

    /**
     * 添加Headers
     */
    private void addHeaders() {
        if (headers != null) {
            for (String key : headers.keySet()) {
                // addHeader appends, so a name already on the builder gains a second value instead
                // of being replaced.
                requestBuilder.addHeader(key, headers.get(key));
            }
        }
    }

    /**
     * 执行请求
     */
    void execute() {
        // The call runs on OkHttp's own threads. Both outcomes go through CallBackUtil, which
        // moves delivery to the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.postFailure(call, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (callback != null) {
                    callback.handleResponse(call, response);
                }
            }
        });
    }

    /**
     * 带有进度显示的requestBody,复写了RequestBody
     */
    static class ProgressRequestBody extends RequestBody {
        /**
         * Content type and length are delegated to this body, so the request headers match the
         * unwrapped body.
         */
        private final RequestBody body;
        private BufferedSink bufferedSink;
        private CallBackUtil callback;

        ProgressRequestBody(RequestBody body, CallBackUtil callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // A new counting sink is made for each writeTo, so a repeated write starts counting
            // from zero.
            bufferedSink = Okio.buffer(countingSink(sink));
            body.writeTo(bufferedSink);
            // The flush pushes bytes still held in the buffer through the counting sink, so the
            // last chunk is written and counted.
            bufferedSink.flush();
        }

        private Sink countingSink(BufferedSink out) {
            return new ForwardingSink(out) {
                long bytesWritten = 0L;
                long totalBytes = 0L;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    // The length is read on the first write and read again on later writes while
                    // it is still 0.
                    if (totalBytes == 0) {
                        totalBytes = contentLength();
                    }
                    bytesWritten += byteCount;
                    // Progress is a fraction, not a percent: a 1000-byte body written as 400 then
                    // 600 bytes reports 0.4, then 1.0.
                    final float progress = bytesWritten * 1.0f / totalBytes;

                    // Each write posts its own runnable. Copying progress into a final local keeps
                    // each update at the value it had at that write.
                    CallBackUtil.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onProgress(progress, totalBytes);
                        }
                    });
                }
            };
        }
    }
}
