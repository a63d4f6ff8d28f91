/*
 * AppCompatTextView whose every constructor replaces the typeface with the shared asset font from
 * FontCustom. Text views built in code or inflated from layouts both use that font.
 */
package com.zalvafen.wisdomcloud.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
        applyFont(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context);
    }

    /**
     * Runs after the super constructor, so it overrides any typeface set through XML attributes.
     */
    public void applyFont(Context context) {
        Typeface typeface = FontCustom.getTypeface(context);
        setTypeface(typeface);
    }
}
