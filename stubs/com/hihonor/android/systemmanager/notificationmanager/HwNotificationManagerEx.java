/* Stand-in for the device's system manager SDK (com.hihonor.android.systemmanager), which no
 * registry serves: hands the notification service on to the platform's. */
package com.hihonor.android.systemmanager.notificationmanager;

import android.app.INotificationManager;
import android.app.NotificationManager;

public class HwNotificationManagerEx {
    public static INotificationManager getNotificationManager() {
        return NotificationManager.getService();
    }
}
