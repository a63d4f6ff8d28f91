/*
 * Binds QuartersActivity's view fields to the views in its inflated layout, and wires three of
 * those views to its click handler; ButterKnife.bind calls this with the activity. bind looks up
 * each id with findRequiredView, which throws with the given description if the view is missing,
 * and then casts the view to the field's declared type. unbind sets the same 23 fields back to
 * null. Clicks on the upload, back and screen views reach onViewClicked through
 * DebouncingOnClickListener, which drops a click that arrives too soon after the previous one.
 */
package com.zalvafen.wisdomcloud.activity.hocnetwork;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded by QuartersActivity so bind can write that activity's package-private fields
 * directly. A subclass of the activity binds through the same code.
 */
public class QuartersActivity$$ViewBinder<T extends QuartersActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The upload view is looked up once and kept in view because it is both stored in
        // uploadButton and given a click listener.
        view = (View) finder.findRequiredView(source, R.id.bt_upload, "field 'mBtUpload' and method 'onViewClicked'");
        target.uploadButton = finder.castView(view, R.id.bt_upload, "field 'mBtUpload'");
        // The listener passes the clicked view to onViewClicked, which switches on its id. target
        // is final so the anonymous class can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each lookup throws if its id is absent from the view hierarchy at bind time, so binding
        // stops at the first missing view and the later fields stay unset.
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_quarters, "field 'mRecyclerViewQuarters'"), R.id.recyclerview_quarters, "field 'mRecyclerViewQuarters'");
        target.cityText = finder.castView((View) finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'"), R.id.tv_city, "field 'mTvCity'");
        target.titleText = finder.castView((View) finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'"), R.id.tv_titlename, "field 'mTvTitlename'");
        target.drawerLayout = finder.castView((View) finder.findRequiredView(source, R.id.drawerlayout, "field 'mDrawerlayout'"), R.id.drawerlayout, "field 'mDrawerlayout'");
        target.unselectLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_unselect, "field 'mLlUnselect'"), R.id.ll_unselect, "field 'mLlUnselect'");
        target.footLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_foot, "field 'mLlFoot'"), R.id.ll_foot, "field 'mLlFoot'");
        target.nameText = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.videoView = finder.castView((View) finder.findRequiredView(source, R.id.videoview_shuaixuan, "field 'mVideoviewShuaixuan'"), R.id.videoview_shuaixuan, "field 'mVideoviewShuaixuan'");
        // The drawer radio buttons are bound here only as fields. Their clicks are not wired by
        // this binder; the activity registers its own listener on them.
        target.quartersUnlimitedButton = finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_quarters_unlimited, "field 'mRadiobuttonQuartersUnlimited'"), R.id.radiobutton_quarters_unlimited, "field 'mRadiobuttonQuartersUnlimited'");
        target.quartersFiftyButton = finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_quarters_fifty, "field 'mRadiobuttonQuartersFifty'"), R.id.radiobutton_quarters_fifty, "field 'mRadiobuttonQuartersFifty'");
        target.quartersEightyButton = finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_quarters_eighty, "field 'mRadiobuttonQuartersEighty'"), R.id.radiobutton_quarters_eighty, "field 'mRadiobuttonQuartersEighty'");
        target.quartersHundredButton = finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_quarters_hundred, "field 'mRadiobuttonQuartersHundred'"), R.id.radiobutton_quarters_hundred, "field 'mRadiobuttonQuartersHundred'");
        target.quartersHundredFortyButton = finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_quarters_hundred_forty, "field 'mRadiobuttonQuartersHundredForty'"), R.id.radiobutton_quarters_hundred_forty, "field 'mRadiobuttonQuartersHundredForty'");
        target.apartmentUnlimitedButton = finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_apartment_unlimited, "field 'mRadiobuttonApartmentUnlimited'"), R.id.radiobutton_apartment_unlimited, "field 'mRadiobuttonApartmentUnlimited'");
        target.apartmentOneButton = finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_apartment_one, "field 'mRadiobuttonApartmentOne'"), R.id.radiobutton_apartment_one, "field 'mRadiobuttonApartmentOne'");
        target.apartmentTwoButton = finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_apartment_two, "field 'mRadiobuttonApartmentTwo'"), R.id.radiobutton_apartment_two, "field 'mRadiobuttonApartmentTwo'");
        target.apartmentThreeButton = finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_apartment_three, "field 'mRadiobuttonApartmentThree'"), R.id.radiobutton_apartment_three, "field 'mRadiobuttonApartmentThree'");
        target.apartmentFourButton = finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_apartment_four, "field 'mRadiobuttonApartmentFour'"), R.id.radiobutton_apartment_four, "field 'mRadiobuttonApartmentFour'");
        target.apartmentFiveButton = finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_apartment_five, "field 'mRadiobuttonApartmentFive'"), R.id.radiobutton_apartment_five, "field 'mRadiobuttonApartmentFive'");
        target.apartmentSixButton = finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_apartment_six, "field 'mRadiobuttonApartmentSix'"), R.id.radiobutton_apartment_six, "field 'mRadiobuttonApartmentSix'");
        target.cancelButton = finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_quarters_cancel, "field 'mRadiobuttonQuartersCancel'"), R.id.radiobutton_quarters_cancel, "field 'mRadiobuttonQuartersCancel'");
        target.sureButton = finder.castView((View) finder.findRequiredView(source, R.id.radiobutton_quarters_sure, "field 'mRadiobuttonQuartersSure'"), R.id.radiobutton_quarters_sure, "field 'mRadiobuttonQuartersSure'");
        // The back and screen views get a listener but no field, so unbind has nothing to clear
        // for them and their listeners stay attached.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is cleared here, so a field added to bind needs a matching
        // line in this method.
        target.uploadButton = null;
        target.recyclerView = null;
        target.cityText = null;
        target.titleText = null;
        target.drawerLayout = null;
        target.unselectLayout = null;
        target.footLayout = null;
        target.nameText = null;
        target.videoView = null;
        target.quartersUnlimitedButton = null;
        target.quartersFiftyButton = null;
        target.quartersEightyButton = null;
        target.quartersHundredButton = null;
        target.quartersHundredFortyButton = null;
        target.apartmentUnlimitedButton = null;
        target.apartmentOneButton = null;
        target.apartmentTwoButton = null;
        target.apartmentThreeButton = null;
        target.apartmentFourButton = null;
        target.apartmentFiveButton = null;
        target.apartmentSixButton = null;
        target.cancelButton = null;
        target.sureButton = null;
    }
}
