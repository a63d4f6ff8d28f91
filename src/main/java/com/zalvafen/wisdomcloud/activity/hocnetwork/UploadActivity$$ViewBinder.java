/*
 * Butter Knife view binder for UploadActivity. bind looks up each required view by id, casts it
 * and stores it in one of the activity's package-private fields. The upload picture, back, upload
 * and region-select views get DebouncingOnClickListeners that all forward to the single
 * onViewClicked, which switches on the view id. unbind clears the stored fields but leaves the
 * click listeners on the views. bind must run after setContentView, because every lookup is
 * required.
 */
package com.zalvafen.wisdomcloud.activity.hocnetwork;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class UploadActivity$$ViewBinder<T extends UploadActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.titleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'"), R.id.tv_titlename, "field 'mTvTitlename'");
        target.modelEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_model, "field 'mEtModel'"), R.id.et_model, "field 'mEtModel'");
        target.areaEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_area, "field 'mEtArea'"), R.id.et_area, "field 'mEtArea'");
        target.picEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_pic, "field 'mEtPic'"), R.id.et_pic, "field 'mEtPic'");
        target.nameEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'mEtName'"), R.id.et_name, "field 'mEtName'");
        // The same View instance is stored in uploadPicImage and also given a click listener, so
        // the picture preview doubles as the pick button.
        View view = (View) finder.findRequiredView(source, R.id.iv_upload_pic, "field 'mIvUploadPic' and method 'onViewClicked'");
        target.uploadPicImage = (ImageView) finder.castView(view, R.id.iv_upload_pic, "field 'mIvUploadPic'");
        // The debouncing listener ignores further clicks until it re-enables itself on the next
        // main-thread pass, so a double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.successImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_success, "field 'mIvSuccess'"), R.id.iv_success, "field 'mIvSuccess'");
        target.videoView = (VideoView) finder.castView((View) finder.findRequiredView(source, R.id.videoview_upload, "field 'mVideoviewUpload'"), R.id.videoview_upload, "field 'mVideoviewUpload'");
        target.dialogLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_dialog, "field 'mRlDialog'"), R.id.rl_dialog, "field 'mRlDialog'");
        target.changeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_change, "field 'mTvChange'"), R.id.tv_change, "field 'mTvChange'");
        ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.bt_uploadactivity_upload, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_select, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleText = null;
        target.modelEdit = null;
        target.areaEdit = null;
        target.picEdit = null;
        target.nameEdit = null;
        target.uploadPicImage = null;
        target.successImage = null;
        target.videoView = null;
        target.dialogLayout = null;
        target.changeText = null;
    }
}
