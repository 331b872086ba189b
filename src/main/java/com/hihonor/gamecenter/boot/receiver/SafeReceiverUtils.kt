/*
 * Registers broadcast receivers and passes the export flag only on API 33 (TIRAMISU) and above. On
 * older releases it falls back to the registerReceiver overloads that take no flags. Both
 * extensions default flags to RECEIVER_EXPORTED, so a caller that wants a receiver other apps
 * cannot reach must pass RECEIVER_NOT_EXPORTED.
 */
package com.hihonor.gamecenter.boot.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Handler

object SafeReceiverUtils {
    /**
     * Overload with permission and handler; below API 33 the flags argument is dropped.
     */
    fun Context.registerSafeReceiver(
        receiver: BroadcastReceiver?,
        filter: IntentFilter?,
        broadcastPermission: String?,
        scheduler: Handler?,
        flags: Int = Context.RECEIVER_EXPORTED
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this@registerSafeReceiver.registerReceiver(
                receiver,
                filter,
                broadcastPermission,
                scheduler,
                flags
            )
        } else {
            this@registerSafeReceiver.registerReceiver(
                receiver,
                filter,
                broadcastPermission,
                scheduler
            )
        }
    }

    /**
     * Short overload; the Intent returned by registerReceiver is discarded here, so callers cannot
     * read a sticky broadcast through this helper.
     */
    fun Context.registerSafeReceiver(
        receiver: BroadcastReceiver?,
        filter: IntentFilter?,
        flags: Int = Context.RECEIVER_EXPORTED
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this@registerSafeReceiver.registerReceiver(
                receiver,
                filter,
                flags
            )
        } else {
            this@registerSafeReceiver.registerReceiver(
                receiver,
                filter
            )
        }
    }
}
