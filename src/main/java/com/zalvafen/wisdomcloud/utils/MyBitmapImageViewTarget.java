/*
 * Extends Glide's bitmap target so the ImageView's scale type changes with the load stage, then
 * defers to the superclass. A loaded bitmap is shown CENTER_INSIDE unless the view is already
 * FIT_XY. An error drawable, or a placeholder at start or clear, is shown CENTER_CROP. Each hook
 * checks the inherited view field for null first, since the constructor passes null.
 */
package com.zalvafen.wisdomcloud.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class MyBitmapImageViewTarget extends BitmapImageViewTarget {
    /**
     * Passes null to the superclass; nothing in this class assigns view.
     */
    protected MyBitmapImageViewTarget() {
        super(null);

    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        // Runs before super, so the new scale type is already set when the superclass puts the
        // bitmap on the view. With a null bitmap the scale type is left unchanged.
        if (resource !=null && view != null){
            if (view.getScaleType() != ImageView.ScaleType.FIT_XY) {
                view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
        }

        super.onResourceReady(resource, glideAnimation);
    }

    @Override
    protected void setResource(Bitmap resource) {
        super.setResource(resource);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // Without an error drawable the scale type is left as it was; otherwise it switches to
        // CENTER_CROP before the superclass shows the drawable.
        if (errorDrawable !=null && view != null){
            if (view.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        super.onLoadFailed(e, errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Same CENTER_CROP rule, applied only when the drawable and view are both non-null.
        if (placeholder !=null && placeholder != null && view != null){
            if (view.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        super.onLoadCleared(placeholder);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        // Same CENTER_CROP rule, applied only when the drawable and view are both non-null.
        if (placeholder !=null && placeholder != null && view != null){
            if (view.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        super.onLoadStarted(placeholder);
    }
}
