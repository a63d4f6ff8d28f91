/*
 * Wires four clickable views in VR3DActivity's layout to its single onViewClicked method, which
 * tells them apart by view id. It binds no fields, so unbind has nothing to clear.
 */
package com.zalvafen.wisdomcloud.activity.vr3d;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class VR3DActivity$$ViewBinder<T extends VR3DActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the method only for the error raised when this id is absent
        // from the layout.
        view = (View) finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
        // The debouncing listener drops rapid repeat clicks, so a double tap does not run
        // onViewClicked twice and open two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_vr3d_1, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_vr3d_2, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_vr3d_3, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * The listeners are left attached here; only field bindings would need clearing, and this
     * binder has none.
     */
    @Override
    public void unbind(T target) {
    }
}
