/*
 * Creates the androidx.startup InitializationProvider under the app's authority, which runs the
 * initializers the manifest lists, and checks two effects. The router is marked initialised as
 * soon as the provider returns. The retry layout id is set later from a background thread, so it
 * is polled for about 5 seconds before being compared with the expected layout.
 */
package com.hihonor.gamecenter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.startup.InitializationProvider;
import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.bu_base.loadretry.LoadingAndRetryManager;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The startup provider that the manifest declares runs GcInitializer, as the system creates it before the application. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class GcInitializerTest {

    @Test
    public void startupProviderInitialisesRouterAndPageStates() throws InterruptedException {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.hihonor.gamecenter.androidx-startup");
        assertTrue(GoRouterHelper.INSTANCE.getHasInit());
        // the rest runs on an IO thread
        for (int i = 0; i < 100 && LoadingAndRetryManager.Companion.getBASE_RETRY_LAYOUT_ID() == -1; i++) {
            // The loop keeps waiting while the id still holds -1, the value it has before
            // initialisation sets it.
            Thread.sleep(50);
        }
        assertEquals(R.layout.network_unglivable_view, LoadingAndRetryManager.Companion.getBASE_RETRY_LAYOUT_ID());
    }
}
