/* Stand-in for the device SDK's view extensions (com.hihonor.android.view), which no registry
 * serves: the platform here has no system blur behind views, so the views draw as they are. */
package com.hihonor.android.view;

import android.view.View;

public final class ViewEx {
    private ViewEx() {
    }

    public static void setBlurEnabled(View view, boolean enabled) {
    }

    public static void setBlurCornerRadius(View view, int radiusX, int radiusY) {
    }

    public static void setMenuBlurEnabled(View view, boolean enabled) {
    }
}
