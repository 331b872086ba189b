package com.hihonor.bu_community.forum.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.DefaultContextExtKt;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A game's strategy guide: CommunityNavHelper.toStrategyGuideActivity routes to it, and the server answers two guide sections. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class CommunityStrategyGuideActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void theGuideListsItsSectionsAndAnEntryOpensItsPage() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            CommunityNavHelper.INSTANCE.toStrategyGuideActivity("7", false);
            CommunityStrategyGuideActivity activity = ServedScreens.open(
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), CommunityStrategyGuideActivity.class);
            View window = activity.getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "Beginner guide", "How to start", "Boss tactics", "The first boss");

            ServedScreens.tap(window, "The first boss");
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(page.getComponent().getClassName().endsWith("WebViewCommonActivity"));
            assertEquals("http://127.0.0.1:8080/guide/boss", page.getStringExtra("key_web_url"));
        } finally {
            server.stop();
        }
    }
}
