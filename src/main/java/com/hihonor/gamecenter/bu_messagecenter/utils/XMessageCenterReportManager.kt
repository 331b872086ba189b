/*
 * Reporting hooks for message exposure, click and receipt, each taking an optional ass_id with a
 * default value.
 */
package com.hihonor.gamecenter.bu_messagecenter.utils

object XMessageCenterReportManager {

    fun reportMsgExposure(
        message_id: String,
        item_pos: Int?,
        ass_id: String? = "F72"
    ) {
    }


    fun reportMsgClick(
        message_id: String?,
        item_pos: Int?,
        ass_id: String? = "F72"
    ) {

    }

    /**
     * Receipt reports default ass_id to "00", unlike the "F72" used by exposure and click.
     */
    fun reportMsgReceive(
        msg_list: String?,
        type: Int,
        status: Int,
        ass_id: String? = "00"
    ) {

    }

}
