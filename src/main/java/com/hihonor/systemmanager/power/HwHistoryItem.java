/*
 * Declares HwHistoryItem, whose public constructor throws a RuntimeException on every call.
 */
package com.hihonor.systemmanager.power;

public class HwHistoryItem {
    public HwHistoryItem() {
        throw new RuntimeException("Stub!");
    }
}
