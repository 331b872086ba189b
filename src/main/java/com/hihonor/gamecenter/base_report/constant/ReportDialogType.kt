/*
 * Holds dialog type identifiers as string constants, not numbers, so callers compare text; the
 * values skip from "5" to "12" and "16".
 */
package com.hihonor.gamecenter.base_report.constant

object ReportDialogType {
    const val DIALOG_TYPE_COLLECTION_PROMPT_INSTALLATION: String = "1"       //提示安装弹窗
    const val DIALOG_TYPE_COPY_GIFT_CODE_SUCCESS: String = "2"               //复制礼包码成功弹窗
    const val DIALOG_TYPE_COPY_GIFT_CODE_START_GAME: String = "3"            //复制礼包安装弹窗
    const val DIALOG_TYPE_COLLECTION_PROMPT_START_GAME: String = "4"         //启动游戏弹窗
    const val DIALOG_TYPE_COPY: String = "5"                                   //复制礼包弹窗
    const val DIALOG_TYPE_PREORDER_BUBBLE: String = "12"                  // 预约气泡弹窗
    const val DIALOG_TYPE_FOLLOW_CANCEL: String = "16"                 //取消关注
}
