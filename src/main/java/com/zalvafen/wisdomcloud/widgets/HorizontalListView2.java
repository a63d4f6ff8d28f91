package com.zalvafen.wisdomcloud.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The horizontal goods row inside a scene item; behaves as HorizontalListView.
 */
public class HorizontalListView2 extends HorizontalListView {

    public HorizontalListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
