package com.hihonor.hianalytics.util;

import android.content.Context;
import android.os.UserManager;

/**
 * Whether the user has unlocked the device since boot, so that credential-protected storage can
 * be read.
 */
public final class UserUnlockChecker {
    private static final UserUnlockChecker INSTANCE = new UserUnlockChecker();

    private UserUnlockChecker() {
    }

    public static UserUnlockChecker getInstance() {
        return INSTANCE;
    }

    /**
     * False while no context is known.
     */
    public boolean isUserUnlocked() {
        Context context = SystemUtils.getContext();
        if (context == null) {
            return false;
        }
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        return userManager != null && userManager.isUserUnlocked();
    }
}
