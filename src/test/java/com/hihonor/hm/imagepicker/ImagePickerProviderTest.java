/*
 * Attaches ImagePickerProvider under the authority from ProviderUtil, creates a file in the cache
 * directory and asks FileProvider for its URI. It then checks the URI's authority and that the
 * provider reports a JPEG type for it.
 */
package com.hihonor.hm.imagepicker;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;

import com.hihonor.hm.imagepicker.util.ProviderUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImagePickerProviderTest {
    @Test
    public void sharesPickedFilesUnderTheProviderAuthority() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        String authority = ProviderUtil.getFileProviderName(context);
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        // FileProvider refuses to attach when grantUriPermissions is false.
        info.grantUriPermissions = true;
        ImagePickerProvider provider = Robolectric.buildContentProvider(ImagePickerProvider.class)
                .create(info).get();
        File photo = new File(context.getCacheDir(), "photo.jpg");
        // createNewFile's result is ignored; it returns false if the file already exists.
        photo.createNewFile();

        Uri uri = FileProvider.getUriForFile(context, authority, photo);

        assertEquals("com.hihonor.gamecenter.provider", uri.getAuthority());
        // The type comes from the file's .jpg extension.
        assertEquals("image/jpeg", provider.getType(uri));
    }
}
