/*
 * Builds a separate PreloadManager through its non-public Context constructor. It queues two
 * single-URL preloads, each with its own FailureList. The main looper is then advanced 41 seconds
 * with no page ever finishing, so both preloads fail. Each list must hold only its own caller's
 * URL, which shows that failures are not crossed between callers. FailureList records the URLs
 * passed to onFail and ignores successes.
 */
package com.hihonor.hm.h5.container.preload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.hihonor.hm.h5.container.H5Exception;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreloadManagerTest {
    @Test
    public void eachCallerHearsOfItsOwnUrls() throws Exception {
        // A manager of its own, so the process-wide instance stays as it was.
        Constructor<PreloadManager> constructor = PreloadManager.class.getDeclaredConstructor(Context.class);
        // The constructor is not public, so it is opened for reflection.
        constructor.setAccessible(true);
        PreloadManager manager = constructor.newInstance((Context) ApplicationProvider.getApplicationContext());
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();

        // The theme is in the URLs already, so they are loaded and reported as given.
        manager.preLoadUrl(Collections.singletonList("https://a.example/?theme=light"), new FailureList(first));
        manager.preLoadUrl(Collections.singletonList("https://b.example/?theme=light"), new FailureList(second));
        // No page finishes here, so each one times out after 20 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));

        // Each list has exactly one URL, so no failure went to the wrong listener or was reported
        // twice.
        assertEquals(Collections.singletonList("https://a.example/?theme=light"), first);
        assertEquals(Collections.singletonList("https://b.example/?theme=light"), second);
    }

    private static final class FailureList implements PreloadListener {
        private final List<String> urls;

        FailureList(List<String> urls) {
            this.urls = urls;
        }

        @Override
        public void onSuccess(String url) {
        }

        @Override
        public void onFail(String url, H5Exception error) {
            // URLs are appended in the order the failures arrive.
            urls.add(url);
        }
    }
}
