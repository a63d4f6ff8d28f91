package com.zalvafen.wisdomcloud.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.vip.H5Link;
import com.zalvafen.wisdomcloud.wxapi.WeChatShareUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

public class ExtensionActivity extends BaseActivity {
    /**
     * mWebView and tv_title are filled by ExtensionActivity$$ViewBinder during ButterKnife.bind in
     * onCreate and set back to null by its unbind.
     */
    WebView mWebView;
    TextView tv_title;
    /**
     * texFId holds the TexFId extra and is null if the intent does not carry it.
     */
    private String goodsName = "", goodsTitle = "", texFId = "";
    private WeChatShareUtil shareUtil;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // enableSlowWholeDocumentDraw makes the WebView draw the whole document rather than only
        // the visible part, so the snapshot covers the full page. It exists only from API 21, and
        // it runs before setContentView inflates the WebView.
        if (Build.VERSION.SDK_INT >= 21) {
            WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.goods_extension_activity);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
        tv_title.setText("我要推广");
        shareUtil = WeChatShareUtil.getInstance(this);
        final WebSettings settings = mWebView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(true);
        // JavaScript must be on for the page's scripts to run, including any that raise the prompt
        // handled in onJsPrompt.
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        settings.setDomStorageEnabled(true);
        mWebView.requestFocus();
        // Keeps a drawing cache so the snapshot taken in shouldOverrideUrlLoading reads the page
        // as it was last rendered.
        mWebView.setDrawingCacheEnabled(true);

        // Callers put the TexFId from their extend request here; GiftFragment, for example, sends
        // it as a string built from the reply's getTexFId.
        texFId = getIntent().getStringExtra("TexFId");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        String url = "";
        // goodsListData is checked before giftListData, so callers clear goodsListData to show a gift. The
        // third argument marks the kind, "0" for goods and "1" for gift; if neither is set, url
        // stays empty.
        if (MyApplication.goodsListData != null) {
            url = H5Link.buildOneGoodsUrl(MyApplication.goodsListData.getGdId() + "", texFId, "0", MyApplication.deviceId);
            goodsName = MyApplication.goodsListData.getGdName();
            goodsTitle = MyApplication.goodsListData.getGdName();
        } else if (MyApplication.giftListData != null) {
            url = H5Link.buildOneGoodsUrl(MyApplication.giftListData.getId() + "", texFId, "1", MyApplication.deviceId);
            goodsName = MyApplication.giftListData.getName();
            goodsTitle = MyApplication.giftListData.getName();
        }
        mWebView.loadUrl(url);
        // Navigations with scheme js and authority webview start a snapshot save instead of
        // loading. Any other js-scheme URL is swallowed as well, and URLs with other schemes go to
        // the default handling.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // 如果url的协议 = 预先约定的 js 协议
                // 就解析往下解析参数
                if (uri.getScheme().equals("js")) {
                    // 如果 authority  = 预先约定协议里的 webview，即代表都符合约定的协议
                    // 所以拦截url,下面JS开始调用Android需要的方法
                    if (uri.getAuthority().equals("webview")) {
                        System.out.println("js调用了Android的方法");
                        // The cache is read and copied on the UI thread before the worker starts,
                        // so the worker owns its own immutable ARGB_8888 copy and not the view's
                        // cache bitmap. copy returns null if the bitmap cannot be made, which
                        // leads to the b == null branch.
                        final Bitmap cache = mWebView.getDrawingCache();
                        final Bitmap b = cache == null ? null : cache.copy(Bitmap.Config.ARGB_8888, false);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Code 2 shows the "saving" toast before any disk work starts.
                                messageHandler.obtainMessage(2).sendToTarget();
                                if (MyApplication.goodsListData != null) {
                                    H5Link.buildSubscribeUrl("" + MyApplication.goodsListData.getGdId(), "0", MyApplication.deviceId);
                                } else if (MyApplication.giftListData != null) {
                                    H5Link.buildSubscribeUrl("" + MyApplication.giftListData.getId(), "1", MyApplication.deviceId);
                                }
                                // Without a snapshot, failure code 1 is reported and nothing is
                                // written.
                                if (b == null) {
                                    messageHandler.obtainMessage(1).sendToTarget();
                                    return;
                                }
                                // saveBitmap runs on this worker thread so the file I/O stays off
                                // the UI thread. Its outcome reaches the UI only through
                                // messageHandler.
                                saveBitmap(ExtensionActivity.this, b);
                            }
                        }).start();
                    }
                    // Returning true for every js-scheme URL stops the WebView from trying to load
                    // it, even when the authority is not webview.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {


            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Uri uri = Uri.parse(message);
                // 如果url的协议 = 预先约定的 js 协议
                // 就解析往下解析参数
                if ("js".equals(uri.getScheme())) {
                    // 如果 authority  = 预先约定协议里的 webview，即代表都符合约定的协议
                    // 所以拦截url,下面JS开始调用Android需要的方法
                    if (uri.getAuthority().equals("webview")) {
                        System.out.println("js调用了Android的方法");
                        // 可以在协议上带有参数并传递到Android上
                        HashMap<String, String> params = new HashMap<>();
                        Set<String> collection = uri.getQueryParameterNames();
                        // confirm hands this string back to the page as the return value of its
                        // prompt() call.
                        result.confirm("js调用了Android的方法成功啦");
                    }
                    return true;

                }
                // Messages that are not js-scheme URIs get the default prompt dialog.
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }
        });
        // Reports this screen to the shared behavior presenter under code 68, the same kind of
        // call GiftFragment makes with code 66.
        MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, MyApplication.deviceId, 68);
    }


    /**
     * Receives the three clicks wired by the ViewBinder. The menu icon finishes the activity, and
     * the two text buttons each open one of the dialogs below; other ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                finish();
                break;
            case R.id.tv_goods_single_tuiguang:
                initLists();
                break;
            case R.id.tv_goods_single_dinggou:
                requestStoragePermission();
                break;
        }
    }

    /**
     * Shows a modal dialog with my_extension_dlg as its content and a close icon. show runs first
     * so the dialog's own content exists before setContentView replaces it with the custom layout.
     * The size is set last so it overrides the window's default layout parameters.
     */
    public void requestStoragePermission() {
        final AlertDialog dlg = new AlertDialog.Builder(this, R.style.dialog).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.my_extension_dlg);
        ImageView iv_my_integral_gz_close = (ImageView) window.findViewById(R.id.iv_my_integral_gz_close);
        iv_my_integral_gz_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
                dlg.dismiss();
            }
        });
        // Touching outside the dialog does not close it; the close icon does.
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
        WindowManager.LayoutParams params = dlg.getWindow().getAttributes();
        // The width and height come from the dimension resources x255 and y265, converted to
        // pixels for the current screen.
        params.width = getResources().getDimensionPixelSize(R.dimen.x255);
        params.height = getResources().getDimensionPixelSize(R.dimen.y265);
        dlg.getWindow().setAttributes(params);
    }

    /**
     * Works the same as requestStoragePermission, but uses the layout my_extension_dlg2.
     */
    public void initLists() {
        final AlertDialog dlg = new AlertDialog.Builder(this, R.style.dialog).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.my_extension_dlg2);
        ImageView iv_my_integral_gz_close = (ImageView) window.findViewById(R.id.iv_my_integral_gz_close);
        iv_my_integral_gz_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
                dlg.dismiss();
            }
        });
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
        WindowManager.LayoutParams params = dlg.getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.x255);
        params.height = getResources().getDimensionPixelSize(R.dimen.y265);
        dlg.getWindow().setAttributes(params);
    }

    /**
     * Starts the analytics session and resumes the WebView. The null check and the catch keep a
     * WebView failure from breaking the resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            if (mWebView != null) {
                mWebView.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the analytics session and pauses the WebView's processing, such as animations, while
     * the activity is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        try {
            if (mWebView != null) {
                mWebView.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread. Messages sent from the save worker therefore run here, where toasts may be shown.
     * Code 0 means saved, 1 means failed and 2 means started; other codes are ignored.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtil.show("图片保存成功,请到相册查找");
                    break;
                case 1:
                    ToastUtil.show("图片保存失败,请稍后再试...");
                    break;
                case 2:
                    ToastUtil.show("开始保存图片...");
                    break;
            }
        }
    };

    /**
     * Writes bmp as a JPEG into a Boohee folder on external storage, then adds the file to
     * MediaStore and asks the media scanner to index it. A failed write, like a
     * FileNotFoundException from insertImage, reports failure with code 1.
     */
    private void saveBitmap(Context context, Bitmap bmp) {
        // If the folder cannot be created, opening the stream below throws FileNotFoundException
        // and failure code 1 is sent.
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Naming the file after the current millisecond gives each save its own file: a save at
        // millisecond value T writes T.jpg.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG quality 100 is the maximum. A false result means the bitmap was not written,
            // and it is reported as code 1 after the stream is closed.
            boolean written = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            if (!written) {
                messageHandler.obtainMessage(1).sendToTarget();
                return;
            }
        } catch (FileNotFoundException e) {
            messageHandler.obtainMessage(1).sendToTarget();
            e.printStackTrace();
            return;
        } catch (IOException e) {
            messageHandler.obtainMessage(1).sendToTarget();
            e.printStackTrace();
            return;
        }
        try {
            // The file is added to the system image store with fileName as its title, so it can
            // show up in gallery apps.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            messageHandler.obtainMessage(1).sendToTarget();
            e.printStackTrace();
            return;
        }
        try {
            // 最后通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            context.sendBroadcast(intent);
            // Success code 0 is sent only after the broadcast. If the broadcast throws, the method
            // returns with no message, so no toast appears.
            messageHandler.obtainMessage(0).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
