package com.zalvafen.wisdomcloud.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the rows of a WheelView.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    /**
     * The row for index; convertView is an earlier row of this adapter that may be reused.
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * The blank row shown before the first and after the last item of a wheel that is not cyclic.
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
