/*
 * Filter-row item for the reply list, tagged with the filter type constant.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment.data.reply

class ReplyFilterData : ReplyBaseData(REPLY_ITEM_TYPE_FILTER) {
    var num: Int = 0
    // 最热、最新时间，选中的位置
    var currentTimeSelectedPosition: Int = 0
}
