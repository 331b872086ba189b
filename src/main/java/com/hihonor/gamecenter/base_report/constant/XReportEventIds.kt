/*
 * Twelve-digit string IDs, one for each kind of reported event. Every ID is
 * REPORT_EVENT_IDS_PREFIX followed by a two-digit suffix: 01 through 18, plus 99.
 */
package com.hihonor.gamecenter.base_report.constant

object XReportEventIds {
    /**
     * This ten-digit prefix appears in every ID below. For example, the prefix plus "03" gives
     * REPORT_EVENT_ID_CLICK. The IDs are written out literally rather than built from this
     * constant, so changing it alone changes none of them.
     */
    const val REPORT_EVENT_IDS_PREFIX = "8810000000"
    const val REPORT_EVENT_ID_VISIT = "881000000001"    //访问事件上报
    const val REPORT_EVENT_ID_EXPOSURE = "881000000002" //曝光事件上报(组件)
    const val REPORT_EVENT_ID_CLICK = "881000000003"    //点击事件上报(组件)
    const val REPORT_EVENT_ID_PROGRESS_BUTTON_CLICK =
        "881000000004"       //点击事件上报（包含组件和进度按钮）
    const val REPORT_EVENT_ID_APP_START = "881000000005"
    const val REPORT_EVENT_ID_DOWNLOAD = "881000000006"
    const val REPORT_EVENT_ID_INSTALL = "881000000007"
    const val REPORT_EVENT_ID_UPDATE = "881000000008"
    const val REPORT_EVENT_ID_UNINSTALL = "881000000009"
    const val REPORT_EVENT_ID_SELF_UPDATE = "881000000010"         //自更新
    const val REPORT_EVENT_ID_NOTIFICATION = "881000000011"         //通知弹窗显示
    const val REPORT_EVENT_ID_NETWORK_REQUEST = "881000000012"      //网络请求
    const val REPORT_EVENT_ID_SWITCH_STATUS = "881000000013"     //开关状态上报
    const val REPORT_EVENT_ID_TIME = "881000000014"                 //时间上报事件（除埋点公共驻留时长相关的上报）
    const val REPORT_EVENT_ID_PAGE_LOAD_STATE = "881000000015"    //页面加载(出错)状态上报
    const val REPORT_EVENT_ID_USER_INTERACTION = "881000000016"   //用户交互相关事件上报
    const val REPORT_EVENT_ID_AGREEMENT = "881000000017"          //协议同意
    const val REPORT_EVENT_MARKETING = "881000000018"            //营销相关弹窗独立事件
    const val REPORT_EVENT_ID_TECHNOLOGY = "881000000099"            //技术相关
}
