/*
 * The public constructor always throws, so this configuration class cannot be instantiated.
 */
package com.hihonor.systemmanager.netassistant;

/**
 * HwWifiConfiguration
 */
public class HwWifiConfiguration {
    /**
     * HwWifiConfiguration
     */
    public HwWifiConfiguration() {
        throw new RuntimeException("Stub!");
    }
}
