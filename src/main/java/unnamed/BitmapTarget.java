package unnamed;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Glide 3.7.0's SimpleTarget of the given size; the loaded resource arrives in
 * onResourceReady(resource, transition).
 */
public abstract class BitmapTarget<T> extends SimpleTarget<T> {

    public BitmapTarget(int width, int height) {
        super(width, height);
    }

    @Override
    public final void onResourceReady(T resource, GlideAnimation<? super T> glideAnimation) {
        onResourceReady(resource, new Transition(glideAnimation));
    }

    public abstract void onResourceReady(T resource, Transition transition);
}
