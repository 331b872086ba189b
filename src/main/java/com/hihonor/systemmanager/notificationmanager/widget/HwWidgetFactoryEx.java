/*
 * Declares HwWidgetFactoryEx, whose public constructor throws a RuntimeException, so any
 * instantiation fails.
 */
package com.hihonor.systemmanager.notificationmanager.widget;

public class HwWidgetFactoryEx {
    public HwWidgetFactoryEx() {
        throw new RuntimeException("Stub!");
    }
}
