/*
 * Turns a list into single-line, centered text rows for a WheelView. getItem fills a reused or new
 * TextView with String.valueOf of the element, so a null element shows as "null", and applies the
 * current text color; getEmptyItem gives the blank row. Observers registered through the
 * DataSetObservable are told only when the text color changes.
 */
package com.zalvafen.wisdomcloud.wheel;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 滚轮的文字适配器：每一项显示 items 里对应元素的 toString()。
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private final Context context;
    /**
     * Held by reference, not copied, so later edits to the list show up in getItemsCount and
     * getItem, but no observer is told of them.
     */
    private final List<T> items;
    private int textColor = Color.BLACK;
    private final DataSetObservable observable = new DataSetObservable();

    public ArrayWheelAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        // WheelView's observer reacts by clearing its cached rows and redrawing, so every row
        // picks up the new color.
        observable.notifyChanged();
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An out-of-range index gets null, and WheelView's onDraw skips null rows.
        if (index < 0 || index >= items.size()) {
            return null;
        }
        // A convertView is reused only when it is a TextView; anything else is replaced by a fresh
        // one.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createTextView();
        textView.setText(String.valueOf(items.get(index)));
        textView.setTextColor(textColor);
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createTextView();
        // A reused row may still hold an element's text, so the text is cleared.
        textView.setText("");
        return textView;
    }

    private TextView createTextView() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setMaxLines(1);
        // 10dp is converted to pixels, giving 20px on each side at density 2.0; with the 16sp text
        // this padding sets the row height that WheelView measures.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
