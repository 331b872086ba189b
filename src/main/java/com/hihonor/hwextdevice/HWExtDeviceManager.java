/*
 * Declares a class whose private constructor always throws, so no caller can obtain an instance.
 */
package com.hihonor.hwextdevice;

public class HWExtDeviceManager {
    private HWExtDeviceManager() {
        throw new RuntimeException("Stub!");
    }
}
