/*
 * Connects a PackageFragment to its inflated layout. bind looks up each required view by id, casts
 * it to the field's widget type and stores it on the fragment, and unbind nulls those same fields.
 * Both buttons get a click listener that forwards to the fragment's onButtonClicked, which tells
 * them apart by view id.
 */
package com.zalvafen.wisdomcloud.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class PackageFragment$$ViewBinder<T extends PackageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is missing from the
        // layout, and castView reports a wrong widget type against the same description, so a
        // layout edit that drops or retypes one of these views breaks binding here.
        target.descriptionText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_taocanmiaoshu, "field 'txtTaocanmiaoshu'"), R.id.txt_taocanmiaoshu, "field 'txtTaocanmiaoshu'");
        target.packageRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_package, "field 'mRecyclerviewPackage'"), R.id.recyclerview_package, "field 'mRecyclerviewPackage'");
        target.packageListRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_package_list, "field 'mRecyclerviewPackageList'"), R.id.recyclerview_package_list, "field 'mRecyclerviewPackageList'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.bt_detail_equipment, "field 'mBtDetailEquipment' and method 'onViewClicked'");
        target.equipmentButton = (Button) finder.castView(view, R.id.bt_detail_equipment, "field 'mBtDetailEquipment'");
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // double tap reaches onButtonClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButtonClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bt_detail_package, "field 'mBtDetailPackage' and method 'onViewClicked'");
        target.packageButton = (Button) finder.castView(view, R.id.bt_detail_package, "field 'mBtDetailPackage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButtonClicked(clicked);
            }
        });
        target.popLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.pop_layout, "field 'mPopLayout'"), R.id.pop_layout, "field 'mPopLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same six fields that bind set, so the fragment keeps no views once its view
        // is destroyed.
        target.descriptionText = null;
        target.packageRecycler = null;
        target.packageListRecycler = null;
        target.equipmentButton = null;
        target.packageButton = null;
        target.popLayout = null;
    }
}
