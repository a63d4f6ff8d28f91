/*
 * Connects the withdrawal-progress activity's layout to its fields and click handler. bind looks
 * up seven views by resource id, casts each to its field type and stores it on the target. It then
 * gives the back view and the service entry view a debouncing listener, and both listeners call
 * target.onViewClicked. The activity calls it through ButterKnife.bind(this) right after
 * setContentView, so the layout must already be inflated. unbind clears only the seven fields,
 * because the two clickable views are never kept in fields.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MyTixianJinDuActivity$$ViewBinder<T extends MyTixianJinDuActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the layout. The quoted description
        // appears only in that error message, which is why it names the layout id rather than the
        // Java field.
        view = (View) finder.findRequiredView(source, R.id.tv_jine, "field 'tv_jine'");
        target.amountText = (TextView) finder.castView(view, R.id.tv_jine, "field 'tv_jine'");
        view = (View) finder.findRequiredView(source, R.id.tv_bank, "field 'tv_bank'");
        target.bankText = (TextView) finder.castView(view, R.id.tv_bank, "field 'tv_bank'");
        view = (View) finder.findRequiredView(source, R.id.rv_tixian_jindu, "field 'rv_tixian_jindu'");
        target.progressRecycler = (RecyclerView) finder.castView(view, R.id.rv_tixian_jindu, "field 'rv_tixian_jindu'");
        view = (View) finder.findRequiredView(source, R.id.rv_tixian_record, "field 'rv_tixian_record'");
        target.recordRecycler = (RecyclerView) finder.castView(view, R.id.rv_tixian_record, "field 'rv_tixian_record'");
        view = (View) finder.findRequiredView(source, R.id.tv_tixian_staut, "field 'tv_tixian_staut'");
        target.statusText = (TextView) finder.castView(view, R.id.tv_tixian_staut, "field 'tv_tixian_staut'");
        view = (View) finder.findRequiredView(source, R.id.tv_tixian_num, "field 'tv_tixian_num'");
        target.successCountText = (TextView) finder.castView(view, R.id.tv_tixian_num, "field 'tv_tixian_num'");
        view = (View) finder.findRequiredView(source, R.id.tv_leiji_jinge, "field 'tv_leiji_jinge'");
        target.totalAmountText = (TextView) finder.castView(view, R.id.tv_leiji_jinge, "field 'tv_leiji_jinge'");
        // DebouncingOnClickListener ignores clicks that arrive before its re-enable runnable,
        // posted to the view, has run. A fast double tap therefore calls onViewClicked only once.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_home_servicer, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.amountText = null;
        target.bankText = null;
        target.progressRecycler = null;
        target.recordRecycler = null;
        target.statusText = null;
        target.successCountText = null;
        target.totalAmountText = null;
    }
}
