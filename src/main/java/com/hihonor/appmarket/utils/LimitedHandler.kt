/*
 * Limits how many messages this Handler may hold at once, using an atomic counter that each
 * accepted send raises and each finished dispatch lowers.
 */
package com.hihonor.appmarket.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.util.concurrent.atomic.AtomicInteger

class LimitedHandler(looper: Looper, private val maxQueueSize: Int) : Handler(looper) {
    private val messageCount = AtomicInteger(0)

    override fun dispatchMessage(msg: Message) {
        try {
            super.dispatchMessage(msg)
        } finally {
            messageCount.decrementAndGet()
        }
    }

    override fun sendMessageAtTime(msg: Message, uptimeMillis: Long): Boolean {
        // The slot is reserved before the check, so concurrent senders cannot both pass the limit.
        // A refused send hands the slot back and queues nothing.
        if (messageCount.incrementAndGet() > maxQueueSize) {
            messageCount.decrementAndGet()
            return false
        }
        return super.sendMessageAtTime(msg, uptimeMillis)
    }
}
