/*
 * Turns an android.util.Log priority into the short letter shown in log lines.
 */
package com.hihonor.appgallery.log;

/**
 * Names of the android.util.Log priorities used in log lines.
 */
public final class LogLevel {
    private LogLevel() {
    }

    public static String priorityToString(int priority) {
        switch (priority) {
            case 2:
                return "V";
            case 3:
                return "D";
            case 4:
                return "I";
            case 5:
                return "W";
            case 6:
                return "E";
            // Values outside 2 to 6 come out as their number, so ASSERT (7) gives "7".
            default:
                return String.valueOf(priority);
        }
    }
}
