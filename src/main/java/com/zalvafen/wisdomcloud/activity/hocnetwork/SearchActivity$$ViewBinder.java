/*
 * Connects SearchActivity to its layout. bind looks up each required view by id in source, casts
 * it into the activity's package-visible fields, and attaches debounced click listeners that all
 * forward to onViewClicked, which tells the views apart by id. unbind only nulls the four fields;
 * the listeners stay on the views.
 */
package com.zalvafen.wisdomcloud.activity.hocnetwork;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.searchEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_title_family, "field 'mEtTitle'"),
        R.id.et_title_family, "field 'mEtTitle'");
    // The search-button view is fetched once and used both for the field and for its click
    // listener, so the description string names both uses.
    View view = (View) finder.findRequiredView(source, R.id.rl_search_right, "field 'mBtSearchRight' and method 'onViewClicked'");
    target.searchButton = (RelativeLayout) finder.castView(view, R.id.rl_search_right, "field 'mBtSearchRight'");
    // ButterKnife's DebouncingOnClickListener ignores further taps until the current one has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.historyListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_search_history, "field 'mLvSearchHistory'"),
        R.id.lv_search_history, "field 'mLvSearchHistory'");
    target.apartmentRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_Apartment, "field 'mRecyclerviewApartment'"),
        R.id.recyclerview_Apartment, "field 'mRecyclerviewApartment'");
    ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    ((View) finder.findRequiredView(source, R.id.iv_del_all, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the views keep their listeners, which still hold target.
    target.searchEditText = null;
    target.searchButton = null;
    target.historyListView = null;
    target.apartmentRecyclerView = null;
  }
}
