/*
 * Checks that routing to the main screen's preview path starts XMainPreviewActivity, and that the
 * started screen stays open with its splash hidden and no ams_fragment view. The router's intent
 * is captured from a plain host activity and then replayed into a freshly built preview activity,
 * so the second half depends on the first producing that intent.
 */
package com.hihonor.gamecenter.module.newmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
public class XMainPreviewActivityTest {

    /** The imitate settings' preview route opens the main screen's preview, which skips the splash. */
    @Test
    public void previewRouteOpensTheMainScreenWithoutTheSplash() {
        // A bare Activity is enough as the navigation context, because Robolectric records the
        // activity it starts instead of launching it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GoRouterHelper.INSTANCE.build("/gameCenter/XMainPreviewActivity").navigation(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(XMainPreviewActivity.class.getName(), intent.getComponent().getClassName());

        // The preview is built from the router's own intent, so the assertions below test the
        // screen as this route launches it rather than from a bare intent.
        XMainPreviewActivity preview = Robolectric.buildActivity(XMainPreviewActivity.class, intent).setup().get();

        assertFalse(preview.isFinishing());
        assertTrue(preview.getMIsHideSplash());
        // A null result means no view with the ams_fragment id is in the preview's layout.
        assertNull(preview.findViewById(R.id.ams_fragment));
    }
}
