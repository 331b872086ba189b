/*
 * Drives the log-sharing content provider through the app's own ContentResolver under Robolectric.
 * Each test first initialises the logger and writes one log file, so the provider has something to
 * serve. One test reads the returned descriptor as a zip and expects at least one entry. The other
 * asks for a neighbouring path on the same authority and accepts either a null descriptor or a
 * FileNotFoundException.
 */
package com.hihonor.hm.logger.core.collect.crossApplication;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.test.core.app.ApplicationProvider;

import com.hihonor.hm.logger.core.LogUtils;
import com.hihonor.hm.logger.core.config.LogConfig;
import com.hihonor.hm.logger.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.zip.ZipInputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CatchOtherLogProviderTest {
    /**
     * Uses path log with type=all. refusesOtherPath changes only the path segment, to logs, so
     * together the two URIs pin down the path check.
     */
    private static final Uri ALL_LOGS = Uri.parse("content://com.hihonor.gamecenter.hmlogger.provider/log?type=all");

    /**
     * Must run before any provider call. LogUtils.init installs the config whose share list the
     * provider sees, and the app.log write gives the zip content. mkdirs returns false without
     * throwing when the directory exists, so each test can call this again.
     */
    private static Context initLogger(boolean shareWithSelf) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        LogConfig.Builder builder = new LogConfig.Builder();
        // With true, the test app's own package is put on the share list, so both tests call the
        // provider as a listed package.
        if (shareWithSelf) {
            builder.addSharePackage(context.getPackageName());
        }
        LogUtils.init(context, builder.build());
        File dir = FileUtils.INSTANCE.getLogDir(context);
        dir.mkdirs();
        // try-with-resources closes the file before the provider opens it. The file holds a single
        // short line.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "app.log"))) {
            out.write("line".getBytes());
        }
        return context;
    }

    /** A package on the share list gets this app's logs, zipped, through the registered provider. */
    @Test
    public void sharesZippedLogsWithListedPackage() throws Exception {
        Context context = initLogger(true);
        // The descriptor is read as zip data below, so the provider must hand back an archive, not
        // the raw app.log bytes.
        ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(ALL_LOGS, "r");
        assertNotNull(fd);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(fd.getFileDescriptor()))) {
            // One entry is enough: it shows the archive is well formed and not empty, without
            // fixing entry names.
            assertNotNull(zip.getNextEntry());
        }
    }

    /** Only the log path is served: any other path of the authority gets nothing. */
    @Test
    public void refusesOtherPath() throws Exception {
        Context context = initLogger(true);
        Uri other = Uri.parse("content://com.hihonor.gamecenter.hmlogger.provider/logs?type=all");
        // Both outcomes count as a refusal: a null descriptor passes the assert, and a thrown
        // FileNotFoundException skips it.
        try {
            assertNull(context.getContentResolver().openFileDescriptor(other, "r"));
        } catch (FileNotFoundException expected) {
            // the resolver reports the provider's null answer as a missing file
        }
    }
}
