/*
 * Its public constructor always throws, so no network manager instance can exist.
 */
package com.hihonor.systemmanager.netassistant;

/**
 * HwNetworkManager
 */
public class HwNetworkManager {
    /**
     * HwNetworkManager
     *
     */
    public HwNetworkManager() {
        throw new RuntimeException("Stub!");
    }
}
