/*
 * Connects MyOrderIncomeActivity to its layout. bind stores the required income list view in
 * target.incomeList, failing at bind time if the id is missing or of another type, and routes menu
 * icon clicks through a debouncing listener to onViewClicked. unbind clears the list field.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MyOrderIncomeActivity$$ViewBinder<T extends com.zalvafen.wisdomcloud.activity.setting.MyOrderIncomeActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.lv_my_orderincome_list, "field 'lv_my_orderincome_list'"), R.id.lv_my_orderincome_list, "field 'lv_my_orderincome_list'");
    target.incomeList = (ListView) view;
    view = (View) finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'"); view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(final T target) {
    target.incomeList = null;
  }
}
