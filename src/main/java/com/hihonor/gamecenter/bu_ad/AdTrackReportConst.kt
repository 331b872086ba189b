/*
 * Holds the string and integer constants used for ad tracking reports. They are grouped into
 * nested interfaces whose companion objects serve only as namespaces, so a value is read as
 * AdTrackReportConst.ErrCode.ERR_DEEPLINK and nothing is instantiated. Every member is a const
 * val, so its value is inlined at compile time into any code that reads it, and changing a value
 * means rebuilding those callers. No group refers to another, though some share literal values,
 * and there is no state and no required call order.
 */
package com.hihonor.gamecenter.bu_ad

object AdTrackReportConst {

    /**
     * These are error message codes in the 400xx range, kept as strings rather than numbers. The
     * comments state the size or position condition each one reports.
     */
    interface GameCenterErrMsg {
        companion object {
            //SIZE小于6 返回错误msg
            const val SIZE_LESS_THAN_6_ERROR_MSG = "40002"

            //SIZE小于3 返回错误msg
            const val SIZE_LESS_THAN_3_ERROR_MSG = "40003"

            //评分榜单app越界 <=2
            const val RANKING_CARD_LESS_2_PAGES_ERROR_MSG = "40004"

            //评分榜单app SIZE小于5 返回错误msg
            const val SIZE_LESS_THAN_5_ERROR_MSG = "40005"

            //size不为5 或 10
            const val SIZE_NOT_5_OR_10_ERROR_MSG = "40006"

            //广告位超过6位 返回错误msg
            const val SIZE_MORE_THAN_6_ERROR_MSG = "40007"

            const val SIZE_MORE_THAN_20_ERROR_MSG = "40008"

            // 配置的广告位置总和不能超过服务器返回的资讯个数
            const val SIZE_SHOW_TOTAL_MORE_THAN_ASS_INFO_NUM = "40009"

            //广告位起始大于 服务器返回的资源位长度
            const val RANKING_CARD_3_APP_ERROR_MSG = "40011"
            const val RANKING_CARD_6_APP_ERROR_MSG = "40012"
            const val RANKING_CARD_9_APP_ERROR_MSG = "40013"
        }
    }

    /**
     * This group mixes two kinds of value. REQ_URL_ERR, AD_ERROR_CODE and AD_ERROR_MSG are plain
     * names, while the rest are numeric codes held as strings, some four digits long and some five
     * digits long in the 100xx range.
     */
    interface ErrCode {
        companion object {
            const val REQ_URL_ERR = "REQ_URL_ERR"

            const val AD_ERROR_CODE = "ad_error_code"
            const val AD_ERROR_MSG = "ad_error_msg"

            //广告曝光请求次数超过系统规定的最大重试次数
            const val ERR_COUNT_LIMIT = "1002"

            //未安装应用
            const val ERR_NO_INSTALLED = "1003"

            //拉起深度链接失败
            const val ERR_DEEPLINK = "1004"

            //数据校验不通过
            const val ERR_MISSING = "1001"
            const val ERR_INVALID = "1001"

            const val ERR_DUPLICATE = "1007"

            //广告位已下架
            const val ERR_EXPIRED = "1016"

            /**
             * The value "1013" has four digits and is a different string from ERR_EXPOSURE_REQ,
             * which is "10013", so the two never compare equal.
             */
            const val ERR_EXPOSURE_INDEX_REPEAT = "1013"

            //广告曝光请求次数超过系统规定
            const val ERR_EXPOSURE_EXCEED = "1019"

            //广告素材尺寸不符合要求
            const val ERR_SIZE = "1017"

            //开屏页时间显示超过系统规定
            const val ERR_SPLASH_TIME_INVALID = "1021"

            const val SPLASH_DATA_COVER = "1020"


            const val ERR_APK_CHANGED_CHANNEL = "10018"

            //当应用下载完成时，对应的安装包文件已被损坏
            const val ERR_BROKEN = "10004"

            const val ERR_INSTALLED = "10009"

            //当应用下载完成时，对应的安装包文件使用双开功能
            const val ERR_CLONE = "10020"

            //当应用下载完成时，对应的安装包文件已被设置为隐藏
            const val ERR_HIDE = "10019"


            //当应用下载完成时，客户端异常，无法重启app
            const val ERR_RESTART_APP = "10014"

            const val ERR_EXPOSURE_REQ = "10013"
        }
    }


    /**
     * These report states are ordered, with 0 before 1 and 2 for a failed request. REPORT_REQ_FAIl
     * ends in a lowercase letter and must be referenced exactly as spelled.
     */
    interface ReportState {
        companion object {
            //准备就绪
            const val REPORT_PREP = 0

            //执行上报
            const val REPORT_EXECUTE = 1

            //请求失败
            const val REPORT_REQ_FAIl = 2
        }
    }

    /**
     * Each token is wrapped in double underscores, so __TIME__ is not a substring of __SHOW_TIME__
     * or __CLICK_TIME__. A plain text replace of one token therefore leaves the others untouched.
     */
    interface AdMacro {
        companion object {
            const val MSG = "__MSG__"
            const val SRC = "__SRC__"
            const val INSTALL_TYPE = "__INSTALL_TYPE__"
            const val CODE = "__CODE__"
            const val ERROR_CODE = "__ERROR_CODE__"

            const val MACRO_OAID = "__OAID__"
            const val MACRO_GAID = "__GAID__"
            const val MACRO_TIME = "__TIME__"
            const val MACRO_SHOW_TIME = "__SHOW_TIME__"
            const val MACRO_CLICK_TIME = "__CLICK_TIME__"
            const val MACRO_ACTION = "__ACTION__"
            const val MACRO_EXT = "__EXT__"
        }
    }

    /**
     * All three values are strings, so they never equal an integer with the same digits.
     * SRC_TYPE_APPMARKET is a word rather than a digit.
     */
    interface Download {
        companion object {
            const val SRC_TYPE = "0"
            const val SRC_TYPE_SDK = "1"

            const val SRC_TYPE_APPMARKET = "appmarket"
        }
    }

    interface Scene {
        companion object {
            const val DETAIL_PAGE = "0"
            const val PICTURE_PAGE = "1"
        }
    }

    interface ClickType {
        companion object {
            const val IMAGE_TYPE = "0"
            const val BUTTON_TYPE = "1"
            const val DETAIL_BUTTON_TYPE = "6"
        }
    }

    /**
     * These are integer sources. Per its comment, -1 marks data from the old version, so OLD_DATA
     * is the only negative value and every other source is 0 to 4.
     */
    interface DownloadSrc {
        companion object {
            //旧版本数据为-1
            const val OLD_DATA = -1
            const val GAME_CENTER = 0
            const val SDK_SILENT = 1
            const val SDK_DEEPLINK = 2
            const val DIRECT_DEEPLINK = 3
            const val UNION_DEEPLINK_API = 4
        }
    }


    /**
     * This group holds both keys, such as type, scene, resumeTime, dpType and dpMethod, and the
     * values that go with them. DETAIL_SCENE and OTHER_SCENE hold "0" and "1", the same strings as
     * Scene.DETAIL_PAGE and Scene.PICTURE_PAGE.
     */
    interface ExtCommons {
        companion object {
            const val EXT_TYPE = "type"
            const val OTHER_SCENE = "1"
            const val DETAIL_SCENE = "0"
            const val EXT_SCENE = "scene"
            const val EXT_RESUME_TIME = "resumeTime"
            const val EXT_COMPONENTPOSITION = "componentPosition" //组件位置索引
            const val EXT_ELEMENTPOSITION = "elementPosition" //组件内元素位置索引

            const val EXT_DP_TYPE = "dpType"
            const val VALUE_DP_TYPE_APP = "0"
            const val VALUE_DP_TYPE_QUICK_GAME = "1"

            const val EXT_DP_METHOD = "dpMethod"
            const val VALUE_DP_METHOD_DEFAULT = "0"

            /**
             * The value "0" is the same literal as DETAIL_SCENE, VALUE_DP_TYPE_APP and
             * VALUE_DP_METHOD_DEFAULT, so the value alone does not tell these apart.
             */
            const val NON_PRE_INSTALLED = "0"
        }
    }

    /**
     * Failure actions are numbered 1 to 4, and none of them is zero.
     */
    interface Action {
        companion object {
            const val COMMONS_FAILS_ACTION = 1
            const val DOWNLOAD_FAILS_ACTION = 2
            const val INSTALL_FAILS_ACTION = 3
            const val DP_FAILS_ACTION = 4
        }
    }

    /**
     * Track URL type names are written in camelCase. Per its comment, COMMON_FAILS names common
     * reports that were not sent successfully.
     */
    interface TrackUrlType {
        companion object {

            const val CLICKS: String = "clicks"
            const val IMPRESSIONS: String = "impressions"
            const val IMPRESSIONS_FAILS: String = "impressionsFails"
            const val DOWNLOAD_STARTS: String = "downloadStarts"
            const val DOWNLOAD_SUCCESS: String = "downloadSuccess"
            const val DOWNLOAD_FAILS: String = "downloadFails"
            const val INSTALL_SUCCESS: String = "installSuccess"
            const val INSTALL_FAILS: String = "installFails"
            const val DP_SUCCESS: String = "dpSuccess"
            const val DELAY_DP_SUCCESS: String = "delayDpSuccess"
            const val DP_FAILS: String = "dpFails"
            const val ADVANCED_DP = "advancedDp"
            const val COMMONS = "commons"

            //通用上报未成功上报链接
            const val COMMON_FAILS = "commonFails"
        }
    }

    /**
     * The retry limit is the integer 3.
     */
    interface Db {
        companion object {
            const val MAX_RETRY_NUM = 3
        }
    }
}
