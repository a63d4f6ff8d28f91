/*
 * List adapter for scene rows, each showing the first scene image as a cover, a video icon when
 * the scene has a video, and a grid of the scene's goods. getView recycles rows through a
 * ViewHolder kept in the view tag and binds the bean at the position. A tap on goodImage flips the
 * bean's visible flag and refreshes the list, so the expanded state lives in the data rather than
 * in the recycled view. If an outside click listener was set, it receives taps on the video icon,
 * with the bean stored as the view tag.
 */
package com.zalvafen.wisdomcloud.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.javabeen.main.ChangJingBean;
import com.zalvafen.wisdomcloud.javabeen.main.GoodsOfSceneBean;
import com.zalvafen.wisdomcloud.widgets.HorizontalListView2;
import com.zalvafen.wisdomcloud.widgets.MyGridView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

public class ChangJingAdapter extends ArrayListAdapter<ChangJingBean.BodyBean.DataBean> implements View.OnClickListener
{
	private int state = 0;

	private Activity activity;

	private View.OnClickListener clickListener;

	public final int viewType = 1;

	public ChangJingAdapter(Activity activity)
	{
		super(activity);
		this.activity = activity;
	}

	@Override
	@SuppressLint("ResourceAsColor")
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final ViewHolder holder;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_changjing_list, null, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}


		final ChangJingBean.BodyBean.DataBean bean  = items.get(position);

		// Empty means no cover; a null URL taken from the first image is treated the same way by
		// the check below.
		String shopImage = "";
		if (bean.getImagesOfScene().size() > 0)
		{
			shopImage = bean.getImagesOfScene().get(0).getImageUrl();
		}
		if (shopImage != null&&!shopImage.equals(""))
		{
			Glide.with(activity).load(shopImage)
					.error(R.mipmap.img_load_err).centerCrop().into(holder.movieBg);
		}
		else
		{
			// Clearing the drawable keeps a recycled row from still showing an earlier row's
			// cover.
			holder.movieBg.setImageDrawable(null);
		}

		if (bean.getVideoOfScene()!=null&&!bean.getVideoOfScene().equals(""))
		{
			holder.movieImage.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.movieImage. setVisibility(View.GONE);
		}
		// Each bind gives the grid a new child adapter; when there are no goods, the adapter is
		// removed and the grid is hidden.
		List<GoodsOfSceneBean> goods = new ArrayList<GoodsOfSceneBean>();
		if (holder.goodsGrid!=null){
			goods = bean.getGoodsOfScene();
			if (goods != null&&goods.size()>0){
				holder.goodsGrid.setVisibility(View.VISIBLE);
				GoodsGridViewAdapter childGoodsAdapter = new GoodsGridViewAdapter(activity, goods,1);
				holder.goodsGrid.setAdapter(childGoodsAdapter);
			}else {
				holder.goodsGrid.setAdapter(null);
				holder.goodsGrid.setVisibility(View.GONE);
			}
		}

		// This runs after the goods check, so the flag decides the final visibility. For example,
		// a row with no goods but visible set to true ends up with its grid shown.
		if (bean.isVisible())
		{
			holder.goodsGrid.setVisibility(View.VISIBLE);
		}else
		{
			holder.goodsGrid.setVisibility(View.GONE);
		}
		if (clickListener!=null)
		{
			// The bean goes in the tag so the single shared listener can tell which scene's video
			// icon was tapped.
			holder.movieImage.setOnClickListener(clickListener);
			holder.movieImage.setTag(bean);

		}
		// Uses the position captured at bind time. The full notify redraws every row, so each
		// grid's visibility is applied again from its bean's flag.
		holder.goodImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (bean.isVisible())
				{
					items.get(position).setVisible(false);
					ChangJingAdapter. this.notifyDataSetChanged();
				}else
				{
					items.get(position).setVisible(true);
					ChangJingAdapter. this.notifyDataSetChanged();
				}
			}
		});

		return convertView;
	}

	/**
	 * Rows that are already drawn pick up the listener only on their next getView call.
	 */
	public void setOnClickListener(View.OnClickListener clickListener)
	{
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(View v)
	{

	}


	/**
	 * Finds the row's child views once per inflated row, so recycled rows reuse the same
	 * references.
	 */
	static class ViewHolder
	{
		final  HorizontalListView2 goodsList;
		final ImageView movieBg;
		final ImageView movieImage;
		final ImageView goodImage;
		final ViewPager viewPager;
		final MyGridView goodsGrid;

		public ViewHolder(View convertView)
		{

			viewPager = (ViewPager) convertView.findViewById(R.id.viewpager_d);
			goodsList = (HorizontalListView2) convertView.findViewById(R.id.list_goods);
			movieBg = (ImageView) convertView.findViewById(R.id.img_movie_bg);
			movieImage = (ImageView) convertView.findViewById(R.id.img_movie);
			goodImage = (ImageView) convertView.findViewById(R.id.img_good);
			goodsGrid = (MyGridView) convertView.findViewById(R.id.list_goods_gridview); 
		}
	}

}
