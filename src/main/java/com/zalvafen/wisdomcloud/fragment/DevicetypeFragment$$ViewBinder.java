/*
 * Connects DevicetypeFragment's layout to its fields and its click handling. bind looks up each
 * view by id in source, casts it, and stores six of them on the target. It then routes clicks from
 * eight radio buttons to target.onFilterClick through debouncing listeners. unbind nulls the six
 * fields only, so the listeners stay on the views and keep their reference to the target.
 */
package com.zalvafen.wisdomcloud.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("ALL")
public class DevicetypeFragment$$ViewBinder<T extends DevicetypeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails if the id is absent, and castView fails on a type mismatch; either
    // error message names the quoted field or method.
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_device, "field 'mRecyclerviewDevice'"), R.id.recyclerview_device, "field 'mRecyclerviewDevice'");
    target.luyouRadioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radiogroup_luyou, "field 'mRadiogroupLuyou'"), R.id.radiogroup_luyou, "field 'mRadiogroupLuyou'");
    target.squareRadioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radiogroup_square, "field 'mRadiogroupSquare'"), R.id.radiogroup_square, "field 'mRadiogroupSquare'");
    // This view is both a stored field and a click source, so the same reference is cast for the
    // field and then given the listener.
    View view = (View) finder.findRequiredView(source, R.id.radiobutton_threehunred_below, "field 'mRadiobuttonThreehunredBelow' and method 'onViewClicked'");
    target.threeHundredBelowButton = (RadioButton) finder.castView(view, R.id.radiobutton_threehunred_below, "field 'mRadiobuttonThreehunredBelow'");
    // The debouncing listener ignores rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.radiobutton_luyou, "field 'mRadiobuttonLuyou' and method 'onViewClicked'");
    target.luyouButton = (RadioButton) finder.castView(view, R.id.radiobutton_luyou, "field 'mRadiobuttonLuyou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClick(v);
      }
    });
    target.luyouTopBg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_luyoutop_bg, "field 'mTvLuyoutopBg'"), R.id.tv_luyoutop_bg, "field 'mTvLuyoutopBg'");
    ((View) finder.findRequiredView(source, R.id.radiobutton_thousand, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClick(v);
      }
    });
    ((View) finder.findRequiredView(source, R.id.radiobutton_thousandup, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClick(v);
      }
    });
    ((View) finder.findRequiredView(source, R.id.radiobutton_fangda, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClick(v);
      }
    });
    ((View) finder.findRequiredView(source, R.id.radiobutton_dianli, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClick(v);
      }
    });
    ((View) finder.findRequiredView(source, R.id.radiobutton_wuxian, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClick(v);
      }
    });
    ((View) finder.findRequiredView(source, R.id.radiobutton_wangguan, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.luyouRadioGroup = null;
    target.squareRadioGroup = null;
    target.threeHundredBelowButton = null;
    target.luyouButton = null;
    target.luyouTopBg = null;
  }
}
