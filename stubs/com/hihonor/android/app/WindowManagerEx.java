/* Stand-in for the device SDK (com.hihonor.android), which no registry serves: the device's window
 * state is not rebuilt and the platform has no query for it, so the top window is not reported as
 * fullscreen. */
package com.hihonor.android.app;

public class WindowManagerEx {
    public static boolean isTopFullscreen() {
        return false;
    }
}
