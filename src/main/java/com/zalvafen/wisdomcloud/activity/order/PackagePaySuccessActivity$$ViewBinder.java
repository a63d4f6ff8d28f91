/*
 * Binds the back arrow, the title and two buttons of PackagePaySuccessActivity into its fields.
 * Clicks on the arrow and both buttons go to its onViewClicked through a
 * DebouncingOnClickListener. unbind sets the four fields back to null.
 */
package com.zalvafen.wisdomcloud.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Bound through target, so this binder also works for subclasses of PackagePaySuccessActivity.
 */
public class PackagePaySuccessActivity$$ViewBinder<T extends PackagePaySuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup throws if the layout lacks this id; the message names the field and
        // method that need the view.
        view = finder.findRequiredView(source, R.id.iv_order_back, "field 'mIvOrderBack' and method 'onViewClicked'");
        target.ivOrderBack = (ImageView) finder.castView(view, R.id.iv_order_back, "field 'mIvOrderBack'");
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_order_title, "field 'mTvOrderTitle'");
        target.tvOrderTitle = (TextView) finder.castView(view, R.id.tv_order_title, "field 'mTvOrderTitle'");
        view = finder.findRequiredView(source, R.id.bt_look_package, "field 'mBtLookPackage' and method 'onViewClicked'");
        target.btLookPackage = (Button) finder.castView(view, R.id.bt_look_package, "field 'mBtLookPackage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_back_home, "field 'mBtBackHome' and method 'onViewClicked'");
        target.btBackHome = (Button) finder.castView(view, R.id.bt_back_home, "field 'mBtBackHome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners stay on the views.
        target.ivOrderBack = null;
        target.tvOrderTitle = null;
        target.btLookPackage = null;
        target.btBackHome = null;
    }
}
