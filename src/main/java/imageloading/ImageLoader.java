package imageloading;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from URLs into ImageViews: {@code ImageLoader.with(context).load(url).into(view)}.
 * Downloads run on a small shared pool; the bitmap is set on the main thread.
 */
public final class ImageLoader {

    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader with(Context context) {
        return INSTANCE;
    }

    public ImageRequest load(String url) {
        return new ImageRequest(url);
    }
}
