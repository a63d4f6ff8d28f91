/*
 * Pager adapter over a fixed list of pre-built views. instantiateItem adds the page view to the
 * container and returns that same view as the page key, and isViewFromObject matches a view
 * against that key by identity.
 */
package com.zalvafen.wisdomcloud.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuideViewAdapter extends PagerAdapter{

	private List<View> pages;
	
	public GuideViewAdapter(List<View> pages){
		this.pages = pages;
	}
	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the same view instance that instantiateItem added, since each page is a single
		// shared object.
		container.removeView(pages.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pages.get(position));
		return pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

}
