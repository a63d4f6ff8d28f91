/*
 * Grid adapter for a scene's goods that also opens the goods detail screen. It reuses
 * ChildGoodsAdapter's ViewHolder and the item_goods_child layout to show each item's image, name
 * and price. A tap on the whole cell or on the tag view stores a new GoodList carrying the goods
 * id in the static MyApplication.goodsList and then starts GoodsDetailedActivity. The goods id
 * travels only in that static field, not in the intent. ChangJingAdapter creates one of these for
 * each bound scene row that has goods.
 */
package com.zalvafen.wisdomcloud.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.goods.GoodsDetailedActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsJavabean;
import com.zalvafen.wisdomcloud.javabeen.main.GoodsOfSceneBean;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

public class GoodsGridViewAdapter extends BaseAdapter {

	private List<GoodsOfSceneBean> goods = new ArrayList<GoodsOfSceneBean>();
	private Activity activity;
	private int type = 0;;

	/**
	 * The list is kept as passed, and getCount does not check it for null, so callers pass a
	 * non-null list; ChangJingAdapter does so after its own null check.
	 */
	public GoodsGridViewAdapter(Activity activity, List<GoodsOfSceneBean> goods, int type) {
		this.activity = activity;
		this.goods = goods;
		this.type = type;
	}

	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Sharing ChildGoodsAdapter's holder works only because both adapters inflate
		// item_goods_child.
		ChildGoodsAdapter.ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_goods_child, null, false);
			holder = new ChildGoodsAdapter.ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ChildGoodsAdapter.ViewHolder) convertView.getTag();
		}
		final GoodsOfSceneBean goodsOfScene = goods.get(position);

		if (goods != null && goods.size() > 0) {
			Glide.with(activity).load(goodsOfScene.getGoodsImage()).error(R.mipmap.img_load_err).centerCrop().into(holder.goodsImage);
			holder.goodsName.setText(goodsOfScene.getGoodsName());
			holder.goodsPrice.setText(goodsOfScene.getGoodsPrice() + "");
		}

		holder.goodsTag.setOnClickListener(new View.OnClickListener() {
			// goods.get(position) is read when the tap happens, so the id comes from whatever item
			// is at that index at that moment.
			@Override
			public void onClick(View v) {
				MyApplication.goodsList = new GoodsJavabean.GoodList();
				MyApplication.goodsList.setGoodId(goods.get(position).getGoodsId());
				MyApplication.goodsList.setExpShow(0);
				Intent intent = new Intent(activity, GoodsDetailedActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("0", "");
				intent.putExtras(bundle);
				activity.startActivity(intent);
			}
		});
		// A tap on the whole cell does the same as a tap on the tag view.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyApplication.goodsList = new GoodsJavabean.GoodList();
				MyApplication.goodsList.setGoodId(goods.get(position).getGoodsId());
				MyApplication.goodsList.setExpShow(0);
				Intent intent = new Intent(activity, GoodsDetailedActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("0", "");
				intent.putExtras(bundle);
				activity.startActivity(intent);
			}
		});
		return convertView;
	}

	static class ViewHolder {
	}
}
