/*
 * A modal loading indicator: a borderless, transparent Dialog that holds only an indeterminate
 * ProgressBar. Instances come only from create, and callers show and dismiss it themselves.
 */
package com.zalvafen.wisdomcloud.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载中的转圈对话框：透明背景，只有一个转圈，点外面不关闭。
 */
public class MyProgressBar extends Dialog {

    private MyProgressBar(Context context) {
        super(context);
        // This must come before setContentView, because window features can't be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }

    public static MyProgressBar create(Context context) {
        return new MyProgressBar(context);
    }
}
