package unnamed;

import com.bumptech.glide.request.target.Target;

/**
 * Glide 3.7.0's Target of a loaded resource.
 */
public interface ImageTarget<R> extends Target<R> {
}
