/*
 * Connects UpdataPwdActivity to its layout for ButterKnife. bind resolves the title text, the
 * title bar container and the three password inputs by id and stores them on the target. It then
 * routes both the back icon and the submit button to the single onViewClicked method, which tells
 * them apart by view id. unbind nulls the five view fields, and the listeners stay on the views.
 */
package com.zalvafen.wisdomcloud.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class UpdataPwdActivity$$ViewBinder<T extends UpdataPwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a missing id in activity_updatapwd stops binding with the
        // given description.
        view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
        target.titleName = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
        view = finder.findRequiredView(source, R.id.et_oldpwd, "field 'mEtOldpwd'");
        target.oldPwdEdit = finder.castView(view, R.id.et_oldpwd, "field 'mEtOldpwd'");
        view = finder.findRequiredView(source, R.id.et_newpwd, "field 'mEtNewpwd'");
        target.newPwdEdit = finder.castView(view, R.id.et_newpwd, "field 'mEtNewpwd'");
        view = finder.findRequiredView(source, R.id.rl_title_root, "field 'mRlTitleRoot'");
        target.titleRoot = finder.castView(view, R.id.rl_title_root, "field 'mRlTitleRoot'");
        view = finder.findRequiredView(source, R.id.et_newpwd_two, "field 'mEtNewpwdTwo'");
        target.newPwdConfirmEdit = finder.castView(view, R.id.et_newpwd_two, "field 'mEtNewpwdTwo'");
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The first listener is already attached, so reassigning view here does not affect it.
        view = finder.findRequiredView(source, R.id.bt_updata, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override public void unbind(T target) {
        target.titleName = null;
        target.oldPwdEdit = null;
        target.newPwdEdit = null;
        target.titleRoot = null;
        target.newPwdConfirmEdit = null;
    }
}
