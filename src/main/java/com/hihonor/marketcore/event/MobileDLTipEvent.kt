/*
 * Wraps a MobileDLTipEventData payload as an IXEvent whose name() always returns the fixed
 * EVENT_NAME string.
 */
package com.hihonor.marketcore.event

import com.hihonor.cloudclient.utils.livebus.IXEvent

class MobileDLTipEvent(data: MobileDLTipEventData) : IXEvent<MobileDLTipEventData>(data) {
    override fun name(): String {
        return EVENT_NAME
    }

    companion object {
        const val EVENT_NAME = "MobileDLTipEvent"
    }
}
