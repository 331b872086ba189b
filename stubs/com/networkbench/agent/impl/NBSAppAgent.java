/* Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: the hooks the
 * code calls do no measuring and hand on to the real call where they wrap one. */
package com.networkbench.agent.impl;

import android.content.Context;

public class NBSAppAgent {
    public static NBSAppAgent setLicenseKey(String key) {
        return new NBSAppAgent();
    }

    public static void setUserCrashMessage(String key, String value) {
    }

    public NBSAppAgent setRedirectHost(String host) {
        return this;
    }

    public NBSAppAgent isHookWebChromeClient(boolean hook) {
        return this;
    }

    public NBSAppAgent setHttpEnabled(boolean enabled) {
        return this;
    }

    public void startInApplication(Context context) {
    }
}
