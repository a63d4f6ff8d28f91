/*
 * Adapter for a scene's goods, showing each GoodsOfSceneBean's image, name and price in one cell.
 * getView recycles cells through ViewHolder, which is kept in the view tag. GoodsGridViewAdapter
 * also reuses that ViewHolder, because both adapters inflate the same item_goods_child layout.
 */
package com.zalvafen.wisdomcloud.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.javabeen.main.GoodsOfSceneBean;

import java.util.List;

import com.bumptech.glide.Glide;

public class ChildGoodsAdapter extends BaseAdapter{

private 	List<GoodsOfSceneBean> goods;
private   Activity activity;

	@Override
	public int getCount() {
		// A null list is reported as zero rows, so no cells are requested for it.
		return goods == null ? 0 : goods.size();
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
		ViewHolder  holder;
		if (convertView==null)
		{
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_goods_child, null, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		final GoodsOfSceneBean goodsOfScene = goods.get(position);

		if (goods!=null&&goods.size()>0)
		{
			Glide.with(activity).load(goodsOfScene.getGoodsImage())
					.error(R.mipmap.img_load_err).centerCrop().into(holder.goodsImage);
			holder.goodsName.setText(goodsOfScene.getGoodsName());
			// Appending an empty string turns the price into a String, so setText shows it as text
			// instead of treating an int as a resource id.
			holder.goodsPrice.setText(goodsOfScene.getGoodsPrice()+"");
		}

		holder.goodsTag.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		return convertView;
	}

	/**
	 * Static and package-private so GoodsGridViewAdapter can build it too; it holds the four child
	 * views found once per inflated cell.
	 */
	static class ViewHolder{

		final TextView goodsName;
		final TextView goodsPrice;
		final TextView goodsTag;
		final ImageView goodsImage;
		public ViewHolder(View convertView) {
			goodsImage = (ImageView) convertView.findViewById(R.id.img_goods);
			goodsName = (TextView) convertView.findViewById(R.id.tv_goodds_name);
			goodsPrice = (TextView) convertView.findViewById(R.id.tv_goods_price);
			goodsTag = (TextView) convertView.findViewById(R.id.tv_good_gm);
		}
	}
}
