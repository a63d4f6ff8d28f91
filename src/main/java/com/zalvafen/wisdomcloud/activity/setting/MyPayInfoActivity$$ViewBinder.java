/*
 * Binds the payment-info screen's views to MyPayInfoActivity fields and connects its clickable
 * views to one handler. bind looks up each view id in the source, casts it to the field's widget
 * type and stores it on the target. Nine views get a DebouncingOnClickListener that passes the
 * clicked view to target.onViewClicked, which tells them apart by id. unbind clears the fifteen
 * stored fields. bind has to run before the activity uses any of those fields, and the activity
 * calls it right after setContentView.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.wheel.WheelView;

import butterknife.internal.DebouncingOnClickListener;

public class MyPayInfoActivity$$ViewBinder<T extends MyPayInfoActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails when the id is not in the layout, and castView fails when the found
     * view is not the expected widget type. The quoted description is what those errors report, so
     * it should match the field or method being bound.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each setOnClickListener below attaches to the
        // view found just before it, not to a stored field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.et_user_code, "field 'et_user_code'");
        target.idCardEdit = (EditText) finder.castView(view, R.id.et_user_code, "field 'et_user_code'");
        view = (View) finder.findRequiredView(source, R.id.et_username, "field 'et_username'");
        target.nameEdit = (EditText) finder.castView(view, R.id.et_username, "field 'et_username'");
        // This edit text is both stored and clickable: tapping it opens the branch picker through
        // onViewClicked instead of only taking typed input.
        view = (View) finder.findRequiredView(source, R.id.et_bank_address, "field 'et_bank_address' and method 'onViewClicked'");
        target.branchNameEdit = (EditText) finder.castView(view, R.id.et_bank_address, "field 'et_bank_address'");
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // one has been handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_bank_code, "field 'et_bank_code'");
        target.bankAccountEdit = (EditText) finder.castView(view, R.id.et_bank_code, "field 'et_bank_code'");
        view = (View) finder.findRequiredView(source, R.id.et_bank_name, "field 'et_bank_name' and method 'onViewClicked'");
        target.bankNameEdit = (EditText) finder.castView(view, R.id.et_bank_name, "field 'et_bank_name'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // A click on the submit button runs the field checks and the update request in
        // onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.bt_ok, "field 'bt_ok' and method 'onViewClicked'");
        target.okButton = (Button) finder.castView(view, R.id.bt_ok, "field 'bt_ok'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_titlename, "field 'tv_titlename'");
        target.titleText = (TextView) finder.castView(view, R.id.tv_titlename, "field 'tv_titlename'");
        // The first three wheels carry the province, city and bank choices in that order.
        // wv_yinghang holds the branch list that the search box filters.
        view = (View) finder.findRequiredView(source, R.id.wheelview1, "field 'wheelView1'");
        target.provinceWheel = (WheelView) finder.castView(view, R.id.wheelview1, "field 'wheelView1'");
        view = (View) finder.findRequiredView(source, R.id.wheelview2, "field 'wheelView2'");
        target.cityWheel = (WheelView) finder.castView(view, R.id.wheelview2, "field 'wheelView2'");
        view = (View) finder.findRequiredView(source, R.id.wheelview3, "field 'wheelView3'");
        target.bankWheel = (WheelView) finder.castView(view, R.id.wheelview3, "field 'wheelView3'");
        view = (View) finder.findRequiredView(source, R.id.wv_yinghang, "field 'wv_yinghang'");
        target.branchWheel = (WheelView) finder.castView(view, R.id.wv_yinghang, "field 'wv_yinghang'");
        view = (View) finder.findRequiredView(source, R.id.ll_diqu, "field 'll_diqu'");
        target.regionLayout = (LinearLayout) finder.castView(view, R.id.ll_diqu, "field 'll_diqu'");
        view = (View) finder.findRequiredView(source, R.id.ll_yinhang, "field 'll_yinhang'");
        target.branchLayout = (LinearLayout) finder.castView(view, R.id.ll_yinhang, "field 'll_yinhang'");
        view = (View) finder.findRequiredView(source, R.id.et_bank_search, "field 'et_bank_search'");
        target.searchEdit = (EditText) finder.castView(view, R.id.et_bank_search, "field 'et_bank_search'");
        view = (View) finder.findRequiredView(source, R.id.tv_btn_search, "field 'tv_btn_search' and method 'onViewClicked'");
        target.searchButton = (TextView) finder.castView(view, R.id.tv_btn_search, "field 'tv_btn_search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The next five views are bound only for clicks and keep no field: back, plus the cancel
        // and confirm actions of the region and branch pickers.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_dq_no, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_dq_ok, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_bank_no, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_bank_ok, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Only the fields are cleared. The click listeners set in bind stay on their views and still
     * point at the target.
     */
    @Override
    public void unbind(T target) {
        target.idCardEdit = null;
        target.nameEdit = null;
        target.branchNameEdit = null;
        target.bankAccountEdit = null;
        target.bankNameEdit = null;
        target.okButton = null;
        target.titleText = null;
        target.provinceWheel = null;
        target.cityWheel = null;
        target.bankWheel = null;
        target.branchWheel = null;
        target.regionLayout = null;
        target.branchLayout = null;
        target.searchEdit = null;
        target.searchButton = null;
    }
}
