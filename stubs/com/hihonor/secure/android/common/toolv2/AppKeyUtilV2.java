/* Stand-in for the security helper SDK (com.hihonor.secure), which no registry serves. The app
 * keys it unwraps from the app's assets are hidden from readers on purpose, so this stand-in
 * unwraps nothing: rk fails and rk2 reports an error with no key. */
package com.hihonor.secure.android.common.toolv2;

import android.content.Context;

public class AppKeyUtilV2 {
    public static final int RESULT_UNAVAILABLE = -1;

    public static String rk(Context context, byte[] data, String packageName) throws Exception {
        throw new Exception("app key unwrapping is not available");
    }

    public static RkResult rk2(Context context, byte[] data, String aad) {
        return new RkResult(RESULT_UNAVAILABLE, null);
    }

    public static class RkResult {
        private final int resultCode;
        private final String rkInfo;

        public RkResult(int resultCode, String rkInfo) {
            this.resultCode = resultCode;
            this.rkInfo = rkInfo;
        }

        public int getResultCode() {
            return resultCode;
        }

        public String getRkInfo() {
            return rkInfo;
        }
    }
}
