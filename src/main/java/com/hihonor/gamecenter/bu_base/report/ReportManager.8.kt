package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint

// Report methods of ReportManager. Each method is woven by the AOP layer into a
// join point for its tracked event; the parameter names and values are what gets reported.
object ReportManager {

    /**
     * The body stays empty because reporting happens at the woven join point. Renaming a parameter
     * changes the reported key. Parameters defaulting to null may be left out by callers.
     */
    @AopKeep
    @VarReportPoint(eventId = "88104915703")
    fun reportGameSpaceClick(
        first_page_code: String,//首页code
        current_page_code: String,//上个页面code
        first_page_id: Int? = null,//首页id
        current_page_id: Int? = null,//上个页面id
        ass_id: String,//版位id
        item_pos: Int? = null,//入口位置
        app_package: String? = null,//应用包名
        app_version: Int? = null,//应用版本号
        button: Int? = null,//按钮
        clickType: Int? = null,//点击类型
    ) {

    }

    @AopKeep
    @VarReportPoint(eventId = "8810710001")
    fun reportForumListVisible(
        first_page_code: String,//首页code
        from_page_code: String,//来源页面
        from_ass_id: String,//来源版位
        from_category_id: String,//来源分类版位
    ) {

    }

    /**
     * Here forum_id may be null, but reportForumListClick requires it.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810710002")
    fun reportForumListExposure(
        first_page_code: String,//首页code
        from_page_code: String,//来源页面
        from_ass_id: String,//来源版位
        from_category_id: String,//来源分类版位
        forum_id: String?,//公告id
    ) {

    }

    @AopKeep
    @VarReportPoint(eventId = "8810710003")
    fun reportForumListClick(
        first_page_code: String,//首页code
        from_page_code: String,//来源页面
        from_ass_id: String,//来源版位
        from_category_id: String,//来源分类版位
        forum_id: String,//公告id
        click_type: Int,//点击公告类型
    ) {

    }


    @AopKeep
    @VarReportPoint(eventId = "8810006702")
    fun reportFloatBallExposure(
        task_id: Long,//taskId
        first_page_code: String,//首页code
        current_page_code: String,//上一个页面
        app_package: String?,//应用包名
        trackingParameter: String?,//埋点信息
    ) {

    }

    /**
     * Takes the same fields as reportFloatBallExposure, with operation_type added to record which
     * function was clicked.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810006703")
    fun reportFloatBallClick(
        task_id: Long,//taskId
        operation_type: Int,//点击功能
        first_page_code: String,//首页code
        current_page_code: String,//上一个页面
        app_package: String?,//应用包名
        trackingParameter: String?,//埋点信息
    ) {

    }

    @AopKeep
    @VarReportPoint
    fun reportExposureList(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String?,//首页code
        @ReportParam from_page_code: String?,//来源页面
        @ReportParam first_page_id: Int?,//首页ID
        @ReportParam current_page_id: Int?,//上个页面ID
        @ReportParam second_page_code: String?,//二级列表的页面
        @ReportParam second_page_pos: Int?,//二级列表的起始位置
        @ReportParam ass_id: String?,//版位
        @ReportParam ass_pos: Int,//总排序位置
        @ReportParam exposure: String//曝光数据
    ) {

    }

    /**
     * Only from_page_code is non-null here. The other fields may be reported as null.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810610001")//1-消费记录--列表--可见
    fun reportExpenseRecordVisible(
        from_page_code: String,//来源页面
        ass_id: String?,//版位id
        first_page_code: String?,//首页上报参数第一层
        current_page_code: String?,//上一个页面层数据埋点
    ) {

    }

    @AopKeep
    @VarReportPoint(eventId = "8810610002")//2-单条消费记录--可见
    fun reportExpenseRecordExposure(
        first_page_code: String?,//首页上报参数第一层
        current_page_code: String?,//上一个页面层数据埋点
        transaction_id: String?//交易号
    ) {

    }

    /**
     * Same fields as reportExpenseRecordExposure, but reported under the click event id.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810610003")//3-单条消费记录--点击
    fun reportExpenseRecordClick(
        first_page_code: String?,
        current_page_code: String?,//上一个页面
        transaction_id: String?//交易号
    ) {

    }

    @AopKeep
    @VarReportPoint(eventId = "8810620001")//1-消费记录详情--可见
    fun reportExpenseDetailsVisible(
        from_page_code: String?,//来自页面（上一级页面）
        from_ass_id: Int?,//上一级版位
        first_page_code: String?,//首层
        current_page_code: String?,//上个页面
        transaction_id: String?//交易号
    ) {

    }

    @AopKeep
    @VarReportPoint(eventId = "88108117902")
    fun reportEventNodeExposure(
        first_page_code: String,//首页code
        current_page_code: String,//当前页面code
        from_page_code: String,//前一页面code
        from_ass_id: String,//来源版位
        app_package: String,//应用包名
        app_id: Int,//应用id
        app_version: Int,//应用版本号
        item_pos: Int,//填应用列表的应用序号（顺位）
        apply_id: Long,//首页区域内容 ID
        onlinetime: Long,//上线时间
        node_type: Int,//节点位置
        type: Int,//类型
        ext: String,//ext
        trackingParameter: String?//埋点信息
    ) {

    }

    /**
     * Keep this parameter list in step with reportEventNodeExposure, since both describe the same
     * node.
     */
    @AopKeep
    @VarReportPoint(eventId = "88108117903")
    fun reportEventNodeImageClick(
        first_page_code: String,//首页code
        current_page_code: String,//当前页面code
        from_page_code: String,//前一页面code
        from_ass_id: String,//来源版位
        app_package: String,//应用包名
        app_id: Int,//应用id
        app_version: Int,//应用版本号
        item_pos: Int,//填应用列表的应用序号（顺位）
        apply_id: Long,//首页区域内容 ID
        onlinetime: Long,//上线时间
        node_type: Int,//节点位置
        type: Int,//类型
        ext: String,//ext
        trackingParameter: String?//埋点信息
    ) {

    }

    /**
     * Same fields as reportEventNodeImageClick plus button and click_type. The event id comes from
     * BaseReportConstant rather than a literal, so changing that constant changes the event this
     * method reports.
     */
    @AopKeep
    @VarReportPoint(eventId = BaseReportConstant.GAME_CENTER_20004_905)
    fun reportEventNodeButtonClick(
        first_page_code: String,//首页code
        current_page_code: String,//当前页面code
        from_page_code: String,//前一页面code
        from_ass_id: String,//来源版位
        app_package: String,//应用包名
        app_id: Int,//应用id
        app_version: Int,//应用版本号
        item_pos: Int,//填应用列表的应用序号（顺位）
        apply_id: Long,//首页区域内容 ID
        onlinetime: Long,//上线时间
        node_type: Int,//节点位置
        type: Int,//类型
        ext: String,//ext
        button: Int,//按钮
        click_type: Int,//点击类型
        trackingParameter: String?//埋点信息
    ) {

    }
}
