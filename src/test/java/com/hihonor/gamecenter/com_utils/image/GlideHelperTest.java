/*
 * Loads pictures through GlideHelper from a local server serving the images set into a 100 by 100
 * ImageView on a bare activity. Each test waits until the view holds a drawable. One test checks
 * that a GIF arrives as an animated GifDrawable. The other checks that a palette load given a
 * color string it cannot read still sets the image and leaves the card's background unset.
 * openScreen starts the server before each test and stopServer stops it after.
 */
package com.hihonor.gamecenter.com_utils.image;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pictures a screen loads from the server: a GIF and a palette card's image. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class GlideHelperTest {
    private LocalServer server;
    private Activity screen;
    private ImageView image;

    @Before
    public void openScreen() throws Exception {
        server = ServedScreens.startServer("images");
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        image = new ImageView(screen);
        // Fixed layout params give Glide a nonzero target size, so the load need not wait for a
        // layout pass.
        screen.setContentView(image, new FrameLayout.LayoutParams(100, 100));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void gifIsShownAsAnAnimation() throws Exception {
        GlideHelper.INSTANCE.loadGif(screen, "http://127.0.0.1:8080/img/dot.gif", image, 0, 0, new int[0]);

        ServedScreens.await(() -> image.getDrawable() != null, () -> "no picture");
        // The drawable's string is the failure message, naming whatever type arrived instead.
        assertTrue(String.valueOf(image.getDrawable()), image.getDrawable() instanceof GifDrawable);
    }

    @Test
    public void paletteCardWithAColorItCannotReadStillShowsItsImage() throws Exception {
        FrameLayout card = new FrameLayout(screen);
        GlideHelper.INSTANCE.loadPaletteImage(screen, "http://127.0.0.1:8080/img/dot.png", image, card, "sky blue", 8, 0, 0, null);

        ServedScreens.await(() -> image.getDrawable() != null, () -> "no picture");
        // No background was set on the card, while the image still loaded.
        assertNull(card.getBackground());
    }
}
