package imageloading;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * One image to load from a URL. prepare() starts the download at once; into() shows the result.
 * Both are called on the main thread, where the result is also delivered.
 */
public final class ImageRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final String url;
    private boolean started;
    private boolean done;
    private Bitmap bitmap;
    private ImageView target;

    ImageRequest(String url) {
        this.url = url;
    }

    /**
     * Starts the download in the background if it has not started yet.
     */
    public void prepare() {
        if (started) {
            return;
        }
        started = true;
        ImageLoader.EXECUTOR.execute(() -> {
            final Bitmap result = fetch(url);
            MAIN.post(() -> {
                bitmap = result;
                done = true;
                show();
            });
        });
    }

    /**
     * Sets the image on the view once it is downloaded. A view handed to a later request in the
     * meantime (a recycled row) is left to that request; a failed download leaves it unchanged.
     */
    public void into(ImageView view) {
        view.setTag(this);
        target = view;
        prepare();
        if (done) {
            show();
        }
    }

    private void show() {
        if (target != null && bitmap != null && target.getTag() == this) {
            target.setImageBitmap(bitmap);
        }
    }

    static Bitmap fetch(String url) {
        if (url == null) {
            return null;
        }
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
