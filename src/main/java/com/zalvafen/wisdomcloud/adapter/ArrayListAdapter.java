/*
 * Base list adapter that keeps its rows in a mutable list. Subclasses supply getView and read the
 * protected items and context fields. addItems and clear change that list and then notify the
 * attached view so it re-queries getCount and getView.
 */
package com.zalvafen.wisdomcloud.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ArrayListAdapter<T> extends BaseAdapter{
	protected Context context;

	protected List<T> items = new ArrayList<T>();

	public ArrayListAdapter(Context context)
	{
		this.context = context;
	}

	@Override
	public int getCount() {
		int count = 0;
		if (items != null)
		{
			count = items.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		Object obj = null;
		if (items != null)
		{
			obj = items.get(position);
		}
		return obj;
	}

	@Override
	public long getItemId(int position) {
		return position;

	}
	

	/**
	 * Appends after the existing rows rather than replacing them.
	 */
	public void addItems(List<T> values) {
		items.addAll(values);
		notifyDataSetChanged();
	}

	public void clear() {
		items.clear();
		notifyDataSetChanged();

	}
}
