/* Stand-in for the device SDK's activity-manager extensions (com.hihonor.android.app), which no
 * registry serves: no window modes of its own; starting "in one step" hands on to a plain start. */
package com.hihonor.android.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ActivityManagerEx {
    /** Windowing mode undefined: the activity is in the platform's usual mode. */
    private static final int WINDOWING_MODE_UNDEFINED = 0;

    private ActivityManagerEx() {
    }

    public static int getActivityWindowMode(Activity activity) {
        return WINDOWING_MODE_UNDEFINED;
    }

    /** The platform gives apps no call to remove a task by id; nothing is removed. */
    public static void removeTask(int taskId, Object callback, String packageName, boolean removeFromRecents) {
    }

    public static void startActivityOneStep(Context context, Intent intent, int mode) {
        startActivity(context, intent);
    }

    public static void startActivityOneStepWindow(Context context, Intent intent, int mode) {
        startActivity(context, intent);
    }

    private static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
