package com.hihonor.security.deviceauth;

/**
 * Security Device Authentication Manager
 */
public class HichainAuthManager {
    /**
     * Private and always throws, so no instance exists; the nested interfaces declare no methods.
     */
    private HichainAuthManager() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Hichain-Auth Callback
     */
    public interface HichainAuthCallback {
    }

    /**
     * Hichain-Sign Callback
     */
    public interface HichainReqSignCallback {
    }

    /**
     * trusted device change listener
     */
    public interface TrustedDeviceChangeListener {
    }
}
