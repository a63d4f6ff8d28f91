package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Glide 3.7.0's BitmapImageViewTarget under the names the files use: a_4 is the target view,
 * a(Bitmap, fr) is onResourceReady, a(Bitmap) setResource, a(Exception, Drawable) onLoadFailed,
 * b(Drawable) onLoadStarted and c(Drawable) onLoadCleared.
 */
public class fx extends BitmapImageViewTarget {

    protected final ImageView a_4;

    public fx(ImageView view) {
        super(view);
        a_4 = view;
    }

    @Override
    public final void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        a(resource, new fr(glideAnimation));
    }

    public void a(Bitmap resource, fr glideAnimation) {
        super.onResourceReady(resource, glideAnimation.animation);
    }

    @Override
    protected final void setResource(Bitmap resource) {
        a(resource);
    }

    public void a(Bitmap resource) {
        super.setResource(resource);
    }

    @Override
    public final void onLoadFailed(Exception e, Drawable errorDrawable) {
        a(e, errorDrawable);
    }

    public void a(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        b(placeholder);
    }

    public void b(Drawable placeholder) {
        super.onLoadStarted(placeholder);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        c(placeholder);
    }

    public void c(Drawable placeholder) {
        super.onLoadCleared(placeholder);
    }
}
