/* Stand-in for the security helper SDK (com.hihonor.secure), which no registry serves: the
 * members the code calls, doing their work through the Android platform. */
package com.hihonor.secure.android.common.util;

public class SafeString {
    public static String substring(String str, int beginIndex) {
        try {
            return str == null ? "" : str.substring(beginIndex);
        } catch (IndexOutOfBoundsException e) {
            return "";
        }
    }

    public static String substring(String str, int beginIndex, int endIndex) {
        try {
            return str == null ? "" : str.substring(beginIndex, endIndex);
        } catch (IndexOutOfBoundsException e) {
            return "";
        }
    }
}
