/*
 * Binds GiftFragment's list view. bind finds lv_googs_gift_list in the inflated view and stores it
 * as giftList, and unbind sets that field back to null.
 */
package com.zalvafen.wisdomcloud.activity.goods;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

/**
 * 自动生成的Butterknife 代码 - 请勿手动修改
 */
public class GiftFragment$$ViewBinder<T extends GiftFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_googs_gift_list, "field 'lv_googs_gift_list'");
        target.giftList = finder.castView(view, R.id.lv_googs_gift_list, "field 'lv_googs_gift_list'");
    }

    @Override
    public void unbind(T target) {
        target.giftList = null;
    }
}
