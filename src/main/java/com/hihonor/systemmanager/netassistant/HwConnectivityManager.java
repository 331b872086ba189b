/*
 * Creating this connectivity manager always fails with a RuntimeException from its constructor.
 */
package com.hihonor.systemmanager.netassistant;

/**
 * HwConnectivityManager
 */
public class HwConnectivityManager {
    /**
     * HwConnectivityManager
     */
    public HwConnectivityManager() {
        throw new RuntimeException("Stub!");
    }
}
