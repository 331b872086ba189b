/* Stand-in for the device SDK's user-handle extensions (com.hihonor.android.os), which no
 * registry serves: user ids as the platform forms them, and no custom user labels. */
package com.hihonor.android.os;

public final class UserHandleEx {
    /** Uids of one user span this range, as on the platform. */
    private static final int PER_USER_RANGE = 100000;

    private UserHandleEx() {
    }

    public static int getUserId(int uid) {
        return uid / PER_USER_RANGE;
    }

    public static int getCustomLabel(int userId) {
        return 0;
    }
}
