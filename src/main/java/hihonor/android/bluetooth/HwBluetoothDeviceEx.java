/*
 * Declares HwBluetoothDeviceEx, whose public constructor throws a RuntimeException on every call.
 */
package hihonor.android.bluetooth;

public class HwBluetoothDeviceEx {
    public HwBluetoothDeviceEx() {
        throw new RuntimeException("Stub!");
    }
}
