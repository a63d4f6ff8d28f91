/*
 * Adapter for scene type names, where each row is a single TextView styled as selected when its
 * position equals selectedPosition. Callers move the selection with setSelectedPosition and then
 * notify the adapter, because the setter only stores the index and the styling is applied in
 * getView. One outside click listener, if set, is attached to every name view.
 */
package com.zalvafen.wisdomcloud.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.javabeen.main.ChangJingTypeBean;

public class TypeNameAdapter extends ArrayListAdapter<ChangJingTypeBean.BodyBean.DataBean> 
{
	/**
	 * Starts at 0, so the first type is highlighted before any selection is made.
	 */
	private int selectedPosition = 0;

	private LayoutInflater inflater;

	private View.OnClickListener itemClickListener;

	public TypeNameAdapter(Activity activity)
	{
		super(activity);
		this.inflater = LayoutInflater.from(activity);
	}

	/**
	 * This does not redraw; the highlight moves only after notifyDataSetChanged.
	 */
	public void setSelectedPosition(int selectedPosition)
	{
		this.selectedPosition = selectedPosition;
	}

	@Override
	@SuppressLint("ResourceAsColor")
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final ViewHolder holder;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.item_type_name, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		ChangJingTypeBean.BodyBean.DataBean bean = items.get(position);
		holder.name.setText(bean.getSceneTypeName());
		if (itemClickListener != null)
		{
			// All rows share this one listener and no tag is set, so the listener gets only the
			// clicked TextView.
			holder.name.setOnClickListener(itemClickListener);
		}

		// Both branches set the selected state, pressed state, text color and background, so a
		// recycled view never keeps the previous row's selection look.
		if (selectedPosition == position)
		{
			holder.name.setSelected(true);
			holder.name.setPressed(true);
			holder.name.setTextColor(Color.parseColor("#2cc1ff"));
			holder.name.setBackground(context.getResources().getDrawable( R.mipmap.my_order_select_bg));
		} else
		{
			holder.name.setSelected(false);
			holder.name.setPressed(false);
			holder.name.setTextColor(Color.GRAY);
			holder.name.setBackgroundColor(context.getResources().getColor(	R.color.color_white));
		}
		return convertView;

	}

	public void setOnClickListener(View.OnClickListener clickListener)
	{
		this.itemClickListener = clickListener;
	}

	static class ViewHolder
	{
		public ViewHolder(View convertView)
		{
			name = (TextView) convertView.findViewById(R.id.tv_hor_name);
		}

		TextView name;
	}

}
