package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;

/**
 * Glide 3.7.0's GlideAnimation of a bitmap, as fx passes it on.
 */
public final class fr {

    final GlideAnimation<? super Bitmap> animation;

    fr(GlideAnimation<? super Bitmap> animation) {
        this.animation = animation;
    }
}
