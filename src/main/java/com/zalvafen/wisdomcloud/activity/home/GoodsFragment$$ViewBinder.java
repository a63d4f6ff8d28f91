/*
 * Wires the views of the goods list layout into a GoodsFragment and routes their clicks to it,
 * following the ButterKnife binder contract. bind looks up each id in the source view, casts it to
 * the field's type and stores it on the target. Views that also take clicks get a
 * DebouncingOnClickListener that forwards to the target's single onViewClicked(View), which tells
 * the views apart by id. Some ids are looked up only to attach a click handler and get no field.
 * unbind clears the stored fields so the fragment stops holding its views, and bind must have run
 * before the fragment touches any of them.
 */
package com.zalvafen.wisdomcloud.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Typed on T extends GoodsFragment so bind and unbind can assign the fragment's package-private
 * fields directly; that access works only because this class sits in the fragment's package.
 */
public class GoodsFragment$$ViewBinder<T extends GoodsFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every id here is required: findRequiredView fails with the quoted description when the id is
     * absent from source, and castView fails the same way when the view is not of the field's
     * type, so a layout that drops or retypes one of these ids stops binding at that view.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each find, cast and optional listener group
        // must stay together; the listener is attached to whatever view the local holds at that
        // moment.
        View view;
        view = (View) finder.findRequiredView(source, R.id.recyclerview_quarters, "field 'mRecyclerViewQuarters'");
        target.mRecyclerViewQuarters = (RecyclerView) finder.castView(view, R.id.recyclerview_quarters, "field 'mRecyclerViewQuarters'");
        view = (View) finder.findRequiredView(source, R.id.et_goods_search, "field 'et_goods_search'");
        target.et_goods_search = (EditText) finder.castView(view, R.id.et_goods_search, "field 'et_goods_search'");
        view = (View) finder.findRequiredView(source, R.id.tv_integral_all, "field 'tv_integral_all'");
        target.tv_integral_all = (TextView) finder.castView(view, R.id.tv_integral_all, "field 'tv_integral_all'");
        view = (View) finder.findRequiredView(source, R.id.tv_integral_fenxiang, "field 'tv_integral_fenxiang'");
        target.tv_integral_fenxiang = (TextView) finder.castView(view, R.id.tv_integral_fenxiang, "field 'tv_integral_fenxiang'");
        view = (View) finder.findRequiredView(source, R.id.tv_integral_qiangdao, "field 'tv_integral_qiangdao'");
        target.tv_integral_qiangdao = (TextView) finder.castView(view, R.id.tv_integral_qiangdao, "field 'tv_integral_qiangdao'");
        view = (View) finder.findRequiredView(source, R.id.tv_integral_yuyue, "field 'tv_integral_yuyue'");
        target.tv_integral_yuyue = (TextView) finder.castView(view, R.id.tv_integral_yuyue, "field 'tv_integral_yuyue'");
        view = (View) finder.findRequiredView(source, R.id.tv_integral_jifeng, "field 'tv_integral_jifeng'");
        target.tv_integral_jifeng = (TextView) finder.castView(view, R.id.tv_integral_jifeng, "field 'tv_integral_jifeng'");
        view = (View) finder.findRequiredView(source, R.id.tv_integral_shaixuan, "field 'tv_integral_shaixuan'");
        target.tv_integral_shaixuan = (TextView) finder.castView(view, R.id.tv_integral_shaixuan, "field 'tv_integral_shaixuan'");
        // The description names both the field and onViewClicked because this view feeds both; the
        // text only shows up in the failure message.
        view = (View) finder.findRequiredView(source, R.id.ll_type_panl, "field 'll_type_panl' and method 'onViewClicked'");
        target.ll_type_panl = (LinearLayout) finder.castView(view, R.id.ll_type_panl, "field 'll_type_panl'");
        // DebouncingOnClickListener ignores further clicks, on any debounced view, until a
        // re-enable it posts to the view's message queue has run, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; onViewClicked switches on its id, so the listener
                // carries no per-view logic of its own.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rv_type_one, "field 'rv_type_one'");
        target.rv_type_one = (RecyclerView) finder.castView(view, R.id.rv_type_one, "field 'rv_type_one'");
        view = (View) finder.findRequiredView(source, R.id.rv_type_two, "field 'rv_type_two'");
        target.rv_type_two = (RecyclerView) finder.castView(view, R.id.rv_type_two, "field 'rv_type_two'");
        view = (View) finder.findRequiredView(source, R.id.tv_type_all, "field 'tv_type_all' and method 'onViewClicked'");
        target.tv_type_all = (TextView) finder.castView(view, R.id.tv_type_all, "field 'tv_type_all'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_good_search, "field 'tv_good_search' and method 'onViewClicked'");
        target.tv_good_search = (TextView) finder.castView(view, R.id.tv_good_search, "field 'tv_good_search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a click handler; the fragment only swaps this image when a sort tab is
        // picked.
        view = (View) finder.findRequiredView(source, R.id.iv_goods_jiage, "field 'iv_goods_jiage'");
        target.iv_goods_jiage = (ImageView) finder.castView(view, R.id.iv_goods_jiage, "field 'iv_goods_jiage'");
        // This view gets a click handler, but onViewClicked has no case for its id, so its clicks
        // change nothing there.
        view = (View) finder.findRequiredView(source, R.id.iv_goods_exp_show, "field 'iv_goods_exp_show' and method 'onViewClicked'");
        target.iv_goods_exp_show = (ImageView) finder.castView(view, R.id.iv_goods_exp_show, "field 'iv_goods_exp_show'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clicking this layout itself hides it through onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.rl_search_all, "field 'rl_search_all' and method 'onViewClicked'");
        target.rl_search_all = (RelativeLayout) finder.castView(view, R.id.rl_search_all, "field 'rl_search_all'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_quanguo, "field 'tv_quanguo' and method 'onViewClicked'");
        target.tv_quanguo = (TextView) finder.castView(view, R.id.tv_quanguo, "field 'tv_quanguo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_quansheng, "field 'tv_quansheng' and method 'onViewClicked'");
        target.tv_quansheng = (TextView) finder.castView(view, R.id.tv_quansheng, "field 'tv_quansheng'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rv_lable, "field 'rv_lable'");
        target.rv_lable = (RecyclerView) finder.castView(view, R.id.rv_lable, "field 'rv_lable'");
        view = (View) finder.findRequiredView(source, R.id.tv_chongzhi, "field 'tv_chongzhi' and method 'onViewClicked'");
        target.tv_chongzhi = (TextView) finder.castView(view, R.id.tv_chongzhi, "field 'tv_chongzhi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_queren, "field 'tv_queren' and method 'onViewClicked'");
        target.tv_queren = (TextView) finder.castView(view, R.id.tv_queren, "field 'tv_queren'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the ids are bound for clicks only: no field is assigned, so unbind has
        // nothing to clear for them.
        view = (View)finder.findRequiredView(source, R.id.iv_goods_search, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The six tab rows go to onViewClicked, which maps each one to a tab index from 0 to 5;
        // the tv_integral_* text fields bound above are what the fragment recolours for the chosen
        // tab.
        view = (View)finder.findRequiredView(source, R.id.ll_integral_all, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.ll_integral_qiandao, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.ll_integral_yuyue, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.ll_integral_fenxiang, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.ll_integral_jifeng, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.ll_integral_shaixuan, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls every field that bind assigned, in the same order, so a field added to bind needs a
     * matching line here; the click listeners are left on the views.
     */
    @Override
    public void unbind(T target) {
        target.mRecyclerViewQuarters = null;
        target.et_goods_search = null;
        target.tv_integral_all = null;
        target.tv_integral_fenxiang = null;
        target.tv_integral_qiangdao = null;
        target.tv_integral_yuyue = null;
        target.tv_integral_jifeng = null;
        target.tv_integral_shaixuan = null;
        target.ll_type_panl = null;
        target.rv_type_one = null;
        target.rv_type_two = null;
        target.tv_type_all = null;
        target.tv_good_search = null;
        target.iv_goods_jiage = null;
        target.iv_goods_exp_show=null;
        target.rl_search_all=null;
        target.tv_quanguo=null;
        target.tv_quansheng=null;
        target.rv_lable=null;
        target.tv_chongzhi=null;
        target.tv_queren=null;
    }
}
