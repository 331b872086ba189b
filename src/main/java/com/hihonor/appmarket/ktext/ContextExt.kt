package com.hihonor.appmarket.ktext

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.util.Log

/**
 * Extension function to register a BroadcastReceiver safely with the context.
 *
 * @param receiver the BroadcastReceiver to be registered
 * @param filter the IntentFilter to be used for the receiver
 */
@SuppressLint("UnspecifiedRegisterReceiverFlag")
fun Context.registerReceiverSafely(receiver: BroadcastReceiver, filter: IntentFilter) {
    // Failures are logged and swallowed, so the caller cannot tell whether registration happened.
    runCatching {
        // API 33 is Android 13, where dynamically registered receivers must declare an export
        // flag. RECEIVER_EXPORTED lets other apps' broadcasts reach this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
    }.onFailure {
        Log.e("AMLog", "registerReceiverSafely error:${it.message}")
    }
}

/**
 * Registers a broadcast receiver safely with the specified parameters.
 *
 * This function handles API level differences for registering a receiver,
 * using `RECEIVER_EXPORTED` for devices running Android 13 and above to ensure
 * it's visible to other apps.
 *
 * @param receiver The BroadcastReceiver to be registered.
 * @param filter The IntentFilter to specify which intents the receiver should listen for.
 * @param broadcastPermission The permission that broadcasters must have to send the intent to this receiver.
 */
@SuppressLint("UnspecifiedRegisterReceiverFlag")
fun Context.registerReceiverSafely(
    receiver: BroadcastReceiver,
    filter: IntentFilter,
    broadcastPermission: String
) {
    runCatching {
        // For Android versions below 13, use the legacy registration method.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // A null scheduler means onReceive runs on the main thread. Only senders holding
            // broadcastPermission are delivered.
            this.registerReceiver(receiver, filter, broadcastPermission, null)
            // runCatching is inline, so this return leaves the whole function and skips the
            // flagged registration below.
            return
        }
        // For Android 13 and above, register the receiver with the EXPORTED flag.
        this.registerReceiver(receiver, filter, broadcastPermission, null, Context.RECEIVER_EXPORTED)
    }.onFailure {
        Log.e("AMLog", "registerReceiverSafely error:${it.message}")
    }
}
