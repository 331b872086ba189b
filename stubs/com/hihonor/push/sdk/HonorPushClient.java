/* Stand-in for the push SDK (com.hihonor.push), which no registry serves: push is not rebuilt,
 * so this device reports no push support and hands out no token. */
package com.hihonor.push.sdk;

import android.content.Context;

public class HonorPushClient {
    /** Reported to callbacks: this device has no push service. */
    public static final int ERROR_NOT_SUPPORTED = -1;

    private static final HonorPushClient INSTANCE = new HonorPushClient();

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public boolean checkSupportHonorPush(Context context) {
        return false;
    }

    public void init(Context context, boolean autoInitToken) {
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        callback.onFailure(ERROR_NOT_SUPPORTED, "push service not available");
    }

    public void deletePushToken(HonorPushCallback<Void> callback) {
        callback.onFailure(ERROR_NOT_SUPPORTED, "push service not available");
    }

    public void getNotificationCenterStatus(HonorPushCallback<Boolean> callback) {
        callback.onFailure(ERROR_NOT_SUPPORTED, "push service not available");
    }

    public void turnOnNotificationCenter(HonorPushCallback<Void> callback) {
        callback.onFailure(ERROR_NOT_SUPPORTED, "push service not available");
    }

    public void turnOffNotificationCenter(HonorPushCallback<Void> callback) {
        callback.onFailure(ERROR_NOT_SUPPORTED, "push service not available");
    }
}
