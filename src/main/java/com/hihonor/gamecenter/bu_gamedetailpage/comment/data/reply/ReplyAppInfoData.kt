package com.hihonor.gamecenter.bu_gamedetailpage.comment.data.reply

/**
 * Row type REPLY_ITEM_TYPE_APP_INFO; text fields default to empty, never null.
 */
class ReplyAppInfoData : ReplyBaseData(REPLY_ITEM_TYPE_APP_INFO) {
    // 内容
    var appInfo: String = ""
    // app icon url
    var appIconUrl: String = ""
    // 软件名称
    var appName: String = ""
}
