/*
 * Holds the report parameters as mutable fields in nested singleton objects: common launch data,
 * page ids and types, floating-layer codes, business, ad and search values. Fields start empty or
 * zero, except for defaults such as is_cold 1 and launch_type "-1". XReportUpdateParamHelper
 * writes and clears several of these fields, so a reader sees the last write or reset.
 */
package com.hihonor.gamecenter.base_report.utils

/**
 * Because each group is an object, every field is a single process-wide value, so a write from one
 * caller is seen by every later reader until it is overwritten or reset.
 */
object XReportParams {
    /**
     * 公共参数
     */
    object CommonParams {
        /**
         * 来源id
         */
        var source_id = ""

        /**
         * 页面启动原始带入参数，固定参数
         */
        var launch_package = ""

        /**
         * 生命周期ID,冷启APP产生一个新的ID；热启原样继承上一页的 session_id。
         */
        var session_id = ""

        /**
         * 冷启为1，热启为0
         */
        var is_cold = 1

        /**
         * 启动类型
         */
        var launch_type = "-1"


        /**
         * 三方渠道标记
         */
        var marketId:String?=""
    }

    /**
     * 页面参数
     */
    object PagesParams {
        /**
         * 最新的当前页面ID，如果没有值，请以空字符串传输
         */
        var current_page_id = ""

        /**
         * 最新的首页页面ID
         */
        var first_page_id = ""

        /**
         * 如果有页面类型请标注，没有则按照32位设备id上报
         */
        var first_page_type = ""
        /**
         * updatePageParam writes current_page_type together with first_page_type, but
         * resetCurrentId and resetFixedPageParam do not clear it, unlike current_page_id.
         */
        var current_page_type = ""
        /**
         * updateFromParam sets from_page_id and from_page_type together, along with
         * AssParams.from_ass_id.
         */
        var from_page_id = ""
        var from_page_type = ""
    }

    /**
     * 浮动层参数
     */
    object FloatingLayerParams {
        /**
         * 位置编码
         */
        var pos_code = 0

        /**
         * 组件id
         */
        var com_code = 0

        /**
         * 动作id
         */
        var act_code = 0

        /**
         * 页面启动原始带入参数，固定参数
         */
        var launch_package = ""
    }

    /**
     * 业务参数
     */
    object BusinessParams {
        /**
         * resetBusinessParam puts app_id back to 0 along with app_package and app_version.
         */
        var app_id:Long = 0

        /**
         * 应用包名
         */
        var app_package = ""

        /**
         *  排行榜id
         */
        var rank_id = ""

        /**
         *  专题id
         */
        var topic_id = ""

        /**
         * 活动编号
         */
        var activity_code = ""

        /**
         * 活动事件id
         */
        var activity_evenId = ""

        /**
         * 应用版本号
         */
        var app_version:Int = 0
    }

    /**
     * 广告参数
     */
    object AssParams {
        /**
         * 广告位id
         */
        var ass_id = ""

        /**
         * 广告位源id
         */
        var from_ass_id = ""

        var smallIcon = 0

        /**
         * 广告位置
         */
        var ass_pos = 0

        /**
         * 广告数据缓存
         */
        var is_cache = 0

        /**
         * listView 的itemViewType
         */
        var itemViewType = 0

        /**
         * item 位置
         */
        var item_pos = 0
    }

    /**
     * 搜索参数
     */
    object SearchParams {
        /**
         * 搜索入口
         */
        var entrance = 0

        /**
         * 请求编号
         */
        var requestId = ""

        /**
         * 算法id
         */
        var algo_id = ""

        /**
         * 算法溯源id
         */
        var algotrace_id = ""

        /**
         * 搜索关键字
         */
        var in_word = ""
    }

}
