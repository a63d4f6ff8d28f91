/*
 * Fragment pager adapter whose pages and tab titles both come from BroadCastBean entries in items.
 * getItem returns the fragment held in the bean at a position, and getPageTitle returns the title
 * from the same bean.
 */
package com.zalvafen.wisdomcloud.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalvafen.wisdomcloud.javabeen.BroadCastBean;
import com.zalvafen.wisdomcloud.javabeen.ItemType;

import java.util.ArrayList;

public class BroadCastAdapter extends FragmentPagerAdapter
{

	@Override
	public Fragment getItem(int position)
	{
		BroadCastBean broadCastBean = (BroadCastBean) items.get(position);
		return broadCastBean.fragment;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	/**
	 * Entries are typed as ItemType but read back as BroadCastBean, so any other ItemType here
	 * throws a ClassCastException in getItem or getPageTitle.
	 */
	private ArrayList<ItemType> items = new ArrayList<>();

	@Override
	public CharSequence getPageTitle(int position)
	{
		BroadCastBean broadCastBean = (BroadCastBean) items.get(position);
		return broadCastBean.title;
	}

	protected BroadCastAdapter(FragmentManager fm)
	{
		super(fm);
	}

}
