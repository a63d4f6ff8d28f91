/*
 * Generated ButterKnife binder for HomeFragment: bind looks up four views by id in the given
 * source, casts them and writes them into the fragment's package-private fields, then puts
 * debouncing click listeners on five more views that all forward to handleClick. unbind clears
 * those four fields again. bind must run before the fragment touches any of those fields, and
 * findRequiredView fails at bind time if an id is missing from the inflated layout.
 */
package com.zalvafen.wisdomcloud.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.custom.CustomViewPager;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The bound T extends HomeFragment so the binder can assign the fragment's package-private view
 * fields and call handleClick directly.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder,final T t,Object source) {
        View view;
        // The string argument only describes the target in the error raised when the view is
        // absent.
        view =  finder.findRequiredView(source, R.id.vf_notice_scroll,"field 'viewFlipper'");
        t.viewFlipper =  finder.castView(view, R.id.vf_notice_scroll,"field 'viewFlipper'");
        view =  finder.findRequiredView(source, R.id.custom_viewpager_banner,"field 'customViewPagerBanner'");
        t.customViewPager = finder.castView(view, R.id.custom_viewpager_banner,"field 'customViewPagerBanner'");
        view =  finder.findRequiredView(source, R.id.rv_home_goods,"field 'rv_home_goods'");
        t.goodsRecyclerView = finder.castView(view, R.id.rv_home_goods,"field 'rv_home_goods'");
        view =  finder.findRequiredView(source, R.id.sv_home,"field 'sv_home'");
        t.scrollView = finder.castView(view, R.id.sv_home,"field 'sv_home'");
        view =  finder.findRequiredView(source, R.id.tv_goods_more,"method 'onViewClicked'");
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, so handleClick runs once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { t.handleClick(v); } });
        view =  finder.findRequiredView(source, R.id.tv_news_more,"method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { t.handleClick(v); } });
        view =  finder.findRequiredView(source, R.id.ll_home_3d,"method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { t.handleClick(v); } });
        view =  finder.findRequiredView(source, R.id.ll_home_servicer,"method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { t.handleClick(v); } });
        view =  finder.findRequiredView(source, R.id.iv_home_znzw,"method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { t.handleClick(v); } });
    }
    @Override
    public void unbind(T t) {
        // Only the four field references are cleared; the click listeners stay attached to their
        // views.
        t.viewFlipper = null;
        t.customViewPager = null;
        t.goodsRecyclerView = null;
        t.scrollView = null;
    }
}
