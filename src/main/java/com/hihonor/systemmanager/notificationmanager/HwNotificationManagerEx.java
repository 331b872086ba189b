/*
 * Constructing this notification manager always fails, because its constructor throws a
 * RuntimeException.
 */
package com.hihonor.systemmanager.notificationmanager;

/**
 * HwNotificationManager
 */
public class HwNotificationManagerEx {
    /**
     * HwNotificationManager
     *
     */
    public HwNotificationManagerEx() {
        throw new RuntimeException("Stub!");
    }
}
