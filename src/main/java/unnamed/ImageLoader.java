package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide 3.7.0 under the names the files use: with(...) gives a request manager, load(...) starts a
 * request, each option is set on Glide's request builder and into(...) hands the request to Glide.
 */
public class ImageLoader {

    private final RequestManager manager;
    private GenericRequestBuilder<?, ?, ?, ?> request;

    private ImageLoader(RequestManager manager) {
        this.manager = manager;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    public ImageLoader load(String url) {
        request = manager.load(url);
        return this;
    }

    public ImageLoader load(Integer resourceId) {
        request = manager.load(resourceId);
        return this;
    }

    public ImageLoader asBitmap() {
        request = ((DrawableTypeRequest<?>) request).asBitmap();
        return this;
    }

    public ImageLoader placeholder(int resourceId) {
        request.placeholder(resourceId);
        return this;
    }

    public ImageLoader error(int resourceId) {
        request.error(resourceId);
        return this;
    }

    /**
     * Glide has nothing to prepare before into(); the request stays as set up so far.
     */
    public ImageLoader prepare() {
        return this;
    }

    public ImageLoader dontAnimate() {
        request.dontAnimate();
        return this;
    }

    public ImageLoader diskCacheStrategy(DiskCacheStrategy strategy) {
        request.diskCacheStrategy(strategy);
        return this;
    }

    public ImageLoader centerCrop() {
        if (request instanceof BitmapRequestBuilder) {
            ((BitmapRequestBuilder<?, ?>) request).centerCrop();
        } else {
            ((DrawableRequestBuilder<?>) request).centerCrop();
        }
        return this;
    }

    public ImageLoader fitCenter() {
        if (request instanceof BitmapRequestBuilder) {
            ((BitmapRequestBuilder<?, ?>) request).fitCenter();
        } else {
            ((DrawableRequestBuilder<?>) request).fitCenter();
        }
        return this;
    }

    public void into(ImageView view) {
        request.into(view);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void into(BitmapTarget<Bitmap> target) {
        ((GenericRequestBuilder) request).into(target);
    }
}
