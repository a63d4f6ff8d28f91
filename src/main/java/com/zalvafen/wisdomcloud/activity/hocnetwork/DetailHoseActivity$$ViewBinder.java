/*
 * Connects the detail activity's fields and click handling to its inflated layout through
 * ButterKnife. bind looks up each required view by id in source, casts it to the field's type and
 * stores it on target. Eleven of the views also get a DebouncingOnClickListener whose doClick
 * passes the clicked view to target.onViewClicked, which tells them apart by id. Five of those
 * eleven (reset, the two clear icons, confirm and cancel) get no field at all. unbind sets back to
 * null each of the 29 fields that bind assigned, and the listeners stay attached to the views.
 */
package com.zalvafen.wisdomcloud.activity.hocnetwork;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic over T so that subclasses of DetailHoseActivity bind through the same code; the
 * activity's view fields must stay non-private, because this class writes them directly from the
 * same package.
 */
public class DetailHoseActivity$$ViewBinder<T extends DetailHoseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView throw with the quoted description, so every id here must
   * exist in the layout the target has already set as its content; the descriptions only feed
   * those messages and need not match the Java field names.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every view that needs both a field and a listener, so each listener attaches to
    // the view found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type, so a layout element of
    // another type fails here rather than at first use.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // Every listener routes to the single onViewClicked, which switches on the view id; debouncing
    // ignores a click that arrives before the one just handled has cleared, so near-simultaneous
    // taps on these views reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views take no listener, so each is found and cast in one expression.
    target.titleText = finder.castView(finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'"), R.id.tv_titlename, "field 'mTvTitlename'");
    target.houseImage = finder.castView(finder.findRequiredView(source, R.id.iv_house, "field 'mIvHouse'"), R.id.iv_house, "field 'mIvHouse'");
    target.nameText = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.apartmentText = finder.castView(finder.findRequiredView(source, R.id.tv_Apartment, "field 'mTvApartment'"), R.id.tv_Apartment, "field 'mTvApartment'");
    target.areaText = finder.castView(finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'"), R.id.tv_area, "field 'mTvArea'");
    target.pinceVideo = finder.castView(finder.findRequiredView(source, R.id.videoview_pince, "field 'mVideoviewPince'"), R.id.videoview_pince, "field 'mVideoviewPince'");
    target.equipmentRoot = finder.castView(finder.findRequiredView(source, R.id.ll_euipment_root, "field 'mLlEuipmentRoot'"), R.id.ll_euipment_root, "field 'mLlEuipmentRoot'");
    target.detailFrame = finder.castView(finder.findRequiredView(source, R.id.framelayout_detail, "field 'mFramelayoutDetail'"), R.id.framelayout_detail, "field 'mFramelayoutDetail'");
    target.imageRoot = finder.castView(finder.findRequiredView(source, R.id.rl_image_root, "field 'mRlImageRoot'"), R.id.rl_image_root, "field 'mRlImageRoot'");
    target.dialogRoot = finder.castView(finder.findRequiredView(source, R.id.rl_dialog, "field 'mRlDialog'"), R.id.rl_dialog, "field 'mRlDialog'");
    target.phoneEdit = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'"), R.id.et_phone, "field 'mEtPhone'");
    target.telPhoneEdit = finder.castView(finder.findRequiredView(source, R.id.et_telphone, "field 'mEtTelPhone'"), R.id.et_telphone, "field 'mEtTelPhone'");
    target.dialogLayout = finder.castView(finder.findRequiredView(source, R.id.ll_dialog, "field 'mLlDialog'"), R.id.ll_dialog, "field 'mLlDialog'");
    // The equipment and package tabs need fields as well as listeners, because the activity
    // toggles their clickability during its panel animation and its network callbacks.
    view = finder.findRequiredView(source, R.id.ll_detail_euipment, "field 'mLlDetailEuipment' and method 'onViewClicked'");
    target.equipmentLayout = finder.castView(view, R.id.ll_detail_euipment, "field 'mLlDetailEuipment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_detail_package, "field 'mLlDetailPackage' and method 'onViewClicked'");
    target.packageLayout = finder.castView(view, R.id.ll_detail_package, "field 'mLlDetailPackage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_assessment, "field 'mBtAssessment' and method 'onViewClicked'");
    target.assessmentButton = finder.castView(view, R.id.bt_assessment, "field 'mBtAssessment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.areaRoot = finder.castView(finder.findRequiredView(source, R.id.ll_area_root, "field 'mLlAreaRoot'"), R.id.ll_area_root, "field 'mLlAreaRoot'");
    view = finder.findRequiredView(source, R.id.tv_contrast, "field 'mTvContrast' and method 'onViewClicked'");
    target.contrastText = finder.castView(view, R.id.tv_contrast, "field 'mTvContrast'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The point group is bound alongside the pager because the activity passes it into the pager's
    // setup.
    target.comparisonPager = finder.castView(finder.findRequiredView(source, R.id.custom_view_pager_network_comparison, "field 'mCustomViewPagerNetworkComparison'"), R.id.custom_view_pager_network_comparison, "field 'mCustomViewPagerNetworkComparison'");
    target.comparisonPointGroup = finder.castView(finder.findRequiredView(source, R.id.ll_network_comparison_point_group, "field 'mLlNetworkComparisonPointGroup'"), R.id.ll_network_comparison_point_group, "field 'mLlNetworkComparisonPointGroup'");
    view = finder.findRequiredView(source, R.id.bt_enter_network_assessment, "field 'mBtEnterNetworkAssessment' and method 'onViewClicked'");
    target.enterAssessmentButton = finder.castView(view, R.id.bt_enter_network_assessment, "field 'mBtEnterNetworkAssessment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.comparisonRoot = finder.castView(finder.findRequiredView(source, R.id.rl_network_comparison_root, "field 'mRlNetworkComparisonRoot'"), R.id.rl_network_comparison_root, "field 'mRlNetworkComparisonRoot'");
    target.operationLayout = finder.castView(finder.findRequiredView(source, R.id.ll_caozuo, "field 'mLlcaozuo'"), R.id.ll_caozuo, "field 'mLlcaozuo'");
    target.equipmentIcon = finder.castView(finder.findRequiredView(source, R.id.iv_detail_equipment, "field 'iv_detail_equipment'"), R.id.iv_detail_equipment, "field 'iv_detail_equipment'");
    target.packageIcon = finder.castView(finder.findRequiredView(source, R.id.iv_detail_package, "field 'iv_detail_package'"), R.id.iv_detail_package, "field 'iv_detail_package'");
    target.equipmentText = finder.castView(finder.findRequiredView(source, R.id.tv_detail_equipment, "field 'tv_detail_equipment'"), R.id.tv_detail_equipment, "field 'tv_detail_equipment'");
    target.packageText = finder.castView(finder.findRequiredView(source, R.id.tv_detail_package, "field 'tv_detail_package'"), R.id.tv_detail_package, "field 'tv_detail_package'");
    target.homeInformationLayout = finder.castView(finder.findRequiredView(source, R.id.ll_home_information, "field 'mTvHomeInformation'"), R.id.ll_home_information, "field 'mTvHomeInformation'");
    // From here on the views need only a click handler, so no field is assigned and unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.bt_resert, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del_ash, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del_ash1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_sure, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the field assignments made in bind, dropping the activity's references into the view
   * tree; it touches fields only.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.titleText = null;
    target.houseImage = null;
    target.nameText = null;
    target.apartmentText = null;
    target.areaText = null;
    target.pinceVideo = null;
    target.equipmentRoot = null;
    target.detailFrame = null;
    target.imageRoot = null;
    target.dialogRoot = null;
    target.phoneEdit = null;
    target.telPhoneEdit = null;
    target.dialogLayout = null;
    target.equipmentLayout = null;
    target.packageLayout = null;
    target.assessmentButton = null;
    target.areaRoot = null;
    target.contrastText = null;
    target.comparisonPager = null;
    target.comparisonPointGroup = null;
    target.enterAssessmentButton = null;
    target.comparisonRoot = null;
    target.operationLayout = null;
    target.equipmentIcon = null;
    target.packageIcon = null;
    target.equipmentText = null;
    target.packageText = null;
    target.homeInformationLayout = null;
  }
}
