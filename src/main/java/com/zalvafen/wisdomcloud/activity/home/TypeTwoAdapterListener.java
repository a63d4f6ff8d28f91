/*
 * Binds the sub-category cells of a GoodsFragment's category panel from typeTwoData, which
 * TypeOneAdapterListener fills. Cells are spaced in rows of four by position and show their name
 * and image. A tap hides the panel and requests goods for that sub-category, changing only
 * subTypeId and keeping the fragment's typeId, keyword, sort and region filters.
 */
package com.zalvafen.wisdomcloud.activity.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.adapter.BasicAdapter;
import com.zalvafen.wisdomcloud.application.MyApplication;

import com.bumptech.glide.Glide;

class TypeTwoAdapterListener implements BasicAdapter.AdapterListener {
    /**
     * Must be set to the owning fragment before binding; the listener reads its data and writes
     * its filter field.
     */
    GoodsFragment fragment;

    @Override
    public void bind(BasicAdapter.MyBaseViewHolder holder, final int position) {
        final RelativeLayout rl_root = (RelativeLayout) holder.findView(R.id.rl_root);
        //设置边距
        if(position%4==0){
            ViewGroup.MarginLayoutParams ls = (ViewGroup.MarginLayoutParams)rl_root.getLayoutParams();
            ls.setMargins(fragment.getResources().getDimensionPixelSize(R.dimen.x14),fragment.getResources().getDimensionPixelSize(R.dimen.x7),fragment.getResources().getDimensionPixelSize(R.dimen.x7),fragment.getResources().getDimensionPixelSize(R.dimen.x7));
            rl_root.requestLayout();
        }
        if(position%4==1){
            ViewGroup.MarginLayoutParams ls = (ViewGroup.MarginLayoutParams)rl_root.getLayoutParams();
            ls.setMargins(fragment.getResources().getDimensionPixelSize(R.dimen.x7),fragment.getResources().getDimensionPixelSize(R.dimen.x7),fragment.getResources().getDimensionPixelSize(R.dimen.x7),fragment.getResources().getDimensionPixelSize(R.dimen.x7));
            rl_root.requestLayout();
        }
        if(position%4==2){
            ViewGroup.MarginLayoutParams ls = (ViewGroup.MarginLayoutParams)rl_root.getLayoutParams();
            ls.setMargins(fragment.getResources().getDimensionPixelSize(R.dimen.x7),fragment.getResources().getDimensionPixelSize(R.dimen.x7),fragment.getResources().getDimensionPixelSize(R.dimen.x7),fragment.getResources().getDimensionPixelSize(R.dimen.x7));
            rl_root.requestLayout();
        }
        if(position%4==3){
            ViewGroup.MarginLayoutParams ls = (ViewGroup.MarginLayoutParams)rl_root.getLayoutParams();
            ls.setMargins(fragment.getResources().getDimensionPixelSize(R.dimen.x7),fragment.getResources().getDimensionPixelSize(R.dimen.x7),fragment.getResources().getDimensionPixelSize(R.dimen.x14),fragment.getResources().getDimensionPixelSize(R.dimen.x7));
            rl_root.requestLayout();
        }
        ImageView imageView = (ImageView) holder.findView(R.id.iv_type_two_img);
        TextView tv_textName = (TextView) holder.findView(R.id.tv_type_two_name);
        tv_textName.setText(fragment.typeTwoData.get(position).getTwoClassifyName());
        // The image is loaded again on every bind, with placeholder and error images, so a reused
        // cell gets this row's picture.
        Glide.with(fragment.getContext()).load(fragment.typeTwoData.get(position).getTwoClassifyImage())
                .placeholder(R.mipmap.img_loading)
                .error(R.mipmap.img_load_err)
                .into(imageView);
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //根据点击事件更改关键词搜关联数据
                fragment.ll_type_panl.setVisibility(View.GONE);
                fragment.subTypeId = fragment.typeTwoData.get(position).getTwoClassifyId();
                fragment.goodsPresenter.getGoodsByType(fragment, fragment.typeId, fragment.subTypeId, fragment.searchKeyword, fragment.orderBy, fragment.rangeFilter, fragment.labelIds, MyApplication.loginType);
            }
        });
    }
}
