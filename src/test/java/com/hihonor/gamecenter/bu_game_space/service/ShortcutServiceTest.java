/*
 * Walks through the shortcut creation handshake in GameCenterSpaceProvider with the game assistant
 * as the caller. A createShortcut call returns false and starts ShortcutService. The test then
 * creates that service from the started intent. After that, shortcutCreated must return true and
 * the first pinned shortcut must target TransitActivity.
 */
package com.hihonor.gamecenter.bu_game_space.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;

import com.hihonor.gamecenter.bu_game_space.activity.TransitActivity;
import com.hihonor.gamecenter.bu_game_space.provider.GameCenterSpaceProvider;
import com.hihonor.gamecenter.com_utils.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShortcutServiceTest {
    private static final String AUTHORITY = "com.hihonor.gamecenter.GameCenterSpaceProvider";
    private static final Uri URI = Uri.parse("content://" + AUTHORITY);

    @Test
    public void createShortcutPinsTheGameSpaceShortcutThroughTheService() {
        Application app = RuntimeEnvironment.getApplication();
        // The test runs on the plain Application class, so the shared AppContext is filled in
        // here, before the provider or the service runs.
        AppContext.INSTANCE.setAppContext(app);
        GameCenterSpaceProvider provider = Robolectric.setupContentProvider(GameCenterSpaceProvider.class, AUTHORITY);
        shadowOf(provider).setCallingPackage("com.hihonor.gameassistant");
        ContentResolver resolver = app.getContentResolver();

        // The first answer is false, and the call's visible effect is that it starts
        // ShortcutService. The later shortcutCreated call returns true only after that service has
        // been created.
        assertFalse(resolver.call(URI, "createShortcut", null, null).getBoolean("keyMethodResult"));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ShortcutService.class.getName(), started.getComponent().getClassName());
        // Robolectric records started services but does not run them, so the service is created
        // from the recorded intent, and this is the step that pins the shortcut.
        Robolectric.buildService(ShortcutService.class, started).create();

        assertTrue(resolver.call(URI, "shortcutCreated", null, null).getBoolean("keyMethodResult"));
        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(TransitActivity.class.getName(), pinned.get(0).getIntent().getComponent().getClassName());
    }
}
