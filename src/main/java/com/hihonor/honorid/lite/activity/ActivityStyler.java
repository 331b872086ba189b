package com.hihonor.honorid.lite.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;

/**
 * Status bar text colour of the auth pages: dark text on the light page outside night mode.
 */
final class ActivityStyler
{
    private ActivityStyler()
    {
    }

    /**
     * @param lightNavigationBar also darkens the navigation bar icons
     */
    static void apply(Activity activity, boolean lightNavigationBar)
    {
        int nightMode = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightMode == Configuration.UI_MODE_NIGHT_YES)
        {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (lightNavigationBar)
        {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
