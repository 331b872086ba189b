/*
 * Declares a class whose only constructor throws RuntimeException on every call.
 */
package com.hihonor.information;

public class HwDeviceInfo {
    public HwDeviceInfo() {
        throw new RuntimeException("Stub!");
    }
}
