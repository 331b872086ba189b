/*
 * Declares HwMemInfoManager, whose public constructor throws a RuntimeException on every call.
 */
package com.hihonor.systemmanager.optimize;

public class HwMemInfoManager {
    public HwMemInfoManager() {
        throw new RuntimeException("Stub!");
    }
}
