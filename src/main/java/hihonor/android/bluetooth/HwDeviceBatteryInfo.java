/*
 * Declares HwDeviceBatteryInfo, whose public constructor throws a RuntimeException, so no instance
 * can be created.
 */
package hihonor.android.bluetooth;

public class HwDeviceBatteryInfo {
    public HwDeviceBatteryInfo() {
        throw new RuntimeException("Stub!");
    }
}
