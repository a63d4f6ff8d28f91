/*
 * Looks up each view that MainActivity keeps in a field, casts it to that field's type and stores
 * it on the activity, then routes taps on nine of those views back to the activity. bind needs the
 * activity's layout to be set already, because every lookup is required and fails when its id is
 * missing. unbind later drops the same eighteen references. MainActivity.onCreate reaches bind
 * through ButterKnife.bind(this), right after setContentView.
 */
package com.zalvafen.wisdomcloud.activity;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.custom.CustomViewPager;

import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills each view field of the target from source. One shared local holds each found view, so
   * the same object can be cast into the field and, where needed, also receive a click listener.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception carrying the description text when the id is not in the
    // layout, so a missing view stops binding here instead of leaving a null field. castView
    // likewise fails with that text when the view is of a different type.
    view = (View) finder.findRequiredView(source, R.id.navigationview, "field 'mNavigationview'");
    target.navigationView = (NavigationView) finder.castView(view, R.id.navigationview, "field 'mNavigationview'");
    view = (View) finder.findRequiredView(source, R.id.drawerlayout, "field 'mDrawerlayout'");
    target.drawerLayout = (DrawerLayout) finder.castView(view, R.id.drawerlayout, "field 'mDrawerlayout'");
    view = (View) finder.findRequiredView(source, R.id.fl_main, "field 'mFlMain'");
    target.flMain = (FrameLayout) finder.castView(view, R.id.fl_main, "field 'mFlMain'");
    view = (View) finder.findRequiredView(source, R.id.iv_main_menu, "field 'mIvMainMenu' and method 'onViewClicked'");
    target.ivMainMenu = (ImageView) finder.castView(view, R.id.iv_main_menu, "field 'mIvMainMenu'");
    // The debouncing listener lets a burst of quick taps through only once before calling doClick.
    // onViewClicked then picks its action by the clicked view's id, so one handler serves all
    // eight views wired this way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_mainn_servicer, "field 'mIvMainnServicer' and method 'onViewClicked'");
    target.ivMainnServicer = (ImageView) finder.castView(view, R.id.iv_mainn_servicer, "field 'mIvMainnServicer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_wisdom_title, "field 'mTvWisdomTitle'");
    target.tvWisdomTitle = (TextView) finder.castView(view, R.id.tv_wisdom_title, "field 'mTvWisdomTitle'");
    // This id starts with a capital R, and onViewClicked matches the same constant, so both places
    // change together if the id is renamed.
    view = (View) finder.findRequiredView(source, R.id.Rl_main_network, "field 'mRlMainNetwork' and method 'onViewClicked'");
    target.rlMainNetwork = (RelativeLayout) finder.castView(view, R.id.Rl_main_network, "field 'mRlMainNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_higth_clear_title, "field 'mTvHigthClearTitle'");
    target.tvHigthClearTitle = (TextView) finder.castView(view, R.id.tv_higth_clear_title, "field 'mTvHigthClearTitle'");
    view = (View) finder.findRequiredView(source, R.id.rl_main_height_clear, "field 'mRlMainHeightClear' and method 'onViewClicked'");
    target.rlMainHeightClear = (RelativeLayout) finder.castView(view, R.id.rl_main_height_clear, "field 'mRlMainHeightClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_main_room, "field 'mLlMainRoom' and method 'onViewClicked'");
    target.llMainRoom = (LinearLayout) finder.castView(view, R.id.ll_main_room, "field 'mLlMainRoom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_main_environmental, "field 'mLlMainEnvironmental' and method 'onViewClicked'");
    target.llMainEnvironmental = (LinearLayout) finder.castView(view, R.id.ll_main_environmental, "field 'mLlMainEnvironmental'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_main_camera, "field 'mLlMainCamera' and method 'onViewClicked'");
    target.llMainCamera = (LinearLayout) finder.castView(view, R.id.ll_main_camera, "field 'mLlMainCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_main_lamp, "field 'mLlMainLamp' and method 'onViewClicked'");
    target.llMainLamp = (LinearLayout) finder.castView(view, R.id.ll_main_lamp, "field 'mLlMainLamp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_medio, "field 'mIvMedio' and method 'onViewClicked'");
    target.ivMedio = (ImageView) finder.castView(view, R.id.iv_medio, "field 'mIvMedio'");
    // Unlike the other clickable views, this one calls requestStoragePermission instead of
    // onViewClicked. That method flips the media switch image, its text and the stored flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.requestStoragePermission();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_medio_text, "field 'mTvMedioText'");
    target.tvMedioText = (TextView) finder.castView(view, R.id.tv_medio_text, "field 'mTvMedioText'");
    // Both pagers and the indicator container are plain lookups with no listener. MainActivity
    // gives them images and click handling later, once banner data or its fixed image list is
    // ready.
    view = (View) finder.findRequiredView(source, R.id.custom_viewpager_banner, "field 'customViewPagerBanner'");
    target.bannerViewPager = (CustomViewPager) finder.castView(view, R.id.custom_viewpager_banner, "field 'customViewPagerBanner'");
    view = (View) finder.findRequiredView(source, R.id.custom_view_pager_experience, "field 'mCustomViewPagerExperience'");
    target.experienceViewPager = (CustomViewPager) finder.castView(view, R.id.custom_view_pager_experience, "field 'mCustomViewPagerExperience'");
    view = (View) finder.findRequiredView(source, R.id.ll_center_point, "field 'mLlCenterPoint'");
    target.llCenterPoint = (LinearLayout) finder.castView(view, R.id.ll_center_point, "field 'mLlCenterPoint'");
  }

  /**
   * Clears the same eighteen fields that bind set, so the target no longer holds the views. The
   * click listeners attached in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.navigationView = null;
    target.drawerLayout = null;
    target.flMain = null;
    target.ivMainMenu = null;
    target.ivMainnServicer = null;
    target.tvWisdomTitle = null;
    target.rlMainNetwork = null;
    target.tvHigthClearTitle = null;
    target.rlMainHeightClear = null;
    target.llMainRoom = null;
    target.llMainEnvironmental = null;
    target.llMainCamera = null;
    target.llMainLamp = null;
    target.ivMedio = null;
    target.tvMedioText = null;
    target.bannerViewPager = null;
    target.experienceViewPager = null;
    target.llCenterPoint = null;
  }
}
