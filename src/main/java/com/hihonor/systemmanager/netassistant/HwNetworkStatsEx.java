/*
 * Implements IHwNetworkStatsEx, yet its constructor always throws, so no instance is ever
 * produced.
 */
package com.hihonor.systemmanager.netassistant;

/**
 * HwNetworkStats
 */
public class HwNetworkStatsEx implements IHwNetworkStatsEx {
    /**
     * HwNetworkStatsEx
     *
     */
    public HwNetworkStatsEx() {
        throw new RuntimeException("Stub!");
    }
}
