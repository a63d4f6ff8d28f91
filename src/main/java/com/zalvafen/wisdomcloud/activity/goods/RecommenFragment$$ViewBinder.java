/*
 * Binds RecommenFragment's three recommendation image views and its RecyclerView from the inflated
 * fragment view into the fragment's fields, and unbind nulls all four again. Each lookup uses
 * findRequiredView, so binding throws if fragment_tuijian lacks any of these ids. No click
 * handlers are attached.
 */
package com.zalvafen.wisdomcloud.activity.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

public class RecommenFragment$$ViewBinder<T extends RecommenFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.recommendImage1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tuijian1, "field 'iv_tuijian1'"), R.id.iv_tuijian1, "field 'iv_tuijian1'");
        target.recommendImage2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tuijian2, "field 'iv_tuijian2'"), R.id.iv_tuijian2, "field 'iv_tuijian2'");
        target.recommendImage3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tuijian3, "field 'iv_tuijian3'"), R.id.iv_tuijian3, "field 'iv_tuijian3'");
        target.recommendRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_tuijian, "field 'recyclerview_tuijian'"), R.id.recyclerview_tuijian, "field 'recyclerview_tuijian'");
    }

    /**
     * Runs when ButterKnife.unbind is called for the fragment; after it the four fields must not
     * be used.
     */
    @Override
    public void unbind(T target) {
        target.recommendImage1 = null;
        target.recommendImage2 = null;
        target.recommendImage3 = null;
        target.recommendRecyclerView = null;
    }

}
