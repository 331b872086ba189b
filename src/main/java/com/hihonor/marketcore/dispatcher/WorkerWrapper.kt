/*
 * Wraps a DlInstEvent as a Runnable so an executor can run it, with run simply delegating to
 * start. start and cancel each log the event id and current thread name before forwarding to the
 * event.
 */
package com.hihonor.marketcore.dispatcher

import com.hihonor.marketcore.core.BaseEventAction
import com.hihonor.marketcore.core.DlInstEvent
import com.hihonor.marketcore.util.DlInstLog

class WorkerWrapper(val event: DlInstEvent) : Runnable, BaseEventAction {
    companion object {
        private const val TAG = "WorkerWrapper"
    }

    override fun run() {
        start()
    }

    override fun start() {
        DlInstLog.i(TAG, "eventId:" + event.getId() +",thread:" + Thread.currentThread().name + ",start")
        event.start()
    }

    override fun cancel(code: Int) {
        DlInstLog.i(TAG, "eventId:" + event.getId() +",thread:" + Thread.currentThread().name + ",cancel code:" + code)
        event.cancel(code)
    }
}
