package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.ReportEntity
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint

/**
 * Report entry points that are wrapped by the AOP join point mechanism, each
 * paired with the body that the weaving process calls back into.
 */
public class ReportManager private constructor() {
    @AopKeep
    @VarReportPoint
    public final fun reportStrategyMessageExposure(
        @ReportId
        evenId: String?,
        @ReportParam
        first_page_code: String?,
        @ReportParam
        current_page_code: String?,
        @ReportParam
        from_page_code: String?,
        @ReportParam
        first_page_id: Int?,
        @ReportParam
        current_page_id: Int?,
        @ReportParam
        from_page_id: Int?,
        @ReportParam
        from_ass_id: String,
        @ReportParam
        ass_pos: Int?,
        @ReportParam
        app_package: String?,
        @ReportParam
        app_id: Long?,
        @ReportParam
        app_version: Int?,
        @ReportParam
        forum_id: String?,
        @ReportParam
        ass_id: String?,
        @ReportParam
        ass_name: String?,
        @ReportParam
        exposure: String?,
    ) {
        // The second string must match the name of the paired method below exactly. The compiler
        // does not check it, so rename both together.
        AndroidAopJoinPoint("reportStrategyMessageExposure",
            "reportStrategyMessageExposure\$\$24ca4b07a9a79094d4102d5948161e82\$\$AndroidAOP",
            ReportManager::class.java, this).apply {
            d(arrayOf<String>())
            // There is one class per parameter, in declaration order. Nullable Int and Long use
            // their boxed classes (Integer, Long.javaObjectType) because Int::class.java and
            // Long::class.java are primitive types, and those cannot hold a null.
            b(arrayOf(String::class.java, String::class.java, String::class.java, String::class.java,
                    Integer::class.java, Integer::class.java, Integer::class.java, String::class.java,
                    Integer::class.java, String::class.java, Long::class.javaObjectType, Integer::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java))

            // Each name sits at the same index as its class above and its value below. All three
            // lists hold sixteen entries.
            e(arrayOf("evenId", "first_page_code", "current_page_code", "from_page_code",
                    "first_page_id", "current_page_id", "from_page_id", "from_ass_id", "ass_pos",
                    "app_package", "app_id", "app_version", "forum_id", "ass_id", "ass_name",
                    "exposure"))

            f(Void.TYPE)
            // Values are passed as Any? in declaration order, so Int? and Long? arguments keep
            // their nulls.
            c(arrayOf<Any?>(evenId, first_page_code, current_page_code,
                from_page_code, first_page_id, current_page_id, from_page_id, from_ass_id, ass_pos,
                app_package, app_id, app_version, forum_id, ass_id, ass_name, exposure),
                `ReportManager$Invoke968dd6004e3a05c0107c879e76c71994`())
            a()
        }
    }

    /**
     * This paired body has the same parameter list as the entry above. Its body is only Unit, so
     * calling it directly records nothing itself.
     */
    @AopKeep
    public final fun `reportStrategyMessageExposure$$24ca4b07a9a79094d4102d5948161e82$$AndroidAOP`(
        @ReportId
        evenId: String?,
        @ReportParam
        first_page_code: String?,
        @ReportParam
        current_page_code: String?,
        @ReportParam
        from_page_code: String?,
        @ReportParam
        first_page_id: Int?,
        @ReportParam
        current_page_id: Int?,
        @ReportParam
        from_page_id: Int?,
        @ReportParam
        from_ass_id: String,
        @ReportParam
        ass_pos: Int?,
        @ReportParam
        app_package: String?,
        @ReportParam
        app_id: Long?,
        @ReportParam
        app_version: Int?,
        @ReportParam
        forum_id: String?,
        @ReportParam
        ass_id: String?,
        @ReportParam
        ass_name: String?,
        @ReportParam
        exposure: String?,
    ): Unit = Unit

    /**
     * This takes the exposure parameters plus item_pos, post_id, is_more and is_video at the end.
     * The event id again comes from evenId.
     */
    @AopKeep
    @VarReportPoint
    public final fun reportStrategyMessageMoreExposure(
        @ReportId
        evenId: String?,
        @ReportParam
        first_page_code: String?,
        @ReportParam
        current_page_code: String?,
        @ReportParam
        from_page_code: String?,
        @ReportParam
        first_page_id: Int?,
        @ReportParam
        current_page_id: Int?,
        @ReportParam
        from_page_id: Int?,
        @ReportParam
        from_ass_id: String,
        @ReportParam
        ass_pos: Int?,
        @ReportParam
        app_package: String?,
        @ReportParam
        app_id: Long?,
        @ReportParam
        app_version: Int?,
        @ReportParam
        forum_id: String?,
        @ReportParam
        ass_id: String?,
        @ReportParam
        ass_name: String?,
        @ReportParam
        item_pos: Int?,
        @ReportParam
        post_id: String?,
        @ReportParam
        is_more: Int?,
        @ReportParam
        is_video: Int?,
    ) {
        AndroidAopJoinPoint("reportStrategyMessageMoreExposure",
            "reportStrategyMessageMoreExposure\$\$1140fb7432cc9d73ec22e683ab70f921\$\$AndroidAOP",
            ReportManager::class.java, this).apply {
            d(arrayOf<String>())
            // There are nineteen classes. item_pos, is_more and is_video are nullable Int, so they
            // use Integer, as ass_pos does.
            b(arrayOf(String::class.java, String::class.java, String::class.java, String::class.java,
                    Integer::class.java, Integer::class.java, Integer::class.java, String::class.java,
                    Integer::class.java, String::class.java, Long::class.javaObjectType, Integer::class.java,
                    String::class.java, String::class.java, String::class.java, Integer::class.java,
                    String::class.java, Integer::class.java, Integer::class.java))

            e(arrayOf("evenId", "first_page_code", "current_page_code", "from_page_code",
                    "first_page_id", "current_page_id", "from_page_id", "from_ass_id", "ass_pos",
                    "app_package", "app_id", "app_version", "forum_id", "ass_id", "ass_name", "item_pos",
                    "post_id", "is_more", "is_video"))

            f(Void.TYPE)
            // The order must match the names list above. Swapping two values of the same type,
            // such as is_more and is_video, would still compile but would pair each value with the
            // other's name.
            c(arrayOf<Any?>(evenId, first_page_code, current_page_code,
                from_page_code, first_page_id, current_page_id, from_page_id, from_ass_id, ass_pos,
                app_package, app_id, app_version, forum_id, ass_id, ass_name, item_pos, post_id, is_more,
                is_video), `ReportManager$Invoke991cfa2cb648ad2f5b75fcc1f04f1c60`())
            a()
        }
    }

    /**
     * This must keep the same parameter list and order as reportStrategyMessageMoreExposure.
     */
    @AopKeep
    public final fun `reportStrategyMessageMoreExposure$$1140fb7432cc9d73ec22e683ab70f921$$AndroidAOP`(
        @ReportId
        evenId: String?,
        @ReportParam
        first_page_code: String?,
        @ReportParam
        current_page_code: String?,
        @ReportParam
        from_page_code: String?,
        @ReportParam
        first_page_id: Int?,
        @ReportParam
        current_page_id: Int?,
        @ReportParam
        from_page_id: Int?,
        @ReportParam
        from_ass_id: String,
        @ReportParam
        ass_pos: Int?,
        @ReportParam
        app_package: String?,
        @ReportParam
        app_id: Long?,
        @ReportParam
        app_version: Int?,
        @ReportParam
        forum_id: String?,
        @ReportParam
        ass_id: String?,
        @ReportParam
        ass_name: String?,
        @ReportParam
        item_pos: Int?,
        @ReportParam
        post_id: String?,
        @ReportParam
        is_more: Int?,
        @ReportParam
        is_video: Int?,
    ): Unit = Unit

    @AopKeep
    @VarReportPoint
    public final fun reportTagDownloadBean(
        @ReportEntity
        reportDownloadBean: ReportTagDownloadBean,
    ) {
        AndroidAopJoinPoint("reportTagDownloadBean",
            "reportTagDownloadBean\$\$615e3cc4f737d2ca12396d1bddece6cc\$\$AndroidAOP",
            ReportManager::class.java, this).apply {
            d(arrayOf<String>())
            b(arrayOf(ReportTagDownloadBean::class.java))
            e(arrayOf("reportDownloadBean"))
            f(Void.TYPE)
            c(arrayOf<Any?>(reportDownloadBean),
                `ReportManager$Invokee744b8241b3ba721dc51f0990303673f`())
            a()
        }
    }

    @AopKeep
    public final fun `reportTagDownloadBean$$615e3cc4f737d2ca12396d1bddece6cc$$AndroidAOP`(
        @ReportEntity
        reportDownloadBean: ReportTagDownloadBean,
    ): Unit = Unit

    /**
     * There are no parameters, so the class and name lists below are empty and the event id is
     * fixed on the annotation.
     */
    @AopKeep
    @VarReportPoint(eventId = "88100000113")
    public final fun reportUninstallGameNotificationClick() {
        AndroidAopJoinPoint("reportUninstallGameNotificationClick",
            "reportUninstallGameNotificationClick\$\$5f83eae4b35aacce84b6ab003b4080af\$\$AndroidAOP",
            ReportManager::class.java, this).apply {
            d(arrayOf<String>())
            b(arrayOf<Class<*>>())
            e(arrayOf<String>())
            f(Void.TYPE)
            // With no arguments the value array is null rather than an empty array, unlike every
            // other entry in this class.
            c(null, `ReportManager$Invoke51f04fba7789e34c1281bad44479215d`())
            a()
        }
    }

    @AopKeep
    public final fun `reportUninstallGameNotificationClick$$5f83eae4b35aacce84b6ab003b4080af$$AndroidAOP`(): Unit = Unit

    @AopKeep
    @VarReportPoint(eventId = "8810601202")
    public final fun reportUpgradeCouponListExposure(
        first_page_code: String?,
        from_page_code: String?,
        biz_id: String,
        item_pos: Int?,
    ) {
        AndroidAopJoinPoint("reportUpgradeCouponListExposure",
            "reportUpgradeCouponListExposure\$\$ca3741cede34a577470039886aab36d5\$\$AndroidAOP",
            ReportManager::class.java, this).apply {
            d(arrayOf<String>())
            // item_pos is Int?, so it uses Integer rather than the primitive Int class.
            b(arrayOf(String::class.java, String::class.java, String::class.java, Integer::class.java))
            e(arrayOf("first_page_code", "from_page_code", "biz_id", "item_pos"))
            f(Void.TYPE)
            c(arrayOf<Any?>(first_page_code, from_page_code, biz_id,
                item_pos), `ReportManager$Invokeedd36c32d6b35d06f562d28ee481f89c`())
            a()
        }
    }

    @AopKeep
    public final fun `reportUpgradeCouponListExposure$$ca3741cede34a577470039886aab36d5$$AndroidAOP`(
        first_page_code: String?,
        from_page_code: String?,
        biz_id: String,
        item_pos: Int?,
    ): Unit = Unit

    /**
     * The event id is fixed on the annotation, and all four parameters are nullable.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810601203")
    public final fun reportUpgradeCouponListItemClick(
        first_page_code: String?,
        from_page_code: String?,
        item_pos: Int?,
        click_type: Int?,
    ) {
        AndroidAopJoinPoint("reportUpgradeCouponListItemClick",
            "reportUpgradeCouponListItemClick\$\$4f690e7d74693269687dd2ee953bc56d\$\$AndroidAOP",
            ReportManager::class.java, this).apply {
            d(arrayOf<String>())
            // item_pos and click_type are both nullable, so both use Integer.
            b(arrayOf(String::class.java, String::class.java, Integer::class.java, Integer::class.java))
            e(arrayOf("first_page_code", "from_page_code", "item_pos", "click_type"))
            f(Void.TYPE)
            c(arrayOf<Any?>(first_page_code, from_page_code, item_pos,
                click_type), `ReportManager$Invoke192e19bcde19a247ae8b9a9981e351a5`())
            a()
        }
    }

    @AopKeep
    public final fun `reportUpgradeCouponListItemClick$$4f690e7d74693269687dd2ee953bc56d$$AndroidAOP`(
        first_page_code: String?,
        from_page_code: String?,
        item_pos: Int?,
        click_type: Int?,
    ): Unit = Unit

    /**
     * vip_level is Int?, so the class list below gives Integer for it.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810600001")
    public final fun reportUpgradeCouponPageVisit(
        first_page_code: String?,
        from_page_code: String?,
        vip_level: Int?,
    ) {
        AndroidAopJoinPoint("reportUpgradeCouponPageVisit",
            "reportUpgradeCouponPageVisit\$\$b27e0ad99913df4d23d3ff9b063c91a2\$\$AndroidAOP",
            ReportManager::class.java, this).apply {
            d(arrayOf<String>())
            b(arrayOf(String::class.java, String::class.java, Integer::class.java))
            e(arrayOf("first_page_code", "from_page_code", "vip_level"))
            f(Void.TYPE)
            c(arrayOf<Any?>(first_page_code, from_page_code, vip_level),
                `ReportManager$Invoke9c3ce2356d1c666e501fd1af2b651f34`())
            a()
        }
    }

    @AopKeep
    public final fun `reportUpgradeCouponPageVisit$$b27e0ad99913df4d23d3ff9b063c91a2$$AndroidAOP`(
        first_page_code: String?,
        from_page_code: String?,
        vip_level: Int?,
    ): Unit = Unit

    /**
     * All eight parameters are nullable strings, so the class list is String eight times.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000058")
    public final fun reportUseDeeplink(
        url: String?,
        push_task_id: String?,
        src_package: String?,
        src_channel: String?,
        src_pg: String?,
        src_ssd: String?,
        src_pos: String?,
        src_type: String?,
    ) {
        AndroidAopJoinPoint("reportUseDeeplink",
            "reportUseDeeplink\$\$d7aab5f618914c0fa1a9ffb06e8939ab\$\$AndroidAOP", ReportManager::class.java,
            this).apply {
            d(arrayOf<String>())
            b(arrayOf(String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java))

            e(arrayOf("url", "push_task_id", "src_package", "src_channel", "src_pg", "src_ssd", "src_pos",
                    "src_type"))

            f(Void.TYPE)
            c(arrayOf<Any?>(url, push_task_id, src_package, src_channel,
                src_pg, src_ssd, src_pos, src_type), `ReportManager$Invoke1a94e714763e59ac254b3769029b61fa`())
            a()
        }
    }

    @AopKeep
    public final fun `reportUseDeeplink$$d7aab5f618914c0fa1a9ffb06e8939ab$$AndroidAOP`(
        url: String?,
        push_task_id: String?,
        src_package: String?,
        src_channel: String?,
        src_pg: String?,
        src_ssd: String?,
        src_pos: String?,
        src_type: String?,
    ): Unit = Unit

    /**
     * This mixes nullable and non-null numbers, and the class list follows each one. load_state,
     * status, load_type and action_id are Int and use the primitive class, while call_login and
     * invisible_times are Int? and use Integer. load_time and web_load_id are Long (primitive),
     * but accumulate_usage_duration is Long? (boxed).
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000000999")
    public final fun reportWebPageExit(
        web_url: String?,
        load_state: Int,
        error_msg: String?,
        status: Int,
        call_login: Int?,
        load_time: Long,
        web_load_id: Long,
        accumulate_usage_duration: Long?,
        invisible_times: Int?,
        load_type: Int,
        biz_type: String,
        action_id: Int,
        isMaintenance: String,
    ) {
        AndroidAopJoinPoint("reportWebPageExit",
            "reportWebPageExit\$\$a848eb15977faeb3183c8855216928e3\$\$AndroidAOP", ReportManager::class.java,
            this).apply {
            d(arrayOf<String>())
            // For example, index 1 (load_state: Int) is Int::class.java, while index 4
            // (call_login: Int?) is Integer::class.java. Changing a parameter's nullability means
            // changing its class here too.
            b(arrayOf(String::class.java, Int::class.java, String::class.java, Int::class.java,
                    Integer::class.java, Long::class.java, Long::class.java, Long::class.javaObjectType,
                    Integer::class.java, Int::class.java, String::class.java, Int::class.java,
                    String::class.java))

            // There are thirteen names, in the same order as the parameters and the value array
            // below.
            e(arrayOf("web_url", "load_state", "error_msg", "status", "call_login", "load_time",
                    "web_load_id", "accumulate_usage_duration", "invisible_times", "load_type", "biz_type",
                    "action_id", "isMaintenance"))

            f(Void.TYPE)
            c(arrayOf<Any?>(web_url, load_state, error_msg, status, call_login,
                load_time, web_load_id, accumulate_usage_duration, invisible_times, load_type, biz_type,
                action_id, isMaintenance), `ReportManager$Invoke7a68443d9e927ae3ae8a41d7161e3eff`())
            a()
        }
    }

    @AopKeep
    public final fun `reportWebPageExit$$a848eb15977faeb3183c8855216928e3$$AndroidAOP`(
        web_url: String?,
        load_state: Int,
        error_msg: String?,
        status: Int,
        call_login: Int?,
        load_time: Long,
        web_load_id: Long,
        accumulate_usage_duration: Long?,
        invisible_times: Int?,
        load_type: Int,
        biz_type: String,
        action_id: Int,
        isMaintenance: String,
    ): Unit = Unit

    /**
     * isTimely is a non-null Boolean, so its class is the primitive Boolean::class.java.
     * error_code is Int?, so it uses Integer.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000063")
    public final fun reportWebPageFail(
        web_load_id: Long,
        web_url: String,
        load_time: Long,
        error_code: Int?,
        error_msg: String?,
        load_type: Int,
        isTimely: Boolean,
        is_api: String?,
        isMaintenance: String,
    ) {
        AndroidAopJoinPoint("reportWebPageFail",
            "reportWebPageFail\$\$44921fb753e1b53c44b3d09d7b9643a9\$\$AndroidAOP", ReportManager::class.java,
            this).apply {
            d(arrayOf<String>())
            b(arrayOf(Long::class.java, String::class.java, Long::class.java, Integer::class.java,
                    String::class.java, Int::class.java, Boolean::class.java, String::class.java,
                    String::class.java))

            e(arrayOf("web_load_id", "web_url", "load_time", "error_code", "error_msg", "load_type",
                    "isTimely", "is_api", "isMaintenance"))

            f(Void.TYPE)
            // The nine values follow the names list order: web_load_id first, isMaintenance last.
            c(arrayOf<Any?>(web_load_id, web_url, load_time, error_code,
                error_msg, load_type, isTimely, is_api, isMaintenance),
                `ReportManager$Invoke4a97f4f703955d862aa11a96b257c862`())
            a()
        }
    }

    @AopKeep
    public final fun `reportWebPageFail$$44921fb753e1b53c44b3d09d7b9643a9$$AndroidAOP`(
        web_load_id: Long,
        web_url: String,
        load_time: Long,
        error_code: Int?,
        error_msg: String?,
        load_type: Int,
        isTimely: Boolean,
        is_api: String?,
        isMaintenance: String,
    ): Unit = Unit

    /**
     * This shares web_load_id, web_url, load_time, load_type, isTimely, is_api and isMaintenance
     * with reportWebPageFail, without the two error fields.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000062")
    public final fun reportWebPageFinish(
        web_load_id: Long,
        web_url: String,
        load_time: Long,
        load_type: Int,
        isTimely: Boolean,
        is_api: String?,
        isMaintenance: String,
    ) {
        AndroidAopJoinPoint("reportWebPageFinish",
            "reportWebPageFinish\$\$363c6a09703359d643460d8562e2bfe1\$\$AndroidAOP", ReportManager::class.java,
            this).apply {
            d(arrayOf<String>())
            // Only is_api may be null here, and it is a String, so each number and the Boolean use
            // primitive classes.
            b(arrayOf(Long::class.java, String::class.java, Long::class.java, Int::class.java,
                    Boolean::class.java, String::class.java, String::class.java))

            e(arrayOf("web_load_id", "web_url", "load_time", "load_type", "isTimely", "is_api",
                    "isMaintenance"))

            f(Void.TYPE)
            c(arrayOf<Any?>(web_load_id, web_url, load_time, load_type,
                isTimely, is_api, isMaintenance), `ReportManager$Invokecc97dc5da493593057048045913401b5`())
            a()
        }
    }

    @AopKeep
    public final fun `reportWebPageFinish$$363c6a09703359d643460d8562e2bfe1$$AndroidAOP`(
        web_load_id: Long,
        web_url: String,
        load_time: Long,
        load_type: Int,
        isTimely: Boolean,
        is_api: String?,
        isMaintenance: String,
    ): Unit = Unit

    /**
     * url_valid_state sits third, where reportWebPageFinish has load_time. The signature, classes,
     * names and values must all change together.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000061")
    public final fun reportWebPageStart(
        web_load_id: Long,
        web_url: String,
        url_valid_state: Int,
        load_type: Int,
        isTimely: Boolean,
        is_api: String?,
        isMaintenance: String,
    ) {
        AndroidAopJoinPoint("reportWebPageStart",
            "reportWebPageStart\$\$d38e1571e7f36d04ecfd160ff0528149\$\$AndroidAOP", ReportManager::class.java,
            this).apply {
            d(arrayOf<String>())
            b(arrayOf(Long::class.java, String::class.java, Int::class.java, Int::class.java,
                    Boolean::class.java, String::class.java, String::class.java))

            e(arrayOf("web_load_id", "web_url", "url_valid_state", "load_type", "isTimely", "is_api",
                    "isMaintenance"))

            f(Void.TYPE)
            c(arrayOf<Any?>(web_load_id, web_url, url_valid_state, load_type,
                isTimely, is_api, isMaintenance), `ReportManager$Invoke166bad242fb27d76539a28ab27a3465d`())
            a()
        }
    }

    @AopKeep
    public final fun `reportWebPageStart$$d38e1571e7f36d04ecfd160ff0528149$$AndroidAOP`(
        web_load_id: Long,
        web_url: String,
        url_valid_state: Int,
        load_type: Int,
        isTimely: Boolean,
        is_api: String?,
        isMaintenance: String,
    ): Unit = Unit

    /**
     * This is the shortest of the web page entries: is_api is absent and every parameter is
     * non-null.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000060")
    public final fun reportWebPageVisit(
        web_load_id: Long,
        web_url: String,
        load_type: Int,
        isTimely: Boolean,
        isMaintenance: String,
    ) {
        AndroidAopJoinPoint("reportWebPageVisit",
            "reportWebPageVisit\$\$11d69fa1190c73388cfbfeb945cad89f\$\$AndroidAOP", ReportManager::class.java,
            this).apply {
            d(arrayOf<String>())
            // With no nullable parameters, Long, Int and Boolean all use their primitive classes.
            b(arrayOf(Long::class.java, String::class.java, Int::class.java, Boolean::class.java,
                    String::class.java))

            e(arrayOf("web_load_id", "web_url", "load_type", "isTimely", "isMaintenance"))
            f(Void.TYPE)
            c(arrayOf<Any?>(web_load_id, web_url, load_type, isTimely,
                isMaintenance), `ReportManager$Invoke684b8032eacc8b6544844b21580e77db`())
            a()
        }
    }

    /**
     * This must keep the same five parameters, in the same order, as reportWebPageVisit.
     */
    @AopKeep
    public final fun `reportWebPageVisit$$11d69fa1190c73388cfbfeb945cad89f$$AndroidAOP`(
        web_load_id: Long,
        web_url: String,
        load_type: Int,
        isTimely: Boolean,
        isMaintenance: String,
    ): Unit = Unit
}
