/*
 * Runs three network steps: a signed login POST, a signed version-check GET whose raw reply goes
 * to the view, and an APK download streamed to a file while driving a progress dialog. Each call
 * builds its own OkHttpClient and returns at once. Results reach LoadView and the dialog from
 * OkHttp's worker thread, not the main thread. In both signed requests the sign is the MD5 of
 * StringUtil.clientIdentifier plus the timestamp sent alongside.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.LoadBean;
import com.zalvafen.wisdomcloud.progressdialog.CommonProgressDialog;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.LoadView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 登录、版本检查和新版本下载
 */
public class LoadPresenterImpl implements LoadPresenter {

    @Override
    public void loadWithParams(final LoadView view, String userName, String password, String version) {
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // A ready failure bean with errorCode "1", so the view always gets a non-null bean, even
        // when no reply could be parsed.
        final LoadBean failure = new LoadBean();
        failure.setErrorCode("1");
        FormBody body = new FormBody.Builder()
                .add("timestamp", timestamp)
                .add("sign", Utils.md5(StringUtil.clientIdentifier + timestamp))
                .add("token", StringUtil.getAgentTag())
                .add("account", userName)
                .add("password", password)
                .add("version", version)
                .build();
        Request request = new Request.Builder()
                .post(body)
                .url("http://www.homeapi.example:8899/login")
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                view.onLoadData(false, failure, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    LoadBean loadBean = GsonUtil.fromJson(response.body().string(), LoadBean.class);
                    // The third argument is the errorCode, not the server's msg; a null loadBean
                    // throws here and falls to the catch.
                    view.onLoadData("0".equals(loadBean.getErrorCode()), loadBean, loadBean.getErrorCode());
                } catch (Exception e) {
                    view.onLoadData(false, failure, e.getMessage());
                }
            }
        });
    }

    @Override
    public void load(final LoadView view) {
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Request request = new Request.Builder()
                .get()
                .url("http://www.homeapi.example:8899/version?timestamp=" + timestamp + "&sign="
                        + Utils.md5(StringUtil.clientIdentifier + timestamp) + "&token=" + StringUtil.getAgentTag())
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                view.onLoadResult(false, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is handed over unparsed, so the view decides what the version reply
                    // means; a non-2xx status still passes its body, with false.
                    view.onLoadResult(response.isSuccessful(), response.body().string());
                } catch (IOException e) {
                    view.onLoadResult(false, e.getMessage());
                }
            }
        });
    }

    /**
     * Downloads the new version to WisdomCloud.apk in the app's own external files folder, where the install step looks for it.
     */
    @Override
    public void loadWithDialog(final LoadView view, String apkUrl, final CommonProgressDialog progressDialog) {
        Request request = new Request.Builder().url(apkUrl).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // onStart has not run on this path, so only dismiss is called before reporting.
                progressDialog.dismiss();
                view.onLoadError(false, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Same fixed name every time; FileOutputStream truncates it, so a new download
                // overwrites the last one.
                File file = new File(MyApplication.app.getExternalFilesDir(null), "WisdomCloud.apk");
                byte[] buf = new byte[2048];
                // Try-with-resources closes the stream and the file on every path, including the
                // non-2xx throw just below.
                try (InputStream is = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                    // A non-2xx reply takes the same failure path as a broken download, e.g. a 404
                    // reports (false, "HTTP 404") after closing the dialog.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    // contentLength gives -1 when the reply has no length; the int cast keeps the
                    // value exact only below 2^31 bytes.
                    progressDialog.setMax((int) response.body().contentLength());
                    progressDialog.onStart();
                    int len;
                    long current = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        current += len;
                        // Progress is cumulative bytes written, e.g. three full reads give 6144.
                        progressDialog.setProgress((int) current);
                    }
                    fos.flush();
                    progressDialog.dismiss();
                    progressDialog.onStop();
                    // Success is also reported through onLoadError, with true and the saved file's
                    // path.
                    view.onLoadError(true, file.getPath());
                } catch (IOException e) {
                    progressDialog.dismiss();
                    progressDialog.onStop();
                    view.onLoadError(false, e.getMessage());
                }
            }
        });
    }
}
