/*
 * Dialog fragment that shows a bundled HTML page in a WebView. Once each page finishes loading, it
 * calls the page's javacalljswith function with the two strings passed in as viewPath and
 * viewPathImg. onCreateDialog removes the title, and onCreateView then styles the window, reads
 * the arguments and configures the WebView. The back view dismisses the dialog and destroys the
 * WebView, and onDestroyView destroys it as well.
 */
package com.zalvafen.wisdomcloud.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.fragment.base.BaseDialogFragment;
import com.zalvafen.wisdomcloud.utils.DensityUtil;

@SuppressWarnings("ALL")
public class HGBoxConfigStep3Fragment extends BaseDialogFragment {

    private Context context;
    private View contentView;
    private int screenWidth;
    private int screenHeight;
    private String viewPath;
    private String viewPathImg;

    WebView webView;
    View backView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context=getActivity();
        getDialog().getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.color_night_bg));
        Window window = getDialog().getWindow();
        contentView = inflater.inflate(R.layout.fragment_hg_box_config_step3, (ViewGroup) window.findViewById(android.R.id.content), false);
        ButterKnife.bind(this,contentView);
        //去掉了边框
        window.setBackgroundDrawable(new ColorDrawable(0));
        //去除半透明的遮罩效果
        window.setDimAmount(0);
        //设置点击外部关闭
        getDialog().setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        //深色半透明背景效果
        params.dimAmount = 0.2f;
        getDialog().getWindow().setAttributes(params);

        measureScreen();
        DensityUtil.dip2px(context, 20);
        int window_w=screenHeight;
        int window_h=screenWidth;
        // Width fills the screen, while height is fixed at 800 pixels whatever the measured screen
        // size.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 800);

        Bundle arguments = getArguments();
        // Without arguments both strings stay null; escapeJs passes null through, and
        // concatenation then inserts the text null inside the quotes.
        if (arguments != null) {
            viewPath = arguments.getString("viewPath");
            viewPathImg = arguments.getString("viewPathImg");
        }
        webView.getSettings().setSavePassword(false);
        //开启支持javascript操作
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        // Loading is asynchronous, so the client set below is already installed when this page
        // finishes.
        webView.loadUrl("file:///android_asset/imgVedio.html");
        //页面自适应屏幕
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        // The client captures the argument strings now; later changes to the fields would not
        // reach it.
        webView.setWebViewClient(new ImageWebViewClient(viewPath,viewPathImg));
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                webView.destroy();
            }
        });
        return contentView;
    }

    /**
     * 获取屏幕尺寸
     */
    public void measureScreen() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog=super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(webView != null){
            webView.destroy();
        }
    }

    /**
     * 转义字符串，使其可安全放入单引号的JS字符串中
     */
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Holds the two strings captured at construction for the JavaScript call made after each page
     * load.
     */
    class ImageWebViewClient extends WebViewClient{
        String path,imgPath;
        public ImageWebViewClient(String path,String imgPath){
            this.path = path;
            this.imgPath=imgPath;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in the same view and returning true keeps every navigation inside
            // this WebView.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished page, including pages reached by navigation, and sends
            // both strings as single-quoted JavaScript literals. It calls through the fragment's
            // webView field, which is the view this client is attached to.
            webView.loadUrl("javascript:javacalljswith(" + "'" + escapeJs(path) + "','"+escapeJs(imgPath)+"'"+")");
        }
    }
}
