package unnamed;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

/**
 * Glide 3.7.0's GlideDrawable, the drawable a request loads.
 */
public abstract class LoadedDrawable extends GlideDrawable {
}
