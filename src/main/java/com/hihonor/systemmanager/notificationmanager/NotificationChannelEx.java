/*
 * A plain class whose public constructor always throws, so it cannot be instantiated.
 */
package com.hihonor.systemmanager.notificationmanager;

/**
 * NotificationChannel
 */
public class NotificationChannelEx {
    /**
     * NotificationChannel
     *
     */
    public NotificationChannelEx() {
        throw new RuntimeException("Stub!");
    }
}
