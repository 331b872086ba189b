/*
 * Checks that the app's Glide module leaves other files in the app's files folder alone when
 * Glide's disk cache is cleared. The test makes a marker file, starts Glide with the module's
 * options on a fresh builder, clears the disk cache on a worker thread, and waits for that thread.
 * It then tears Glide down before checking that the marker file is still there.
 */
package com.hihonor.gamecenter.utils;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class MainGlideModuleTest {

    /** Clearing the image disk cache leaves the app's other files in place. */
    @Test
    public void clearingTheImageCacheKeepsTheAppsFiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File kept = new File(app.getFilesDir(), "kept.txt");
        assertTrue(kept.createNewFile());
        GlideBuilder builder = new GlideBuilder();
        new MainGlideModule().applyOptions(app, builder);
        Glide.init(app, builder);
        try {
            Thread clear = new Thread(() -> Glide.get(app).clearDiskCache()); // not on the main thread
            clear.start();
            clear.join();
        } finally {
            // tearDown runs even if the clear throws, so the process-wide Glide instance is not
            // carried into other tests.
            Glide.tearDown();
        }

        assertTrue(kept.exists());
    }
}
