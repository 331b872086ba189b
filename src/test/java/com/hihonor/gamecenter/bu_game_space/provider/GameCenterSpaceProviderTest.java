/*
 * Sets up GameCenterSpaceProvider under its authority and calls its shortcutSupport method twice
 * through the ContentResolver, each time with a different calling package. From an unrelated
 * package the call must return null. From the game assistant's package it must return a Bundle
 * whose keyMethodResult is true.
 */
package com.hihonor.gamecenter.bu_game_space.provider;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameCenterSpaceProviderTest {
    private static final String AUTHORITY = "com.hihonor.gamecenter.GameCenterSpaceProvider";
    private static final Uri URI = Uri.parse("content://" + AUTHORITY);

    @Test
    public void onlyTheGameAssistantIsAnswered() {
        GameCenterSpaceProvider provider = Robolectric.setupContentProvider(GameCenterSpaceProvider.class, AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

        // Setting the calling package on the provider's shadow changes what getCallingPackage
        // reports inside call, which is how the provider tells the two callers apart.
        shadowOf(provider).setCallingPackage("com.example.other");
        assertNull(resolver.call(URI, "shortcutSupport", null, null));

        shadowOf(provider).setCallingPackage("com.hihonor.gameassistant");
        Bundle result = resolver.call(URI, "shortcutSupport", null, null);
        assertTrue(result.getBoolean("keyMethodResult"));
    }
}
