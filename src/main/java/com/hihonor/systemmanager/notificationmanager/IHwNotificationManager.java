package com.hihonor.systemmanager.notificationmanager;

/**
 * IHwNotificationManager
 */
public interface IHwNotificationManager {
}
