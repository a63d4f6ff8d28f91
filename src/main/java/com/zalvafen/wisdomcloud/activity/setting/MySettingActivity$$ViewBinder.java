/*
 * Binds MySettingActivity's views. The media switch icon and two labels go into the activity's
 * fields. Clicks on the switch icon, every settings row, the back icon and the exit button are
 * routed to the activity's single onViewClicked, which branches on the view id. The switch icon is
 * both a field and a click target, so one lookup serves both. unbind nulls the three fields but
 * leaves the listeners set on the views.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MySettingActivity$$ViewBinder<T extends MySettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description is used only in the failure message when the id is not found in
        // the layout.
        view = (View) finder.findRequiredView(source, R.id.iv_my_set_yuying, "field 'mIvMedio' and method 'onViewClicked'");
        target.mediaSwitchImage = (ImageView) finder.castView(view, R.id.iv_my_set_yuying, "field 'mIvMedio'");
        // Clicks reuse the view found above rather than looking it up again. The debouncing
        // listener drops a rapid second tap, so the toggle is not flipped twice by one quick
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_my_set_ver, "field 'tv_my_set_ver'");
        target.versionText = (TextView) finder.castView(view, R.id.tv_my_set_ver, "field 'tv_my_set_ver'");
        view = (View) finder.findRequiredView(source, R.id.tv_my_set_swt, "field 'tv_my_set_swt'");
        target.switchStateText = (TextView) finder.castView(view, R.id.tv_my_set_swt, "field 'tv_my_set_swt'");
        // Each row below follows the same pattern: a required lookup, then a listener that
        // forwards to onViewClicked. A new clickable row needs both a block here and a case in
        // onViewClicked; otherwise its clicks fall through the switch without effect.
        view = (View) finder.findRequiredView(source, R.id.rl_my_xieyi, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_my_shoukuan, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_my_clear, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_my_ext, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_my_editpsd, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_my_help, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_my_about, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The exit button is wired last; its click opens the logout confirmation in the activity.
        view = (View) finder.findRequiredView(source, R.id.tv_my_set_exit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the views keep their listeners, which still refer to
        // target.
        target.mediaSwitchImage = null;
        target.versionText = null;
        target.switchStateText = null;
    }
}
