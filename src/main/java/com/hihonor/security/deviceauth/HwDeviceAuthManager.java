package com.hihonor.security.deviceauth;

/**
 * Device Authentication Manager
 */
public final class HwDeviceAuthManager {
    /**
     * The constructor is used.<br>
     */
    private HwDeviceAuthManager() {
        // Private and always throws, so this final class never has instances.
        throw new RuntimeException("Stub!");
    }
}
