/*
 * Declares the report calls for the game detail page: tag and second-level tag clicks, forum
 * clicks, item and entry exposure, activity visits and clicks, and comment sending. Each call
 * takes the app's package and version plus an entry id, ass_id. Several calls give ass_id a fixed
 * string default, so callers may omit it.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

/**
 * 游戏详情页埋点
 */
object XAppDetailPageReportManager {

    /**
     * Every parameter except click_type and from_page_type is nullable, so callers can pass null
     * for any detail they lack.
     */
    fun reportTagItemClick(
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        app_pos: Int?,
        tag_package : String?,
        tag_app_version : Int?,
        tag_id: String?,
        click_type: Int,
        button: Int?,
        dl_id: String?,
        dl_way: Int?,
        ass_id: String?,
        from_page_type: String
    ) {
    }



    /**
     * app_version is a String? here, while the other report calls take it as Int or Int?.
     */
    fun reportSecondTagClick(
        ass_id: String?,         // assId：入口ID
        ass_pos: Int?,          // assPos：入口区域位置
        tag_id: String?,
        app_package: String?,     // appPackage：包名
        app_version: String?,     // appVersion：应用版本号
        item_pos: Int?,         // itemPos：应用位置
        click_type: Int
    ){
    }




    /**
     * Omitting ass_id gives "F44"; passing null explicitly overrides that default.
     */
    fun reportForumClick(
        app_package: String,
        app_id: Int,
        app_version: Int,
        ass_id: String? = "F44",

    ) {
    }

    /**
     * The attribution fields and trackingParameter default to null, but ass_id has no default and
     * must always be passed, even if as null.
     */
    fun reportItemExposure(
        app_package: String?,
        app_id: Int,
        app_version: Int,
        item_pos: Int,
        att_package: String? = null,
        att_app_version: Int? = null,
        trackingParameter: String? = null,
        ass_id: String?,
        is_full_screen: Int

    ) {
    }



     /**
      * exposure and ass_pos are optional and stay null when omitted.
      */
     fun reportAssExposure(
        app_package: String?,
        app_id: Int,
        app_version: Int,
        ass_id: String?,
        exposure : String ?= null,
         ass_pos : Int ?= null,
    ) {
    }




    /**
     * 进入活动页面访问埋点
     */
    fun reportActivitiesVisible(
        first_page_type: String,
        app_package: String,
        app_version: Int,
        activity_code: String?,
        ass_id: String? = "F03",

    ) {
    }

    /**
     * 活动列表 礼包列表等入口区域点击事件上报
     */
    fun reportActivitiesItemClick(
        first_page_type: String,
        app_package: String,
        app_version: Int,
        activity_code: String?,
        click_type: Int,
        ass_id: String? = "F03",

    ) {
    }

    /**
     * 活动列表 礼包列表等入口区域按钮点击事件上报
     */
    fun reportActivitiesBtnClick(
        first_page_type: String,
        app_package: String,
        app_version: Int,
        activity_code: String?,
        button: Int,
        ass_id: String? = "F03",

    ) {
    }


    /**
     * The success, fail and plain send-comment calls share this parameter list and the same
     * default ass_id, "F31".
     */
    fun reportSendCommentSuccess(
        app_package: String?,
        app_id: Int,
        app_version: Int,
        ass_id: String? = "F31",

    ) {

    }


    fun reportSendCommentFail(
        app_package: String?,
        app_id: Int,
        app_version: Int,
        ass_id: String? = "F31",

    ) {

    }


    fun reportSendComment(
        app_package: String?,
        app_id: Int,
        app_version: Int,
        ass_id: String? = "F31",

    ) {

    }

}
