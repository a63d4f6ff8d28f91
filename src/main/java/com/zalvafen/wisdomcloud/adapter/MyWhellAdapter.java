/*
 * WheelViewAdapter that reports zero items, returns null for both item and empty views, and
 * ignores observer registration, so a wheel using it shows no entries.
 */
package com.zalvafen.wisdomcloud.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import com.zalvafen.wisdomcloud.wheel.WheelViewAdapter;

public class MyWhellAdapter implements WheelViewAdapter{
	@Override
	public int getItemsCount() {
		return 0;
	}

	@Override
	public View getItem(int i, View view, ViewGroup viewGroup) {
		return null;
	}

	@Override
	public View getEmptyItem(View view, ViewGroup viewGroup) {
		return null;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver dataSetObserver) {

	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

	}
}
