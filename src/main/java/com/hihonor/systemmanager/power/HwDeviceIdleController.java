/*
 * Declares HwDeviceIdleController, whose public constructor throws a RuntimeException, so no
 * instance can be created.
 */
package com.hihonor.systemmanager.power;

public class HwDeviceIdleController {
    public HwDeviceIdleController() {
        throw new RuntimeException("Stub!");
    }
}
