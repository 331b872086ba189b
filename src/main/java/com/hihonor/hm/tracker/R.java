package com.hihonor.hm.tracker;

/**
 * tracker aar res placeholder.
 */
public final class R {
    private R() {
        // private
    }
}
