/*
 * Checks that sharing a local image through ShareUtil.shareImage puts a content URI of the app's
 * file provider into the share intent's stream extra, rather than the file's path. The image is
 * first written to the cache directory. The asserted path /cache/shot.png shows that the provider
 * maps that directory under a cache root.
 */
package com.hihonor.gamecenter.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.hihonor.phoenix.share.model.ShareImageEntity;
import com.hihonor.phoenix.share.util.ShareUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // GameCenterApplication is not built yet
public class GameCenterFileProviderTest {

    @Test
    public void localImageIsSharedAsContentUriOfTheAppFileProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The file has to exist on disk before sharing, and the three bytes are only there so that
        // it does.
        File image = new File(app.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[] {1, 2, 3});
        }
        ShareImageEntity entity = new ShareImageEntity();
        entity.imagePath = image.getAbsolutePath();

        // The share starts from the application context, so the started intent is read back from
        // the application's shadow and not from an activity's.
        ShareUtil.shareImage(app, entity, "com.example.target", null);

        Intent started = shadowOf(app).getNextStartedActivity();
        // A null stream here would mean the entity's path produced no URI at all.
        Uri uri = started.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(uri);
        assertEquals("content", uri.getScheme());
        assertEquals("com.hihonor.gamecenter.fileprovider", uri.getAuthority());
        assertEquals("/cache/shot.png", uri.getPath());
    }
}
