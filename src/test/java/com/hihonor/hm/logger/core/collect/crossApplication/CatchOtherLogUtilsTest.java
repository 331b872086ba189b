/*
 * Checks how CatchOtherLogUtils.getOtherAppLog pulls another app's logs from a content URI.
 * Robolectric's shadow ContentResolver is primed with an in-memory stream for each URI, so no real
 * provider runs. The success case feeds a one-entry zip and expects true and an unpacked file with
 * the same text. The failure case makes bulk reads throw and expects false. Both wrap the stream
 * in TrackedStream so they can also require that the stream is closed on either path.
 */
package com.hihonor.hm.logger.core.collect.crossApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CatchOtherLogUtilsTest {

    /** Tells whether the provider's stream was closed. */
    private static class TrackedStream extends FilterInputStream {
        /**
         * Set before delegating to the wrapped close, so it is true even if that close throws.
         */
        boolean closed;

        TrackedStream(InputStream in) {
            super(in);
        }

        @Override
        public void close() throws IOException {
            closed = true;
            super.close();
        }
    }

    @Test
    public void unpacksTheProvidersZipAndClosesItsStream() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the ZipOutputStream writes the archive's central directory, so the bytes are
        // taken only after this block ends.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // The entry name has a logs/ folder, but the test looks for app.log directly in the
            // log dir. The entry is expected to land under its last path segment.
            zip.putNextEntry(new ZipEntry("logs/app.log"));
            zip.write("line one".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        Uri uri = Uri.parse("content://other.app.logs/zip");
        TrackedStream stream = new TrackedStream(new ByteArrayInputStream(bytes.toByteArray()));
        // Any open of this URI through the app's resolver now returns this exact stream object,
        // which is what lets the test see it closed.
        shadowOf(context.getContentResolver()).registerInputStream(uri, stream);

        assertTrue(CatchOtherLogUtils.INSTANCE.getOtherAppLog(context, uri.toString()));

        File unpacked = new File(CatchOtherLogUtils.INSTANCE.getLogDir(context), "app.log");
        assertEquals("line one", new String(Files.readAllBytes(unpacked.toPath()), StandardCharsets.UTF_8));
        assertTrue(stream.closed);
    }

    @Test
    public void failedReadReturnsFalseAndClosesTheStream() {
        Context context = ApplicationProvider.getApplicationContext();
        Uri uri = Uri.parse("content://other.app.logs/broken");
        // Only the three-argument read is overridden, and read(byte[]) routes through it. A
        // single-byte read would instead see the empty array's end of stream.
        TrackedStream stream = new TrackedStream(new ByteArrayInputStream(new byte[0])) {
            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                throw new IOException("provider went away");
            }
        };
        shadowOf(context.getContentResolver()).registerInputStream(uri, stream);

        assertFalse(CatchOtherLogUtils.INSTANCE.getOtherAppLog(context, uri.toString()));
        assertTrue(stream.closed);
    }
}
