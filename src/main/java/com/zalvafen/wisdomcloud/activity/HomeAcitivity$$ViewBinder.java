/*
 * Connects a HomeAcitivity to the views of its inflated layout. bind looks up each id in source,
 * casts it and stores it in the matching activity field, then puts click listeners on the six tab
 * containers, all of which forward to the activity's onViewClicked. unbind clears the same fields.
 * bind must run after the content view is set and before any code reads these fields.
 */
package com.zalvafen.wisdomcloud.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.widgets.CompatViewPager;

import butterknife.internal.DebouncingOnClickListener;

public class HomeAcitivity$$ViewBinder<T extends HomeAcitivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView fails instead of returning null when the id is absent, and the quoted
        // text only feeds that error message; castView then checks the class, so a layout change
        // that drops or retypes an id fails at bind time.
        target.tvHome = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_home, "field 'tv_home'"), R.id.tv_home, "field 'tv_home'");
        target.tvDics = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dics, "field 'tv_dics'"), R.id.tv_dics, "field 'tv_dics'");
        target.tvMy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my, "field 'tv_my'"), R.id.tv_my, "field 'tv_my'");
        target.tvType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
        target.tvChangjing = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_changjing, "field 'tv_changjing'"), R.id.tv_changjing, "field 'tv_changjing'");

        target.ivHome = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_home,"field 'iv_home'"), R.id.iv_home, "field 'iv_home'");
        target.ivDics = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_dics,"field 'iv_dics'"), R.id.iv_dics, "field 'iv_dics'");
        target.ivMy = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_my,"field 'iv_my'"), R.id.iv_my, "field 'iv_my'");
        target.ivType = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_type,"field 'iv_type'"), R.id.iv_type, "field 'iv_type'");
        // This icon is looked up under img_changjing rather than the iv_ prefix the other icons
        // use, so a layout rename must keep that id.
        target.ivChangjing = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_changjing,"field 'img_changjing'"), R.id.img_changjing, "field 'img_changjing'");

        // The nav container is only stored here; the activity later sets its weight sum and may
        // hide one tab inside it.
        target.llHomeNav = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_home_nav,"field 'll_home_nav'"), R.id.ll_home_nav, "field 'll_home_nav'");
        // One lookup serves both the field and the listener for each clickable tab.
        View view = (View) finder.findRequiredView(source, R.id.ll_home, "field 'll_home' and method 'onViewClicked'");
        target.llHome = (LinearLayout) finder.castView(view, R.id.ll_home, "field 'll_home'");
        // The debouncing listener ignores further clicks until its posted re-enable has run, so a
        // fast double tap does not switch pages twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every tab listener passes the clicked view to this one method, whose switch on
                // the view id picks the page.
                target.onViewClicked(view);
            }
        });

        View view1 = (View) finder.findRequiredView(source, R.id.ll_dics, "field 'll_dics' and method 'onViewClicked'");
        target.llDics = (LinearLayout) finder.castView(view1, R.id.ll_dics, "field 'll_dics'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View view2 = (View) finder.findRequiredView(source, R.id.ll_my, "field 'll_my' and method 'onViewClicked'");
        target.llMy = (LinearLayout) finder.castView(view2, R.id.ll_my, "field 'll_my'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View view3 = (View) finder.findRequiredView(source, R.id.ll_type, "field 'll_type' and method 'onViewClicked'");
        target.llType = (LinearLayout) finder.castView(view3, R.id.ll_type, "field 'll_type'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View view4 = (View) finder.findRequiredView(source, R.id.ll_changjing, "field 'll_changjin' and method 'onViewClicked'");
        target.llChangjing = (LinearLayout) finder.castView(view4, R.id.ll_changjing, "field 'll_changjin'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View view5 = (View) finder.findRequiredView(source, R.id.ll_rank, "field 'll_rank' and method 'onViewClicked'");
        target.llRank = (LinearLayout) finder.castView(view5, R.id.ll_rank, "field 'll_rank'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.ivRank = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_rank, "field 'iv_rank'"), R.id.iv_rank, "field 'iv_rank'");
        target.tvRank = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_rank, "field 'tv_rank'"), R.id.tv_rank, "field 'tv_rank'");
        // castView checks against CompatViewPager, so the layout must declare that class or a
        // subclass under myViewPager.
        target.myViewPager = (CompatViewPager) finder.castView((View) finder.findRequiredView(source, R.id.myViewPager, "field 'vp'"), R.id.myViewPager, "field 'vp'");
    }

    /**
     * Only references are dropped; the listeners stay on the views and still capture target.
     */
    @Override
    public void unbind(T acitivity) {
        acitivity.tvHome = null;
        acitivity.tvDics = null;
        acitivity.tvMy = null;
        acitivity.tvType = null;
        acitivity.tvChangjing = null;

        acitivity.ivHome = null;
        acitivity.ivDics = null;
        acitivity.ivMy = null;
        acitivity.ivType = null;
        acitivity.ivChangjing = null;

        acitivity.llHomeNav = null;
        acitivity.llHome = null;
        acitivity.llDics = null;
        acitivity.llMy = null;
        acitivity.llType = null;
        acitivity.llChangjing = null;
        acitivity.llRank = null;

        acitivity.ivRank = null;
        acitivity.tvRank = null;

        // Every field assigned in bind is cleared here, so the two lists must change together.
        acitivity.myViewPager = null;
    }
}
