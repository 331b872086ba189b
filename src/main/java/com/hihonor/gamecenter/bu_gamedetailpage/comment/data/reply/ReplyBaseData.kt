/*
 * Base for reply-list items: each subclass passes one of the four type constants below, which init
 * stores in the mutable dataType field.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment.data.reply

abstract class ReplyBaseData(dataType: Int) {
    // data type
    var dataType = 1

    init {
        this.dataType = dataType
    }

    companion object {
        const val REPLY_ITEM_TYPE_APP_INFO = 1
        const val REPLY_ITEM_TYPE_COMMENT_INFO = 2
        const val REPLY_ITEM_TYPE_FILTER = 3
        const val REPLY_ITEM_TYPE_REPLY = 4
    }
}
