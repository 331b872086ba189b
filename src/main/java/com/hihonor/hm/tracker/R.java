package com.hihonor.hm.tracker;

/**
 * tracker aar res placeholder.
 */
public final class R {
    private R() {
        // private
    }

    /** The string DapTrackChannel reads; its id is the app's. */
    public static final class string extends com.hihonor.gamecenter.R.string {
    }
}
