/*
 * Downloads an APK with an asynchronous GET and streams it into arClear.apk in the app's external
 * files directory, updating a progress dialog as bytes arrive. Progress is measured against the
 * response's content length, with a fixed fallback size when the length is unknown. The outcome
 * goes to MainView.onNoticeLoaded, and any stream that was opened is closed in the finally block.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.progressdialog.CommonProgressDialog;
import com.zalvafen.wisdomcloud.view.MainView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LoadArPresenterImpI implements LoadArPresenter {
    @Override
    public void downloadAr(final MainView view,final CommonProgressDialog progressDialog) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url("http://203.0.113.8:8899/downLoad/downloadApp?fileName=LanZhouAR.apk")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    // Network failures pass the exception's own message, not the fixed "download
                    // failed" text used by onResponse.
                    view.onNoticeLoaded(false,e.getMessage());
                }catch (Exception e1){
                    view.onNoticeLoaded(false,e1.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // A non-2xx status closes the body and throws. The catch then dismisses the
                    // dialog and reports failure before any file is created.
                    if (!response.isSuccessful()) {
                        response.body().close();
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    // fall back to a fixed size when the server sends no content length
                    if (total == -1)
                        total = 270532608 ;
                    // The max and the progress are cast to int, so the dialog's range only covers
                    // sizes up to Integer.MAX_VALUE bytes.
                    progressDialog.setMax((int) total);
                    progressDialog.onStart();
                    long cunrrent = 0;
                    // FileOutputStream truncates any existing arClear.apk, so each run writes into
                    // an empty file.
                    File file = new File(MyApplication.app.getExternalFilesDir(null), "/arClear.apk");

                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        cunrrent += len;
                        // cunrrent is the running byte count; each chunk of at most 2048 bytes
                        // advances the dialog by its length.
                        progressDialog.setProgress((int) cunrrent);
                    }
                    fos.flush();
                    progressDialog.dismiss();
                    progressDialog.onStop();
                    view.onNoticeLoaded(true,"下载成功");
                } catch (Exception e) {
                    progressDialog.dismiss();
                    progressDialog.onStop();
                    view.onNoticeLoaded(false,"下载失败");
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {

                    }
                }
            }
        });
    }
}
