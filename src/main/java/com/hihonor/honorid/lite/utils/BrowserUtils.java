/*
 * Finds the installed apps that can show a page in a Custom Tab. The code lists the handlers of a
 * web link, then keeps the packages that also resolve the Custom Tabs service action.
 */
package com.hihonor.honorid.lite.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Installed browsers that can show the sign-in page in a Custom Tab.
 */
public final class BrowserUtils
{
    private static final String ACTION_CUSTOM_TABS_CONNECTION =
            "android.support.customtabs.action.CustomTabsService";

    private BrowserUtils()
    {
    }

    /**
     * Package names of the apps that handle web links and offer the Custom Tabs service.
     */
    public static ArrayList<String> getInstalledBrowsers(Context context)
    {
        PackageManager pm = context.getPackageManager();
        // The address serves only to match apps that can view http links.
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        // From API 23 on, MATCH_ALL lists every handler rather than only the default one; older
        // versions pass no flags.
        List<ResolveInfo> handlers = pm.queryIntentActivities(viewIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PackageManager.MATCH_ALL : 0);
        ArrayList<String> browsers = new ArrayList<>();
        for (ResolveInfo info : handlers)
        {
            Intent serviceIntent = new Intent(ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(info.activityInfo.packageName);
            // A non-null result means that package exports a service for the Custom Tabs
            // connection action.
            if (pm.resolveService(serviceIntent, 0) != null)
            {
                browsers.add(info.activityInfo.packageName);
            }
        }
        return browsers;
    }
}
