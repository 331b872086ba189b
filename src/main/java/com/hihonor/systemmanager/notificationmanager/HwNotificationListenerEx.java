/*
 * Every attempt to construct this listener throws a RuntimeException from its constructor.
 */
package com.hihonor.systemmanager.notificationmanager;

/**
 * HwNotificationListener
 */
public class HwNotificationListenerEx {
    /**
     * HwNotificationListener
     *
     */
    public HwNotificationListenerEx() {
        throw new RuntimeException("Stub!");
    }
}
