/*
 * Connects NetWorkActivity to the views of its layout. bind finds each required view by id in
 * source, casts it to the type of the target field and stores it there. It also sends clicks from
 * the title, the assessment button and the back icon to target.onViewClicked. bind must run before
 * the activity reads any of these fields, and unbind clears the same seven fields afterwards. The
 * back icon gets only a listener, so it has no field to clear.
 */
package com.zalvafen.wisdomcloud.activity.hocnetwork;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class NetWorkActivity$$ViewBinder<T extends NetWorkActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bmapView, "field 'mBmapView'");
        target.mapView = finder.castView(view, R.id.bmapView, "field 'mBmapView'");
        view = finder.findRequiredView(source, R.id.videoview_network, "field 'mVideoviewNetwork'");
        target.videoView = finder.castView(view, R.id.videoview_network, "field 'mVideoviewNetwork'");
        view = finder.findRequiredView(source, R.id.tv_title_family, "field 'mTvTitleFamily' and method 'onViewClicked'");
        target.titleFamilyView = finder.castView(view, R.id.tv_title_family, "field 'mTvTitleFamily'");
        // DebouncingOnClickListener filters rapid repeat taps before doClick passes the clicked
        // view on; onViewClicked then switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.custom_view_pager_network_comparison, "field 'mCustomViewPagerNetworkComparison'");
        target.comparisonPager = finder.castView(view, R.id.custom_view_pager_network_comparison, "field 'mCustomViewPagerNetworkComparison'");
        view = finder.findRequiredView(source, R.id.ll_network_comparison_point_group, "field 'mLlNetworkComparisonPointGroup'");
        target.pointGroup = finder.castView(view, R.id.ll_network_comparison_point_group, "field 'mLlNetworkComparisonPointGroup'");
        view = finder.findRequiredView(source, R.id.bt_enter_network_assessment, "field 'mBtEnterNetworkAssessment' and method 'onViewClicked'");
        target.assessmentButton = finder.castView(view, R.id.bt_enter_network_assessment, "field 'mBtEnterNetworkAssessment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_network_comparison_root, "field 'mRlNetworkComparisonRoot'");
        target.comparisonRoot = finder.castView(view, R.id.rl_network_comparison_root, "field 'mRlNetworkComparisonRoot'");
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped; the click listeners set in bind stay on the
        // views.
        target.mapView = null;
        target.videoView = null;
        target.titleFamilyView = null;
        target.comparisonPager = null;
        target.pointGroup = null;
        target.assessmentButton = null;
        target.comparisonRoot = null;
    }
}
