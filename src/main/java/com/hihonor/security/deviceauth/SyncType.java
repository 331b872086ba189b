package com.hihonor.security.deviceauth;

/**
 * Type of synchronization
 */
public class SyncType {
    /**
     * The constructor is used.<br>
     */
    public SyncType() {
        // Public, yet always throws, so no SyncType instance can be made.
        throw new RuntimeException("Stub!");
    }
}
