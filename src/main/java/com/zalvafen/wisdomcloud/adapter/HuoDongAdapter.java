/*
 * List adapter for activity rows, built from the same scene beans that ChangJingAdapter uses. Each
 * row loads the first scene image as a cover, shows a video icon when the bean has a video, and
 * wires a toggle that flips the bean's visible flag and refreshes the list. getView recycles rows
 * through a ViewHolder kept in the view tag. It takes its Context from the parent view because the
 * base constructor is given null.
 */
package com.zalvafen.wisdomcloud.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.javabeen.main.ChangJingBean;
import com.zalvafen.wisdomcloud.javabeen.main.GoodsOfSceneBean;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

public class HuoDongAdapter extends ArrayListAdapter<ChangJingBean.BodyBean.DataBean> implements View.OnClickListener
{

	private Activity activity;



	private View.OnClickListener clickListener;



	/**
	 * Passing null leaves the inherited context field null, so getView relies on
	 * parent.getContext() for inflating and loading images.
	 */
	protected HuoDongAdapter()
	{
		super(null);
	}

	@Override
	@SuppressLint("ResourceAsColor")
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final ViewHolder holder;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_huodong_list, null, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		final ChangJingBean.BodyBean.DataBean bean  = items.get(position);


		// Holds the cover image URL; it stays empty when the scene has no images.
		String clickAction = "";
		if (bean.getImagesOfScene().size() > 0)
		{
			clickAction = bean.getImagesOfScene().get(0).getImageUrl();
		}
		if (clickAction != null&&!clickAction.equals(""))
		{

			Glide.with(parent.getContext()).load(clickAction)
					.error(R.mipmap.img_load_err).centerCrop().into(holder.cover);
		}


		if (bean.getVideoOfScene()!=null&&!bean.getVideoOfScene().equals(""))
		{
			holder.videoIcon.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.videoIcon.setVisibility(View.GONE);
		}
		List<GoodsOfSceneBean> goods = new ArrayList<GoodsOfSceneBean>();

		if (clickListener!=null)

		{
			holder.videoIcon.setOnClickListener(clickListener);
			// The bean goes in the tag so the shared listener knows which scene's icon was tapped.
			holder.videoIcon.setTag(bean);

		}
		// Flips visible on the bean at the bound position, then notifies so every row is drawn
		// again.
		holder.toggleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (bean.isVisible())
				{
					items.get(position).setVisible(false);
					HuoDongAdapter. this.notifyDataSetChanged();
				}else
				{
					items.get(position).setVisible(true);
					HuoDongAdapter. this.notifyDataSetChanged();
				}
			}
		});

		return convertView;
	}

	public void setOnClickListener(View.OnClickListener clickListener)
	{
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(View v)
	{

	}


	/**
	 * Holds the cover, toggle and video icon views for one inflated row and is reused through the
	 * view tag.
	 */
	static class ViewHolder
	{


		ImageView cover;
		ImageView toggleButton;
		ImageView videoIcon;

		public ViewHolder(View convertView)
		{
		}
	}

}
