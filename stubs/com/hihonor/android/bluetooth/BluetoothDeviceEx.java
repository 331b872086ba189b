/* Stand-in for the device SDK (com.hihonor.android), which no registry serves: asks the
 * platform's BluetoothDevice whether it is connected. */
package com.hihonor.android.bluetooth;

import android.bluetooth.BluetoothDevice;

public class BluetoothDeviceEx {
    public static boolean isConnected(BluetoothDevice device) {
        return device.isConnected();
    }
}
