/*
 * Wires the views of PackagePayActivity's layout into its fields and sends clicks on three views
 * to its onViewClicked. bind looks up each id in source with findRequiredView, casts the view to
 * the field's widget type and stores it. For the back arrow and the two buttons it also installs a
 * DebouncingOnClickListener that passes the clicked view on. unbind sets the ten fields back to
 * null. bind must run before the activity touches any of these fields, and PackagePayActivity
 * calls it right after setContentView.
 */
package com.zalvafen.wisdomcloud.activity.order;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets one binder serve PackagePayActivity and any subclass, because every
 * field and callback is reached through target.
 */
public class PackagePayActivity$$ViewBinder<T extends PackagePayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup; each view is fetched, cast and stored
        // before the next lookup overwrites it.
        View view;
        // findRequiredView throws when the id is missing instead of returning null; the
        // description names the field and method so the error shows what needed the view.
        view = finder.findRequiredView(source, R.id.iv_order_back, "field 'mIvOrderBack' and method 'onViewClicked'");
        target.ivOrderBack = (ImageView) finder.castView(view, R.id.iv_order_back, "field 'mIvOrderBack'");
        // The listener goes on the same view that fills ivOrderBack, so the arrow is both a field
        // and a click source, and onViewClicked picks its action by this id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_order_title, "field 'mTvOrderTitle'");
        target.tvOrderTitle = (TextView) finder.castView(view, R.id.tv_order_title, "field 'mTvOrderTitle'");
        view = finder.findRequiredView(source, R.id.rl_order_root, "field 'mRlOrderRoot'");
        target.rlOrderRoot = (RelativeLayout) finder.castView(view, R.id.rl_order_root, "field 'mRlOrderRoot'");
        view = finder.findRequiredView(source, R.id.tv_package_pay_money, "field 'mTvPackagePayMoney'");
        target.tvPackagePayMoney = (TextView) finder.castView(view, R.id.tv_package_pay_money, "field 'mTvPackagePayMoney'");
        view = finder.findRequiredView(source, R.id.ll_package_pay_root, "field 'mLlPackagePayRoot'");
        target.llPackagePayRoot = (LinearLayout) finder.castView(view, R.id.ll_package_pay_root, "field 'mLlPackagePayRoot'");
        view = finder.findRequiredView(source, R.id.tv_background_line_ash, "field 'mTvBackgroundLineAsh'");
        target.tvBackgroundLineAsh = (TextView) finder.castView(view, R.id.tv_background_line_ash, "field 'mTvBackgroundLineAsh'");
        view = finder.findRequiredView(source, R.id.ll_package_paid_button_root, "field 'mLlPackagePaidButtonRoot'");
        target.llPackagePaidButtonRoot = (LinearLayout) finder.castView(view, R.id.ll_package_paid_button_root, "field 'mLlPackagePaidButtonRoot'");
        view = finder.findRequiredView(source, R.id.rl_package_paid_root, "field 'mRlPackagePaidRoot'");
        target.rlPackagePaidRoot = (RelativeLayout) finder.castView(view, R.id.rl_package_paid_root, "field 'mRlPackagePaidRoot'");
        // The WebView and progress bar stored here are configured and loaded by the activity
        // straight after binding, so they must be set before that code runs.
        view = finder.findRequiredView(source, R.id.web_view_pay, "field 'mWebViewPay'");
        target.webViewPay = (WebView) finder.castView(view, R.id.web_view_pay, "field 'mWebViewPay'");
        view = finder.findRequiredView(source, R.id.progress_bar_package_pay, "field 'mProgressBarPackagePay'");
        target.progressBarPackagePay = (ProgressBar) finder.castView(view, R.id.progress_bar_package_pay, "field 'mProgressBarPackagePay'");
        // These two buttons get only a click listener and no field, so unbind has nothing to clear
        // for them.
        view = finder.findRequiredView(source, R.id.bt_package_information, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_back_main, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears exactly the ten fields that bind assigned; the click listeners stay attached to the
     * views.
     */
    @Override
    public void unbind(T target) {
        target.ivOrderBack = null;
        target.tvOrderTitle = null;
        target.rlOrderRoot = null;
        target.tvPackagePayMoney = null;
        target.llPackagePayRoot = null;
        target.tvBackgroundLineAsh = null;
        target.llPackagePaidButtonRoot = null;
        target.rlPackagePaidRoot = null;
        target.webViewPay = null;
        target.progressBarPackagePay = null;
    }
}
