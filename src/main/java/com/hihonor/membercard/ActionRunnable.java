/*
 * Bundles three strings with a mode so that one call can be deferred as a Runnable; run() passes
 * the strings on unchanged and in order, and keeps no result.
 */
package com.hihonor.membercard;

import com.hihonor.membercard.internal.CacheSingle;
import com.hihonor.uikit.hwcommon.utils.HnHieventUtil;

public final class ActionRunnable implements Runnable {

    // Selects which call run() performs: 0 goes to the member cache, anything else to HnHieventUtil
    public final int mode;
    public final String first;
    public final String second;
    public final String third;

    /**
     * Stores the arguments as given, without null checks; mode is the last parameter even though
     * it picks the target.
     */
    public ActionRunnable(String first, String second, String third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (mode) {
            default:
                HnHieventUtil.b(first, second, third);
                break;
            case 0:
                CacheSingle.getCache().setUserInfo(first, second, third);
                break;
        }
    }
}
