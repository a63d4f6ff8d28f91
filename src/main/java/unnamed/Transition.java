package unnamed;

import com.bumptech.glide.request.animation.GlideAnimation;

/**
 * Glide 3.7.0's GlideAnimation as BitmapTarget passes it on.
 */
public final class Transition {

    final GlideAnimation<?> animation;

    Transition(GlideAnimation<?> animation) {
        this.animation = animation;
    }
}
