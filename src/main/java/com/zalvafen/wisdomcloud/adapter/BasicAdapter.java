/*
 * RecyclerView adapter that inflates one layout for every row and leaves all binding to a
 * caller-supplied listener. onCreateViewHolder inflates layoutId into a MyBaseViewHolder.
 * onBindViewHolder casts the holder back and passes it, with the position, to listener.bind, and
 * the caller reads its own data for that position. The item count comes straight from the list
 * given to the constructor, so a change to that list needs a notify call on this adapter before
 * RecyclerView sees it.
 */
package com.zalvafen.wisdomcloud.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

public class BasicAdapter<T> extends RecyclerView.Adapter
{
	private ArrayList<T> items;

	private int layoutId;

	private AdapterListener listener;

	public static class MyBaseViewHolder extends RecyclerView.ViewHolder
	{
		/**
		 * Per-holder map from view id to child view, so repeated binds of a recycled holder skip
		 * the search through the view tree.
		 */
		private HashMap<Integer, View> viewCache = new HashMap<Integer, View>();

		private View rootView;

		public MyBaseViewHolder(View rootView)
		{
			super(rootView);
			this.rootView = rootView;
		}

		@SuppressWarnings("unchecked")
		public <V extends View> V findView(int id)
		{
			View view = viewCache.get(id);
			if (view == null)
			{
				view = rootView.findViewById(id);
				viewCache.put(id, view);
			}
			return (V) view;
		}
	}

	public interface AdapterListener<T>
	{
		void bind(MyBaseViewHolder vh, int position);//绑定视图的逻辑由调用者完成，RecyclerView不进行约束
	}

	public BasicAdapter(ArrayList<T> items, int layoutId,
			AdapterListener listener)
	{
		this.items = items;
		this.layoutId = layoutId;//创建View的逻辑统一由RecyclerView完成
		this.listener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return createHolder(parent, viewType);
	}

	public MyBaseViewHolder createHolder(ViewGroup parent, int viewType)
	{
		View rootView = LayoutInflater.from(parent.getContext()).inflate(
				layoutId, parent, false);
		MyBaseViewHolder viewHolder = new MyBaseViewHolder(rootView);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		// The cast holds because createHolder is the only place holders for this adapter are
		// built.
		listener.bind((MyBaseViewHolder) holder, position);
		//回调逻辑由使用该Adatper的类完成
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

}
