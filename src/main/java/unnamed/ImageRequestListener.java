package unnamed;

/**
 * Glide 3.7.0's RequestListener of a model T and a resource R: onLoadFailed is its onException.
 */
public interface ImageRequestListener<T, R> {

    boolean onLoadFailed(Exception e, T model, ImageTarget<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, T model, ImageTarget<R> target, boolean isFromMemoryCache, boolean isFirstResource);
}
