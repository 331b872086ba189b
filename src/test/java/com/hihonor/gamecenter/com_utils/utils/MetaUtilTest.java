/*
 * Installs a fake package with a meta-data Bundle into Robolectric's package manager and reads
 * boolean keys back through MetaUtil. AppContext is set first, since MetaUtil is given only a
 * package name and no context. SET_KEY is stored as false while the default passed is true. A
 * false result can therefore only come from the stored value, and true for ABSENT_KEY can only be
 * the default.
 */
package com.hihonor.gamecenter.com_utils.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MetaUtilTest {

    /** A key the package's meta-data lacks gives the caller's default; a set key gives its value. */
    @Test
    public void absentKeyGivesTheDefault() {
        Context context = ApplicationProvider.getApplicationContext();
        AppContext.INSTANCE.setAppContext(context);
        Bundle metaData = new Bundle();
        metaData.putBoolean("SET_KEY", false);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.meta";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // The meta-data goes on the application info, whose package name matches the installed
        // package's.
        info.applicationInfo.metaData = metaData;
        shadowOf(context.getPackageManager()).installPackage(info);

        assertTrue(MetaUtil.INSTANCE.getBooleanMetaData("com.example.meta", "ABSENT_KEY", true));
        assertFalse(MetaUtil.INSTANCE.getBooleanMetaData("com.example.meta", "SET_KEY", true));
    }
}
