/*
 * Shows download progress reported by a worker thread. setMax and setProgress store their values
 * and request a redraw, and runOnMain moves every view change to the main thread, running it
 * immediately when already there. Redraws are coalesced through updatePending, and updateViews
 * reads the latest values whenever it runs. The numbers show only between onStart and onStop.
 */
package com.zalvafen.wisdomcloud.progressdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalvafen.wisdomcloud.R;

import java.util.Locale;

/**
 * 下载进度框：进度条、百分比和“已下载M/总大小M”。
 * The download runs on a worker thread that calls setMax, onStart, setProgress, dismiss and
 * onStop; every view change is handed to the main thread.
 */
public class CommonProgressDialog extends Dialog {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ProgressBar progressBar;
    private TextView progressPercent;
    private TextView progressNumber;
    /**
     * Written by the worker and read on the main thread, hence volatile.
     */
    private volatile int max;
    private volatile int progress;
    /** Set once the download has started; the numbers show only from then on. */
    private volatile boolean hasStarted;
    /**
     * True while a redraw is queued and has not yet run.
     */
    private volatile boolean updatePending;

    public CommonProgressDialog(Context context) {
        super(context);
        // Window features must be requested before any content is set, so this is done in the
        // constructor, before onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_progress_dialog);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        progressPercent = (TextView) findViewById(R.id.progress_percent);
        progressNumber = (TextView) findViewById(R.id.progress_number);
        // Draws any max or progress that was set before the layout existed.
        updateViews();
    }

    /**
     * Shows the dialog; it cannot be closed by the user while the download runs.
     */
    public void showDownloading() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        show();
    }

    public void setMax(int max) {
        this.max = max;
        postUpdate();
    }

    public void setProgress(int value) {
        this.progress = value;
        postUpdate();
    }

    @Override
    public void onStart() {
        // The framework calls this on the main thread, where it runs at once; a call from the
        // worker is posted instead.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                CommonProgressDialog.super.onStart();
                hasStarted = true;
                updateViews();
            }
        });
    }

    @Override
    public void onStop() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                CommonProgressDialog.super.onStop();
                hasStarted = false;
            }
        });
    }

    /**
     * At most one view update waits in the queue, however often the worker reports.
     */
    private void postUpdate() {
        if (!updatePending) {
            updatePending = true;
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    // Cleared before drawing, so a report that arrives during the redraw queues a
                    // new one instead of being lost.
                    updatePending = false;
                    updateViews();
                }
            });
        }
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    private void updateViews() {
        // The views are null until onCreate, which draws the stored values.
        if (progressBar == null) {
            return;
        }
        progressBar.setMax(max);
        progressBar.setProgress(progress);
        // max > 0 avoids dividing by zero. progress * 100L is computed in long so that progress
        // above 21474836 does not overflow int. Example: progress 5242880 of max 10485760 shows
        // 50% and 5.00M/10.00M.
        if (hasStarted && max > 0) {
            progressPercent.setText(String.format(Locale.CHINA, "%d%%", (int) (progress * 100L / max)));
            progressNumber.setText(String.format(Locale.CHINA, "%.2fM/%.2fM",
                    progress / 1024f / 1024f, max / 1024f / 1024f));
        } else {
            progressPercent.setText("");
            progressNumber.setText("");
        }
    }
}
