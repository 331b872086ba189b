/*
 * Declares a class whose public constructor always throws RuntimeException, so any new
 * HWExtDeviceType() fails at run time.
 */
package com.hihonor.hwextdevice;

public class HWExtDeviceType {
    public HWExtDeviceType() {
        throw new RuntimeException("Stub!");
    }
}
