/*
 * Pins a game-space shortcut labelled "old" and broadcasts a locale change to the application. It
 * then waits for a receiver declared in the manifest to relabel the shortcut with the game_space
 * string.
 */
package com.hihonor.gamecenter.bu_game_space.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Looper;

import com.hihonor.gamecenter.bu_game_space.R;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A language change relabels the pinned game space shortcut in the new language, through the manifest's receiver. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class LocaleChangedReceiverTest {

    @Test
    public void localeChangeRelabelsThePinnedGameSpaceShortcut() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        shortcuts.requestPinShortcut(new ShortcutInfo.Builder(app, "game_space").setShortLabel("old")
                .setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("gamespace://contents?caller=3&pageid=1024"))).build(), null);

        // Sent with no component, so it goes to the receivers whose filters match
        // ACTION_LOCALE_CHANGED.
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        String label = "old";
        // Polls up to 50 times, idling the main looper and sleeping 100 ms on each pass, which
        // gives the relabel about five seconds. The loop stops early once the label is no longer
        // "old".
        for (int i = 0; i < 50 && "old".equals(label); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            label = String.valueOf(shortcuts.getPinnedShortcuts().get(0).getShortLabel());
        }
        assertEquals(app.getString(R.string.game_space), label);
    }
}
