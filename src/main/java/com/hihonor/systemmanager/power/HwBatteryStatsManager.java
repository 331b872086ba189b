/*
 * Declares HwBatteryStatsManager, whose public constructor throws a RuntimeException on every
 * call.
 */
package com.hihonor.systemmanager.power;

public class HwBatteryStatsManager {
    public HwBatteryStatsManager() {
        throw new RuntimeException("Stub!");
    }
}
