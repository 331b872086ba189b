package com.hihonor.gamecenter.bu_game_space.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalrarix.router.model.Card;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The game space: the desktop shortcut's transit screen hands over to the game space link, and the route opens the space. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class GameSpaceActivityTest {

    @Test
    public void shortcutTransitOpensTheGameSpaceLinkAndCloses() {
        TransitActivity transit = Robolectric.buildActivity(TransitActivity.class).setup().get();

        Intent next = shadowOf(transit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("gamespace://contents?caller=3&pageid=1024", next.getDataString());
        assertTrue(transit.isFinishing());
    }

    @Test
    public void gameSpaceRouteOpensTheSpace() {
        Card card = GoRouterHelper.INSTANCE.build("/bu_game_space/GameSpaceActivity");
        GoRouterHelper.INSTANCE.safeGoCard(card, null, GoRouterHelper.DEFAULT_REQUEST_CODE, null, null);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameSpaceActivity.class.getName(), started.getComponent().getClassName());

        GameSpaceActivity space = Robolectric.buildActivity(GameSpaceActivity.class, started).setup().get();
        assertFalse(space.isFinishing());
        assertNotNull(space.findViewById(com.hihonor.gamecenter.bu_game_space.R.id.game_space_layout_content));
    }
}
