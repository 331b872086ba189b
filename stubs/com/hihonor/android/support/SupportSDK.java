/* Stand-in for the customer-service support SDK (com.hihonor.android.support), which no registry
 * serves: keeps the host's request and callbacks; it runs no service of its own. */
package com.hihonor.android.support;

import android.content.Context;

import com.hihonor.android.support.callback.DeviceCallback;
import com.hihonor.android.support.callback.UserCallback;
import com.hihonor.android.support.global.CoreManager;
import com.hihonor.android.support.global.UIJump;

public final class SupportSDK {
    public interface NotifyUploadDeviceLog {
    }

    public interface NotifyUploadResult {
    }

    public interface NotifyRefreshToken {
        void refreshToken();
    }

    private static UserCallback userInfo;
    private static DeviceCallback deviceInfo;
    private static UIJump uiJump;
    private static NotifyRefreshToken notifyRefreshToken;
    private static NotifyUploadDeviceLog notifyUploadDeviceLog;
    private static NotifyUploadResult notifyUploadResult;

    private SupportSDK() {
    }

    public static void init(Context context, SupportReq req) {
        CoreManager.mContext = context.getApplicationContext();
        userInfo = req.getUserCallback();
        deviceInfo = req.getDeviceCallback();
    }

    public static UserCallback getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserCallback info) {
        userInfo = info;
    }

    public static void setDeviceInfo(DeviceCallback info) {
        deviceInfo = info;
    }

    public static UIJump getUiJumpInterface() {
        return uiJump;
    }

    public static void setUiJumpInterface(UIJump jump) {
        uiJump = jump;
    }

    public static NotifyRefreshToken getNotifyRefreshToken() {
        return notifyRefreshToken;
    }

    public static void setNotifyRefreshToken(NotifyRefreshToken notify) {
        notifyRefreshToken = notify;
    }

    public static NotifyUploadDeviceLog getNotifyUploadDeviceLog() {
        return notifyUploadDeviceLog;
    }

    public static void setNotifyUploadDeviceLog(NotifyUploadDeviceLog notify) {
        notifyUploadDeviceLog = notify;
    }

    public static NotifyUploadResult getNotifyUploadResult() {
        return notifyUploadResult;
    }

    public static void setNotifyUploadResult(NotifyUploadResult notify) {
        notifyUploadResult = notify;
    }

    public static boolean stopService(Context context) {
        return false;
    }

    public static void jumpToSuggestionsActivity(Context context) {
        if (uiJump != null) {
            uiJump.jumpFeedbackPage(context);
        }
    }

    public static void jumpToLogUploadActivity(Context context) {
        jumpToLogUploadActivity(context, null, null);
    }

    public static void jumpToLogUploadActivity(Context context, String preDes, String logTips) {
        CoreManager.INSTANCE.setPreProDes(preDes);
        CoreManager.INSTANCE.setLogTips(logTips);
    }
}
