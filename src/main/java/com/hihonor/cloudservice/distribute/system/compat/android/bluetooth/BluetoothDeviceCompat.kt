/*
 * Asks the platform extension whether a Bluetooth device is connected. Any Throwable is logged and
 * reported as false, so callers cannot tell a failed query from a disconnected device.
 */
package com.hihonor.cloudservice.distribute.system.compat.android.bluetooth

import android.bluetooth.BluetoothDevice
import com.hihonor.android.bluetooth.BluetoothDeviceEx
import com.hihonor.cloudservice.distribute.system.compat.log.SystemCompatLog
import kotlin.jvm.JvmStatic
import unnamed.LogRegistryHelper

object BluetoothDeviceCompat {
    private const val TAG = "BluetoothDeviceCompat"

     @JvmStatic
     fun isConnected(device: BluetoothDevice): Boolean {
        return try {
            BluetoothDeviceEx.isConnected(device)
        } catch (t: Throwable) {
            LogRegistryHelper.logThrowableCompat("BluetoothDevice isConnected catch error ", t, SystemCompatLog, TAG)
            false
        }
    }
}
