package com.zalvafen.wisdomcloud.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import unnamed.fr;
import unnamed.fx;

public class MyBitmapImageViewTarget extends fx {
    /**
     * Passes null to the superclass; nothing in this class assigns a_4.
     */
    protected MyBitmapImageViewTarget() {
        super(null);

    }

    @Override
    public void a(Bitmap resource, fr glideAnimation) {
        if (resource !=null && a_4 != null){
            // A non-null bitmap switches to CENTER_INSIDE, except that FIT_XY is left as set.
            if (a_4.getScaleType() != ImageView.ScaleType.FIT_XY) {
                a_4.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
        }

        super.a(resource, glideAnimation);
    }

    @Override
    public void a(Bitmap resource) {
        super.a(resource);
    }

    @Override
    public void a(Exception e, Drawable errorDrawable) {
        // Scale type is changed before delegating, so the superclass call already sees
        // CENTER_CROP.
        if (errorDrawable !=null && a_4 != null){
            if (a_4.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
                a_4.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        super.a(e, errorDrawable);
    }

    @Override
    public void c(Drawable placeholder) {
        // Same CENTER_CROP rule, applied only when the drawable and a_4 are both non-null.
        if (placeholder !=null && placeholder != null && a_4 != null){
            if (a_4.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
                a_4.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        super.c(placeholder);
    }

    @Override
    public void b(Drawable placeholder) {
        // Same CENTER_CROP rule, applied only when the drawable and a_4 are both non-null.
        if (placeholder !=null && placeholder != null && a_4 != null){
            if (a_4.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
                a_4.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        super.b(placeholder);
    }
}
