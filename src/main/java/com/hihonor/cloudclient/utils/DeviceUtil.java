/*
 * Supplies a device identifier from a static in-memory copy first, then from CacheUtil, and
 * creates and saves a random UUID when both are empty.
 */
package com.hihonor.cloudclient.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtil {
    private static String deviceId;

    /**
     * 获取deviceId
     *
     * @param context
     * @return deviceId
     */
    public static String getDeviceId(Context context) {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        CacheUtil cacheUtil = new CacheUtil(context);
        deviceId = cacheUtil.readDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        } else {
            // The new 36-character random UUID string goes to both the static field and CacheUtil.
            deviceId = UUID.randomUUID().toString();
            cacheUtil.saveDeviceId(deviceId);
            return deviceId;
        }
    }

}
