package com.hihonor.gamecenter.bu_gamedetailpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalrarix.router.model.Card;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.bu_gamedetailpage.view.SecondTagListActivity;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The pages the detail page opens through its routes: the event nodes, a tag's game list and the long-image viewer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class DetailSubPagesTest {

    private static Intent go(Card card) {
        GoRouterHelper.INSTANCE.safeGoCard(card, null, GoRouterHelper.DEFAULT_REQUEST_CODE, null, null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eventNodeRouteOpensTheGamesEventList() {
        Card card = GoRouterHelper.INSTANCE.build("/bu_gamedetailpage/EventNodeActivity");
        card.S("packageName", "com.example.game");
        card.P(7, "appId");
        Intent started = go(card);
        assertEquals(EventNodeActivity.class.getName(), started.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(EventNodeActivity.class, started).setup().get();
        assertFalse(page.isFinishing());
        assertNotNull(page.findViewById(R.id.node_recycler_view));
    }

    @Test
    public void secondTagRouteOpensTheTagsGameList() {
        Card card = GoRouterHelper.INSTANCE.build("/bu_gamedetailpage/SecondTagListActivity");
        card.Q(12L, "KEY_LABEL_ID");
        card.S("KEY_LABEL_NAME", "Puzzle");
        card.S("packageName", "com.example.game");
        Intent started = go(card);
        assertEquals(SecondTagListActivity.class.getName(), started.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(SecondTagListActivity.class, started).setup().get();
        assertFalse(page.isFinishing());
        assertNotNull(page.findViewById(R.id.recycler_view));
    }

    @Test
    public void imageDetailRouteShowsTheImages() {
        Card card = GoRouterHelper.INSTANCE.build("/bu_gamedetailpage/ImageDetailActivity");
        card.R("image_urls", new ArrayList<>(Arrays.asList("https://example.com/1.png", "https://example.com/2.png")));
        card.P(1, "current_index");
        Intent started = go(card);
        assertEquals(ImageDetailActivity.class.getName(), started.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(ImageDetailActivity.class, started).setup().get();
        assertFalse(page.isFinishing());
        assertNotNull(page.findViewById(R.id.contentLayout));
    }
}
