/*
 * Declares SectionLocaleUtilsEx, whose public constructor throws a RuntimeException on every call.
 */
package com.hihonor.systemmanager.notificationmanager.widget;

public class SectionLocaleUtilsEx {
    public SectionLocaleUtilsEx() {
        throw new RuntimeException("Stub!");
    }
}
