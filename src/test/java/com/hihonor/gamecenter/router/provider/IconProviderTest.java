/*
 * Registers IconProvider under its image-service authority and queries an icon URI with selection
 * arguments holding a byte offset and the icon's address. Basic mode is switched on in the AMS
 * service context for the query and switched off in finally, so later tests see it off. The
 * returned row describes one block of the icon: its start position, total length, block length and
 * the bytes themselves.
 */
package com.hihonor.gamecenter.router.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;

import com.hihonor.gamecenter.boot.export.BootController;
import com.hihonor.gamecenter.boot.export.IAmsServiceContext;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class IconProviderTest {

    /** The launcher asks for an icon in the basic service: one not in the image cache comes as the default icon's bytes, from the asked offset. */
    @Test
    public void queryServesTheIconBytesOnceTheServiceMayRun() {
        String authority = "com.hihonor.gamecenter.imageservice.CONTENT_URI";
        Robolectric.setupContentProvider(IconProvider.class, authority);
        Application app = RuntimeEnvironment.getApplication();
        Uri icon = Uri.parse("content://" + authority + "/itemV2/hihonor");
        // The first argument is the offset to read from, here 0, so the block starts at the icon's
        // first byte. The second is the icon's address, a loopback URL.
        String[] args = {"0", "http://127.0.0.1/icon.png"};
        IAmsServiceContext ams = BootController.INSTANCE.getAmsServiceContext();
        ams.setBasicMode(true);
        try {
            Cursor cursor = app.getContentResolver().query(icon, null, null, args, null);

            assertTrue(cursor.moveToFirst());
            assertEquals(0, cursor.getInt(cursor.getColumnIndex("position")));
            int length = cursor.getInt(cursor.getColumnIndex("length"));
            int block = cursor.getInt(cursor.getColumnIndex("blocklength"));
            assertTrue(length > 0);
            // The block is capped at 10000 bytes. An icon of 25000 bytes gives a first block of
            // 10000, while one of 4000 bytes gives all 4000.
            assertEquals(Math.min(length, 10000), block);
            // The blob's size must equal the reported block length, so the data column holds
            // exactly that one block.
            assertEquals(block, cursor.getBlob(cursor.getColumnIndex("data")).length);
        } finally {
            // Restoring basic mode in finally keeps a failed assertion from leaving it on for the
            // next test.
            ams.setBasicMode(false);
        }
    }
}
