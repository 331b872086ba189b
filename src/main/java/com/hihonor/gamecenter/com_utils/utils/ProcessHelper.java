package com.hihonor.gamecenter.com_utils.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.hihonor.base_logger.GCLog;

import java.util.List;

/**
 * What started this process (processStartUpType, a ProcessStartUpScene's scene; empty until one
 * is set) and questions about the app's processes.
 */
public final class ProcessHelper {

    private static final String TAG = "ProcessHelper";

    public static String processStartUpType = "";

    /**
     * True when the process was started by a station or NPS push message.
     */
    public static boolean processByPushNpsOrStationMsg;

    public enum ProcessStartUpScene {
        NORMAL("normal"),
        POWER("power"),
        WIFI("wifi"),
        GAME_JOINT("game_joint"),
        GAME_ASSISTANT("game_assistant"),
        PUSH_TRANS("push_trans"),
        PLACEHOLDER("placeholder"),
        THIRD_CALL("third_call");

        public final String scene;

        ProcessStartUpScene(String scene) {
            this.scene = scene;
        }
    }

    private ProcessHelper() {
    }

    public static String getProcessStartUpType() {
        return processStartUpType;
    }

    public static void setProcessStartUpType(String scene) {
        GCLog.i(TAG, "setProcessStartUpType: " + scene);
        processStartUpType = scene;
    }

    /**
     * 1 when something other than the user started the process (a scene other than NORMAL is set)
     * and no activity has been opened since; else 0.
     */
    public static int isPassiveStartUpAndNoActivity() {
        boolean passive = !processStartUpType.isEmpty()
                && !ProcessStartUpScene.NORMAL.scene.equals(processStartUpType);
        return passive && ActivityManagerHelper.INSTANCE.activityNumber() == 0 ? 1 : 0;
    }

    /**
     * The main process is the one running this code when called from a component of it; the scene
     * records who asked for it.
     */
    public static void wakeUpMainProcess(String scene) {
        setProcessStartUpType(scene);
    }

    public static String getProcessName() {
        return Application.getProcessName();
    }

    public static String getProcessName(Context context) {
        return Application.getProcessName();
    }

    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getProcessName());
    }

    /**
     * Whether this process is in the foreground.
     */
    public static boolean isProcessOnForeground(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /**
     * Whether any process of the app is in the foreground.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.startsWith(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
