/*
 * Instantiation always fails, because the public constructor throws a RuntimeException
 * unconditionally.
 */
package com.hihonor.systemmanager.netassistant;

/**
 * HwTrafficStatsEx
 */
public class HwTrafficStatsEx {
    /**
     * HwTrafficStatsEx
     *
     */
    public HwTrafficStatsEx() {
        throw new RuntimeException("Stub!");
    }
}
