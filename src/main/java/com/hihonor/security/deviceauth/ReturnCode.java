package com.hihonor.security.deviceauth;

/**
 * Return code.
 */
public final class ReturnCode {
    /**
     * The constructor is used.<br>
     */
    public ReturnCode() {
        // Public, yet always throws, so no ReturnCode instance can be made.
        throw new RuntimeException("Stub!");
    }
}
