package com.hihonor.gamecenter.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dalrarix.router.model.Card;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils;
import com.hihonor.gamecenter.module.newmain.XMainActivity;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Deep links: the gamecenter://contents page opens the linked screen; the dispatch route hands its link to it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SchemeActivityTest {

    /**
     * The first and third tests expect this link to end on the main screen, and the third appends
     * newtask=0 to it.
     */
    private static final String HOME_LINK = "gamecenter://contents?pageid=1001&homeid=rank";

    @Test
    public void insideHomeLinkOpensTheMainScreenWithTheLink() {
        Application app = RuntimeEnvironment.getApplication();
        // deeplinkJump starts the link's intent from the application, so the intent is read back
        // from the application's shadow.
        DeepLinkUtils.INSTANCE.deeplinkJump(HOME_LINK, true, null, 0, null);
        Intent link = shadowOf(app).getNextStartedActivity();
        // Resolving through the package manager proves that the manifest's intent filter, not an
        // explicit class, routes the link to SchemeActivity.
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(SchemeActivity.class.getName(), target.activityInfo.name);

        // setClass pins the component so buildActivity gets an explicit intent, while the link's
        // data and extras stay on it.
        link.setClass(app, SchemeActivity.class);
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();

        Intent main = shadowOf(scheme).getNextStartedActivity();
        assertEquals(XMainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen receives the full link string unchanged in the deep_link_uri extra.
        assertEquals(HOME_LINK, main.getStringExtra("deep_link_uri"));
    }

    /** A web-page link without its address reports the failure and opens no web screen. */
    @Test
    public void webLinkWithoutAddressOpensNoScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The link carries only pageid=1007 and no address parameter, which is the case the test
        // describes.
        DeepLinkUtils.INSTANCE.deeplinkJump("gamecenter://contents?pageid=1007", true, null, 0, null);
        Intent link = shadowOf(app).getNextStartedActivity();
        link.setClass(app, SchemeActivity.class);

        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();

        // A null result means SchemeActivity started no activity at all, and isFinishing shows it
        // closed itself anyway.
        assertNull(shadowOf(scheme).getNextStartedActivity());
        assertTrue(scheme.isFinishing());
    }

    @Test
    public void dispatchRouteHandsTheLinkToTheSchemePageInTheCallersTask() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Card card = GoRouterHelper.INSTANCE.build("/gameCenter/SchemeActivity");
        // This channel info must survive the dispatch hop and arrive on SchemeActivity's intent,
        // which is checked below.
        card.putString("key_channel_info", "banner");
        card.navigation(host);
        Intent dispatch = shadowOf(host).getNextStartedActivity();
        assertEquals(SchemeDispatchActivity.class.getName(), dispatch.getComponent().getClassName());
        // The route's intent carries no data, so the link is set here, with newtask=0 appended.
        dispatch.setData(Uri.parse(HOME_LINK + "&newtask=0"));

        SchemeDispatchActivity activity = Robolectric.buildActivity(SchemeDispatchActivity.class, dispatch).setup().get();

        Intent scheme = shadowOf(activity).getNextStartedActivity();
        assertEquals(SchemeActivity.class.getName(), scheme.getComponent().getClassName());
        assertEquals(HOME_LINK + "&newtask=0", scheme.getDataString());
        assertEquals("banner", scheme.getStringExtra("key_channel_info"));
        assertTrue(scheme.hasExtra("key_launch_package"));
        // With newtask=0 the forward carries no FLAG_ACTIVITY_NEW_TASK, so SchemeActivity starts
        // in the dispatcher's task.
        assertFalse((scheme.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The dispatcher only forwards, so it finishes right after starting SchemeActivity.
        assertTrue(activity.isFinishing());
    }
}
