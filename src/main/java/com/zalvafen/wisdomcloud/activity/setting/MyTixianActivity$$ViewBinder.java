/*
 * Connects MyTixianActivity to its layout. bind looks up eleven views by id and stores each in its
 * activity field. It then attaches a click listener to six further ids, each forwarding to
 * onViewClicked, which tells them apart by view id. unbind sets the eleven view fields back to
 * null and leaves the click listeners on the views.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MyTixianActivity$$ViewBinder<T extends MyTixianActivity> implements ButterKnife.ViewBinder<T> {
    public MyTixianActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView requires the id to exist in the bound layout. castView then checks that
        // the view fits the field's type, so a mismatch fails during bind rather than at first
        // use. The quoted string only labels the target in error messages.
        target.shouyiList = finder.castView((View)finder.findRequiredView(source, R.id.lv_shouyi, "field 'mListView1'"), R.id.lv_shouyi, "field 'mListView1'");
        target.firstAmountView = finder.castView((View)finder.findRequiredView(source, R.id.tv_fist_jinge, "field 'tv_fist_jinge'"), R.id.tv_fist_jinge, "field 'tv_fist_jinge'");
        target.firstTimeView = finder.castView((View)finder.findRequiredView(source, R.id.tv_fist_time, "field 'tv_fist_time'"), R.id.tv_fist_time, "field 'tv_fist_time'");
        target.extractableAmountView = finder.castView((View)finder.findRequiredView(source, R.id.tv_tixian_jinge, "field 'tv_tixian_jinge'"), R.id.tv_tixian_jinge, "field 'tv_tixian_jinge'");
        target.totalAmountView = finder.castView((View)finder.findRequiredView(source, R.id.tv_leiji_jinge, "field 'tv_leiji_jinge'"), R.id.tv_leiji_jinge, "field 'tv_leiji_jinge'");
        // progressList and recordListView are different list types, a RecyclerView and a ListView,
        // even though both ids start with rv_.
        target.progressList = finder.castView((View)finder.findRequiredView(source, R.id.rv_tixian_jindu, "field 'rv_tixian_jindu'"), R.id.rv_tixian_jindu, "field 'rv_tixian_jindu'");
        target.recordListView = finder.castView((View)finder.findRequiredView(source, R.id.rv_tixian_record, "field 'rv_tixian_record'"), R.id.rv_tixian_record, "field 'rv_tixian_record'");
        target.statusView = finder.castView((View)finder.findRequiredView(source, R.id.tv_tixian_staut, "field 'tv_tixian_staut'"), R.id.tv_tixian_staut, "field 'tv_tixian_staut'");
        target.successCountView = finder.castView((View)finder.findRequiredView(source, R.id.tv_tixian_num, "field 'tv_tixian_num'"), R.id.tv_tixian_num, "field 'tv_tixian_num'");
        target.successAmountView = finder.castView((View)finder.findRequiredView(source, R.id.tv_leiji_tixian_jinge, "field 'tv_leiji_tixian_jinge'"), R.id.tv_leiji_tixian_jinge, "field 'tv_leiji_tixian_jinge'");
        target.progressPanel = finder.castView((View)finder.findRequiredView(source, R.id.rv_tixianjindu_panl, "field 'rv_tixianjindu_panl'"), R.id.rv_tixianjindu_panl, "field 'rv_tixianjindu_panl'");
        // The one view variable is reused for all six click targets. Each target gets its own
        // debouncing listener, and all of them call the same onViewClicked.
        View view = (View)finder.findRequiredView(source, R.id.iv_mainn_servicer, "method \'onViewClicked\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back icon shares its id with the one on the income detail screen, and both
        // activities finish on it.
        view = (View)finder.findRequiredView(source, R.id.iv_main_menu, "method \'onViewClicked\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.ll_tixian_jingdu, "method \'onViewClicked\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.ll_changjian_wenti, "method \'onViewClicked\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_tixian_guize, "method \'onViewClicked\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The withdraw button's click is handled entirely in onViewClicked, which checks the card
        // info and the amount before leaving the screen.
        view = (View)finder.findRequiredView(source, R.id.bt_tixian, "method \'onViewClicked\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.shouyiList = null;
        target.firstAmountView = null;
        target.firstTimeView = null;
        target.extractableAmountView = null;
        target.totalAmountView = null;
        target.progressList = null;
        target.recordListView = null;
        target.statusView = null;
        target.successCountView = null;
        target.successAmountView = null;
        target.progressPanel = null;
    }
}
