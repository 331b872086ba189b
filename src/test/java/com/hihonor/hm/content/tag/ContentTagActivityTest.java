/*
 * Launches ContentTagActivity while the active network reports no capabilities. It then checks
 * that only the no-network layout is visible.
 */
package com.hihonor.hm.content.tag;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContentTagActivityTest {
    @Test
    public void withoutInternetShowsTheNoNetworkState() {
        Application app = ApplicationProvider.getApplicationContext();
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        // An empty NetworkCapabilities instance has no transports and no capabilities, so the
        // active network offers no internet.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());

        // setup() runs the activity through create, start and resume before the network state is
        // read back.
        ContentTagActivity activity = Robolectric.buildActivity(ContentTagActivity.class).setup().get();
        // 100 ms of main-looper time lets posted work settle the layout states before they are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // The no-network layout is visible, while the content and loading layouts are both GONE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_no_network).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_content).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_loading).getVisibility());
    }
}
