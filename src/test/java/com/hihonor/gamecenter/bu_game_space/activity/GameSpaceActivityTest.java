package com.hihonor.gamecenter.bu_game_space.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutManager;

import com.dalrarix.router.model.Card;
import com.hihonor.gamecenter.base_report.constant.ReportEnterCode;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.bu_game_space.service.ShortcutService;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The game space: the desktop shortcut's transit screen hands over to the game space link, and the route opens the space. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class GameSpaceActivityTest {

    /**
     * The pinned shortcut (as ShortcutService pins it) opens the transit screen, which hands over to the game
     * space link and closes; the link resolves to the game space, which opens as entered from the shortcut.
     */
    @Test
    public void pinnedShortcutOpensTheGameSpace() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(ShortcutService.class).create();
        Intent shortcut = app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getIntent();
        TransitActivity transit = Robolectric.buildActivity(TransitActivity.class, shortcut).setup().get();

        Intent next = shadowOf(transit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("gamespace://contents?caller=3&pageid=1024", next.getDataString());
        assertTrue(transit.isFinishing());
        ResolveInfo target = app.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(GameSpaceActivity.class.getName(), target.activityInfo.name);

        GameSpaceActivity space = Robolectric.buildActivity(GameSpaceActivity.class,
                next.setClassName(app, target.activityInfo.name)).setup().get();
        assertFalse(space.isFinishing());
        assertNotNull(space.findViewById(com.hihonor.gamecenter.bu_game_space.R.id.game_space_layout_content));
        assertEquals(ReportEnterCode.SHORTCUT.getCode(), ReflectionHelpers.getField(space, "enterType"));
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
