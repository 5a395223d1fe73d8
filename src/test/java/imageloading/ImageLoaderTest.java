package imageloading;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String pngUrl() throws Exception {
        File file = folder.newFile("icon.png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.toURI().toString();
    }

    private static void waitForMain(ImageView view) throws InterruptedException {
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loadsTheImageIntoTheView() throws Exception {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageRequest request = ImageLoader.with(view.getContext()).load(pngUrl());
        request.prepare();
        request.into(view);
        waitForMain(view);
        assertNotNull(view.getDrawable());
    }

    /** A recycled row given to a newer request must not show the older image. */
    @Test
    public void aViewHandedToALaterRequestIgnoresTheEarlierOne() throws Exception {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoader.with(view.getContext()).load(pngUrl()).into(view);
        ImageLoader.with(view.getContext()).load(null).into(view);
        waitForMain(view);
        assertNull(view.getDrawable());
    }
}
