/*
 * The helper cannot be constructed, because its public constructor always throws.
 */
package com.hihonor.systemmanager.mms;

/**
 * mms info helper
 *
 */
public class HwMmsInfoHelper {
    /**
     * HwMmsInfoHelper
     */
    public HwMmsInfoHelper() {
        throw new RuntimeException("Stub!");
    }
}
