package com.hihonor.honorid.lite.utils;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Device state the auth pages check before showing account data.
 */
public final class DeviceUtils
{
    private DeviceUtils()
    {
    }

    /**
     * Whether the device is protected by a PIN, pattern or password.
     */
    public static boolean isSecureDevice(Context context)
    {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isDeviceSecure();
    }

    /**
     * Screenshots of the account pages are allowed only on a protected device.
     */
    public static boolean isScreenshotAllowed(Context context)
    {
        return isSecureDevice(context);
    }
}
