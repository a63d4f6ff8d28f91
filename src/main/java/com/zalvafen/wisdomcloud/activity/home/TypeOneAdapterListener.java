/*
 * Binds the top-level category rows of a GoodsFragment and handles taps on them, working on the
 * fragment's package-private fields through the fragment field. Binding the selected row refills
 * typeTwoData with its sub-categories and moves rv_type_two down beside that row. A tap selects
 * exactly one row and makes it the category filter, with sub-category, sort and keyword cleared,
 * then requests goods.
 */
package com.zalvafen.wisdomcloud.activity.home;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.adapter.BasicAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.utils.Utils;

class TypeOneAdapterListener implements BasicAdapter.AdapterListener {
    /**
     * Must be set to the owning fragment before the first bind, since every access goes through
     * it.
     */
    GoodsFragment fragment;

    @Override
    public void bind(BasicAdapter.MyBaseViewHolder holder, final int position) {
        final TextView tv_typeName = (TextView)holder.findView(R.id.tv_type_one_text);
        tv_typeName.setText(fragment.typeOneData.get(position).getClassifyName());
        if (fragment.typeOneData.get(position).isSelect()){
            tv_typeName.setBackgroundResource(R.color.type_one_bg);
            tv_typeName.setTextColor(Color.parseColor("#FFFFFF"));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // The top margin is the row-height dimen times the row index, e.g. row 3 puts the
            // sub-list 3 × y37 down, level with the selected row.
            params.setMargins(0,fragment.getResources().getDimensionPixelSize(R.dimen.y37)*position,0,0);

            fragment.rv_type_two.setLayoutParams(params);

            // Subtypes are refilled on every bind of the selected row, and their list is told at
            // once, as GoodsTypeActivity does. The redraw of this list is posted so it runs after this bind.
            fragment.typeTwoData.clear();
            fragment.typeTwoData.addAll(fragment.typeOneData.get(position).getTwoClassifyData());
            fragment.typeTwoAdapter.notifyDataSetChanged();
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    fragment.rv_type_one.invalidate();
                }
            });
        }else {
            tv_typeName.setBackgroundResource(R.color.color_white);
            tv_typeName.setTextColor(Color.parseColor("#333333"));
        }
        tv_typeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //根据点击事件更改关键词搜关联数据
                fragment.typeId = fragment.typeOneData.get(position).getClassifyId() + "";
                fragment.subTypeId = "";
                fragment.orderBy = "";
                fragment.searchKeyword = "";
                fragment.goodsPresenter.getGoodsByType(fragment, fragment.typeId, fragment.subTypeId, fragment.searchKeyword, fragment.orderBy, fragment.rangeFilter, fragment.labelIds, MyApplication.loginType);
                // Every flag is cleared before the tapped one is set, so only one row stays
                // selected.
                for (int i = 0; i < fragment.typeOneData.size(); i++){
                    fragment.typeOneData.get(i).setSelect(false);
                }
                fragment.typeOneData.get(position).setSelect(true);
                fragment.typeOneAdapter.notifyDataSetChanged();
            }
        });
    }
}
