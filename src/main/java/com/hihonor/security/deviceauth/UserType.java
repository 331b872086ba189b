package com.hihonor.security.deviceauth;

/**
 * Peer userType
 */
public class UserType {
    /**
     * The constructor is used.<br>
     */
    private UserType() {
        // Private and always throws, so UserType never has any instances.
        throw new RuntimeException("Stub!");
    }
}
