/* Stand-in for the device SDK's build information (com.hihonor.android.os), which no registry
 * serves: this is not a Magic OS device, so its Magic SDK level is 0 and it has no device UDID. */
package com.hihonor.android.os;

public final class Build {
    private Build() {
    }

    public static String getUDID() {
        return null;
    }

    public static final class VERSION {
        public static final int MAGIC_SDK_INT = 0;

        private VERSION() {
        }
    }
}
