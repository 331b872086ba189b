/* Stand-in for the voice kit SDK's service address (com.hihonor.intelligent), which no registry
 * serves: no voice service is configured, so the address is empty. */
package com.hihonor.intelligent.util;

public final class AccessUrlUtil {
    private AccessUrlUtil() {
    }

    public static String getAccessUrl() {
        return "";
    }
}
