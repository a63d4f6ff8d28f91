/*
 * Glide listener that, once an image loads, sets the target ImageView's height so the picture
 * fills the content width at its own aspect ratio, with CENTER_INSIDE scaling. Both methods return
 * false, so Glide still applies the drawable or its error handling itself.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

final class MyExchangeActivity$4 implements RequestListener<String, GlideDrawable> {
    /**
     * Must be assigned before the request finishes; while it is null the listener changes nothing.
     */
    ImageView imageView;

    @Override
    public boolean onException(Exception paramException, String paramString, Target<GlideDrawable> paramTarget, boolean paramBoolean) {
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable drawable, String paramString, Target<GlideDrawable> paramTarget, boolean paramBoolean1, boolean paramBoolean2) {
        if (this.imageView == null) {
            return false;
        }
        if (this.imageView.getScaleType() != ImageView.ScaleType.CENTER_INSIDE) {
            this.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
        // Example: a width of 500 with 10 px of padding on each side gives 480; a 200x100 drawable
        // scales by 2.4 to a height of 240, and 8 px of top and bottom padding makes 256. A view
        // not yet laid out has width 0, so only the padding remains.
        float contentWidth = this.imageView.getWidth() - this.imageView.getPaddingLeft() - this.imageView.getPaddingRight();
        layoutParams.height = Math.round(drawable.getIntrinsicHeight() * (contentWidth / drawable.getIntrinsicWidth())) + this.imageView.getPaddingTop() + this.imageView.getPaddingBottom();
        this.imageView.setLayoutParams(layoutParams);
        return false;
    }
}
