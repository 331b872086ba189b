/*
 * Keeps one track ID per download so that every event about the same download reports the same ID.
 * trackIdFilter reads dl_id from the event map and picks an action from the event ID: bind on the
 * download-click event, unbind on fail or finish events, otherwise look up. Binding stores the
 * given ID only when none is stored yet, and later lookups return the stored one. Unbinding
 * removes the entry and returns the removed ID, so the next click for that dl_id can start a new
 * binding. The map is shared by all callers for the life of the process.
 */
package com.hihonor.gamecenter.base_report.utils

import java.util.concurrent.ConcurrentHashMap

object TrackIdHelper {

    // for old mode
    private const val OLD_OPERATION_TYPE_CLICK_DOWNLOAD_BUTTON = "04"

    // for old mode
    private const val OLD_OPERATION_TYPE_ALL_CLICK_DOWNLOAD_BUTTON = "76"

    // for old mode
    private const val OLD_OPERATION_TYPE_DOWNLOAD_RATE = "11"

    // for old mode
    private const val OLD_OPERATION_TYPE_FINISH_DOWNLOAD = "06"

    // for old mode
    private const val OLD_OPERATION_TYPE_START_DOWNLOAD = "10"

    // for old mode
    private const val OLD_OPERATION_TYPE_DOWNLOAD_FAIL = "07"

    // for old mode
    private const val OLD_OPERATION_TYPE_DOWNLOAD_PAUSE = "53"

    // for old mode
    private const val OLD_OPERATION_TYPE_START_INSTALL = "81"

    // for old mode
    private const val OLD_OPERATION_TYPE_FINISH_INSTALL = "08"

    // for old mode
    private const val OLD_OPERATION_TYPE_INSTALL_FAIL = "09"

    /**
     * Maps a dl_id to the track ID stored for it; an entry exists from its first bind or lookup
     * until an unbind event removes it.
     */
    private var mTrackIdBindingMap = ConcurrentHashMap<String, String>()
    /**
     * Works like bindTrackId: stores the given ID when nothing non-empty is stored, so a lookup
     * can also create the binding.
     */
    private fun getBoundTrackId(dlId: String, trackId: String): String {
        if (mTrackIdBindingMap[dlId].isNullOrEmpty()) {
            mTrackIdBindingMap[dlId] = trackId
            return trackId
        }
        return mTrackIdBindingMap[dlId] ?: trackId
    }

    private fun bindTrackId(dlId: String, trackId: String): String {
        return if (mTrackIdBindingMap[dlId].isNullOrEmpty()) {
            mTrackIdBindingMap[dlId] = trackId
            trackId
        } else {
            mTrackIdBindingMap[dlId] ?: trackId
        }
    }

    private fun unbindTrackId(dlId: String, trackId: String): String {
        // Returns the removed stored ID, so the closing event still reports the ID that opened it;
        // with nothing stored the given ID passes through.
        return if (!mTrackIdBindingMap[dlId].isNullOrEmpty()) {
            mTrackIdBindingMap.remove(dlId) ?: trackId
        } else {
            trackId
        }
    }

    fun trackIdFilter(eventId: String, trackId: String, eventMap: LinkedHashMap<String, String>): String {
        // A missing or empty dl_id skips all binding, and the function returns trackId unchanged.
        eventMap["dl_id"]?.takeIf { it.isNotEmpty() }?.let { dlId->
            if (XReportUtils.isNewReportPoint(eventId)) {
                // A missing action_id becomes the Int 0, which never equals the strings "2" or
                // "3", so such events take the lookup path.
                val actionId:Any = eventMap["action_id"] ?: 0
                return when(eventId){
                    "881000000004" -> bindTrackId(dlId,trackId)
                    "881000000006" -> if(actionId=="2") unbindTrackId(dlId,trackId) else getBoundTrackId(dlId,trackId)
                    "881000000007" ->
                        if (actionId=="2" || actionId=="3") unbindTrackId(dlId,trackId) else getBoundTrackId(dlId,trackId)
                    else -> getBoundTrackId(dlId,trackId)
                }
            }else{
                // Old-style IDs carry their operation type in the last two characters, so an ID
                // ending in "08" unbinds; an eventId shorter than two characters throws here.
                val operationType = eventId.substring(eventId.length-2)
                return when(operationType){
                    OLD_OPERATION_TYPE_CLICK_DOWNLOAD_BUTTON -> bindTrackId(dlId,trackId)
                    OLD_OPERATION_TYPE_INSTALL_FAIL -> unbindTrackId(dlId,trackId)
                    OLD_OPERATION_TYPE_FINISH_INSTALL -> unbindTrackId(dlId,trackId)
                    OLD_OPERATION_TYPE_DOWNLOAD_FAIL -> unbindTrackId(dlId,trackId)
                    else -> getBoundTrackId(dlId,trackId)
                }
            }
        }?:return trackId
    }
}
