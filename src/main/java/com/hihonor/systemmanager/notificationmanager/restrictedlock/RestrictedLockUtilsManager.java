/*
 * Declares RestrictedLockUtilsManager, whose only constructor throws a RuntimeException, so no
 * instance can be created.
 */
package com.hihonor.systemmanager.notificationmanager.restrictedlock;

public class RestrictedLockUtilsManager {
    public RestrictedLockUtilsManager() {
        throw new RuntimeException("Stub!");
    }
}
