/*
 * Calls the download-info provider through the app's ContentResolver with two calling packages in
 * turn. The same queryCheck request is checked first from a caller outside the whitelist and then
 * from the game assistant package.
 */
package com.hihonor.marketcore.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;

import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The download-info provider answers the game assistant's queryCheck from the download list and turns away other callers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class DownloadInfoProviderTest {

    /**
     * The call method only needs the provider's authority, so the URI carries no path.
     */
    private static final Uri URI = Uri.parse("content://" + DownloadInfoProvider.DOWNLOAD_INFO_AUTHORITY);

    @Test
    public void queryCheckAnswersWhitelistedCallersOnly() {
        // setupContentProvider registers the provider under this authority, which is what lets
        // ContentResolver.call reach it.
        DownloadInfoProvider provider = Robolectric.setupContentProvider(DownloadInfoProvider.class,
                DownloadInfoProvider.DOWNLOAD_INFO_AUTHORITY);

        // The shadow sets the package the provider sees as its caller; it is changed between the
        // two calls on the same provider instance.
        shadowOf(provider).setCallingPackage("com.example.other");
        Bundle refused = RuntimeEnvironment.getApplication().getContentResolver()
                .call(URI, "queryCheck", "com.example.game", null);
        assertEquals(DownloadInfoProvider.ReturnCode.AUTH_FAILED, refused.getInt("returnCode"));

        shadowOf(provider).setCallingPackage("com.hihonor.gameassistant");
        Bundle answer = RuntimeEnvironment.getApplication().getContentResolver()
                .call(URI, "queryCheck", "com.example.game", null);
        // The allowed caller passes the check, but a fresh test has no downloads, so the asked-for
        // package is not found: INTERNAL_ERROR with the NOT_EXIST message.
        assertEquals(DownloadInfoProvider.ReturnCode.INTERNAL_ERROR, answer.getInt("returnCode"));
        assertEquals(DownloadInfoProvider.ReturnMsg.NOT_EXIST, answer.getString("errorMsg"));
    }
}
