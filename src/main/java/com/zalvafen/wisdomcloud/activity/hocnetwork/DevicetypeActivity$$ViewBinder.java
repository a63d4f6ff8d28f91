/*
 * Looks up this screen's views by resource id in the given source and stores each in the
 * activity's field of the same role, then clears those fields on unbind. bind also wires the two
 * detail text views to the activity's onViewClicked through debouncing click listeners, so both
 * share one handler that receives the clicked view. Every lookup is required, so bind must run
 * only after the layout holding all these ids has been set.
 */
package com.zalvafen.wisdomcloud.activity.hocnetwork;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The bound T lets this binder fill a DevicetypeActivity or any subclass, since every field it
 * writes is declared on DevicetypeActivity.
 */
public class DevicetypeActivity$$ViewBinder<T extends DevicetypeActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is absent, and castView
        // repeats the id and description so a view of the wrong type is reported the same way; the
        // strings serve only those error messages.
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_device,
                "field 'mRecyclerviewDevice'"), R.id.recyclerview_device, "field 'mRecyclerviewDevice'");
        target.radioButtonRoute = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_luyou,
                "field 'mRadiobuttonLuyou'"), R.id.radiobutton_luyou, "field 'mRadiobuttonLuyou'");
        target.radioButtonZoom = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_fangda,
                "field 'mRadiobuttonFangda'"), R.id.radiobutton_fangda, "field 'mRadiobuttonFangda'");
        target.radioButtonPower = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_dianli,
                "field 'mRadiobuttonDianli'"), R.id.radiobutton_dianli, "field 'mRadiobuttonDianli'");
        target.radioButtonWireless = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_wuxian,
                "field 'mRadiobuttonWuxian'"), R.id.radiobutton_wuxian, "field 'mRadiobuttonWuxian'");
        // The view is kept in a local so the same instance can both be cast into the field and be
        // given a click listener.
        View view = (View) finder.findRequiredView(source, R.id.tv_detail_equipment,
                "field 'mTvDetailEquipment' and method 'onViewClicked'");
        target.tvDetailEquipment = (TextView) finder
                .castView(view, R.id.tv_detail_equipment, "field 'mTvDetailEquipment'");
        // DebouncingOnClickListener drops a click that comes right after one it accepted, so rapid
        // taps reach onViewClicked once rather than several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Reusing the local is harmless because the earlier listener was already attached to the
        // previous view.
        view = (View) finder.findRequiredView(source, R.id.tv_detail_package,
                "field 'mTvDetailPackage' and method 'onViewClicked'");
        target.tvDetailPackage = (TextView) finder.castView(view, R.id.tv_detail_package,
                "field 'mTvDetailPackage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llDetailPackage = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_detail_package,
                "field 'mLlDetailPackage'"), R.id.ll_detail_package, "field 'mLlDetailPackage'");
        target.popLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.pop_layout, "field 'mPopLayout'"), R.id.pop_layout, "field 'mPopLayout'");
        target.ivDetailEquipment = ((ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.iv_detail_equipment, "field 'mIvDetailEquipment'"), R.id.iv_detail_equipment,
                "field 'mIvDetailEquipment'"));
        target.videoViewDevice = (VideoView) finder.castView((View) finder.findRequiredView(source, R.id.videoview_shebei,
                "field 'mVideoviewShebei'"), R.id.videoview_shebei, "field 'mVideoviewShebei'");
    }

    /**
     * Only the field references are dropped; the click listeners attached in bind stay on their
     * views.
     */
    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.radioButtonRoute = null;
        target.radioButtonZoom = null;
        target.radioButtonPower = null;
        target.radioButtonWireless = null;
        target.tvDetailEquipment = null;
        target.tvDetailPackage = null;
        target.llDetailPackage = null;
        target.popLayout = null;
        target.ivDetailEquipment = null;
        target.videoViewDevice = null;
    }
}
