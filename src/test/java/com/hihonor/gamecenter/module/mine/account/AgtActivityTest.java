/*
 * Navigates the agreement route from a host activity and captures the started intent. It then
 * builds the agreement page from that intent and checks that the page stays open with its fragment
 * attached.
 */
package com.hihonor.gamecenter.module.mine.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class AgtActivityTest {

    /** The boot router's agreement route opens the agreement page, which shows the sign-up fragment. */
    @Test
    public void routeOpensTheAgreementPageWithItsFragment() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The router starts the page from the host, so the host's shadow holds the started intent.
        GoRouterHelper.INSTANCE.build("/common/AgtActivity").navigation(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AgtActivity.class.getName(), intent.getComponent().getClassName());

        // setup() takes the page through create, start and resume, so the fragment is attached
        // before the lookup.
        AgtActivity page = Robolectric.buildActivity(AgtActivity.class, intent).setup().get();

        assertFalse(page.isFinishing());
        assertNotNull(page.getSupportFragmentManager().findFragmentById(R.id.ams_fragment));
    }
}
