/*
 * Builds a fixed text block describing the device and the running app, for use as a log file
 * header. All of the text is assembled once in the constructor from Build fields and the package's
 * PackageInfo and kept in a final field. getFileHeader therefore returns the same string every
 * time, and later changes such as an app update do not show up in it.
 */
package com.hihonor.hm.logger.core.strategy.disk.header;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class LogFileHeader implements ILogFileHeader {
    private final String mHeader;

    public LogFileHeader(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append("----------START HEADER----------\n\n");
        sb.append("<<Device Information>>\n");
        sb.append("DEVICE NAME: ");
        sb.append(Build.DEVICE);
        sb.append("\nDEVICE TYPE: ");
        sb.append(Build.TYPE);
        sb.append("\nDEVICE TAGS: ");
        sb.append(Build.TAGS);
        sb.append("\nBRAND: ");
        sb.append(Build.BRAND);
        sb.append("\nMODEL: ");
        sb.append(Build.MODEL);
        sb.append("\nPRODUCT: ");
        sb.append(Build.PRODUCT);
        sb.append("\nDISPLAY: ");
        sb.append(Build.DISPLAY);
        sb.append("\nANDROID VERSION: ");
        sb.append(Build.VERSION.RELEASE);
        sb.append("\nANDROID SDK: ");
        sb.append(Build.VERSION.SDK_INT);
        sb.append("\nANDROID CODENAME: ");
        sb.append(Build.VERSION.CODENAME);
        sb.append("\n\n");
        sb.append("<<Application Information>>\n");
        // When no PackageManager is available or the package lookup fails, the application section
        // holds a single error line instead of the app fields. The header is still closed with the
        // end marker.
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        if (packageManager != null) {
            try {
                Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.getDefault());
                // The Calendar only turns each millisecond timestamp into a Date. The formatter
                // was created without a zone, so it prints that Date in the device's default zone
                // and names that zone through the z pattern.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.getDefault());
                // The lookup runs before anything is appended in this block, so if it throws, no
                // partial app lines are left ahead of the error line.
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                sb.append("PACKAGE NAME: ");
                sb.append(packageInfo.packageName);
                sb.append("\n");
                sb.append("APP VERSION NAME: ");
                sb.append(packageInfo.versionName);
                sb.append("\n");
                sb.append("APP VERSION CODE: ");
                sb.append(packageInfo.versionCode);
                sb.append("\n");
                instance.setTimeInMillis(packageInfo.firstInstallTime);
                sb.append("APP FIRST INSTALL TIME: ");
                sb.append(simpleDateFormat.format(instance.getTime()));
                sb.append("\n");
                instance.setTimeInMillis(packageInfo.lastUpdateTime);
                sb.append("APP LAST UPDATE TIME: ");
                sb.append(simpleDateFormat.format(instance.getTime()));
                sb.append("\n");
            } catch (PackageManager.NameNotFoundException e) {
                sb.append("!!!ERROR: ");
                sb.append(e.getMessage());
                sb.append("\n");
            }
        } else {
            sb.append("!!!ERROR: PackageInfo is NULL.\n");
        }
        sb.append("\n----------END HEADER----------\n");
        this.mHeader = sb.toString();
    }

    @Override
    public String getFileHeader() {
        return this.mHeader;
    }
}
