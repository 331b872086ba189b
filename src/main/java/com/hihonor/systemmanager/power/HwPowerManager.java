/*
 * Declares HwPowerManager, whose public constructor throws a RuntimeException, so no instance can
 * be created.
 */
package com.hihonor.systemmanager.power;

public class HwPowerManager {
    public HwPowerManager() {
        throw new RuntimeException("Stub!");
    }
}
