package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint
import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import java.util.HashMap

// Report entry points of GCReportManager. Each public method builds an AOP join point that
// records its parameter types and names, then hands the call to an invoke object; the
// matching AndroidAOP methods hold the original bodies, which are empty.
object GCReportManager {

    @AopKeep
    @GCVarReportPoint(eventId = "8810000071")
    fun reportPushTokenUpdate(code: String, message: String) {
        // The third argument names the empty @AopKeep method declared right after this one. The
        // two names must stay identical, hash segment included, so renaming either one means
        // changing the other. Each \$ escape in the literal yields a plain dollar sign, which
        // matches the backticked name.
        val proxy = AndroidAopJoinPoint("reportPushTokenUpdate", GCReportManager, "reportPushTokenUpdate\$\$8c3f7686e0e2ebf90bab0299ba12265a\$\$AndroidAOP", GCReportManager::class.java)
        proxy.d(arrayOf<String>())
        // This class array, the name array below and the value array passed with the invoke object
        // run in parallel. Position i in each describes the same parameter, in declaration order,
        // so adding or removing a parameter means editing all three and the companion signature.
        proxy.b(arrayOf<Class<*>>(String::class.java, String::class.java))
        proxy.e(arrayOf("code", "message"))
        // Void.TYPE is the JVM class for a void return, which is what a Kotlin function returning
        // Unit has.
        proxy.f(Void.TYPE)
        // Each public method passes its own, differently named invoke class, so a copied method
        // needs a new one too.
        proxy.c(arrayOf(code, message), `GCReportManager$Invoke274f6fb86d12438443f64a985030391b`())
        proxy.a()
    }

    @AopKeep
    fun `reportPushTokenUpdate$$8c3f7686e0e2ebf90bab0299ba12265a$$AndroidAOP`(code: String, message: String) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810000098")
    fun reportReadCalendarPermissionClick(click_type: Int) {
        val _conversions = Conversions.a
        val proxy = AndroidAopJoinPoint("reportReadCalendarPermissionClick", GCReportManager, "reportReadCalendarPermissionClick\$\$0972dc59e89c9874da7108a1064f5331\$\$AndroidAOP", GCReportManager::class.java)
        proxy.d(arrayOf<String>())
        // For Kotlin's Int, Int::class.javaPrimitiveType is int, so the !! never throws. A
        // non-null Int parameter appears on the JVM as int, not Integer.
        proxy.b(arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
        // The recorded name is click_type, as in this method's signature, while the companion
        // method below calls the same parameter clickType.
        proxy.e(arrayOf("click_type"))
        proxy.f(Void.TYPE)
        // arrayOf boxes click_type into an Integer, since the array holds Any elements.
        proxy.c(arrayOf(click_type), `GCReportManager$Invoke0350d6efa31ef33c5e0864d9894c030a`())
        proxy.a()
    }

    @AopKeep
    fun `reportReadCalendarPermissionClick$$0972dc59e89c9874da7108a1064f5331$$AndroidAOP`(clickType: Int) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810221202")
    fun reportRecommendFollowExposure(first_page_code: String, current_page_code: String, from_page_code: String, item_pos: Int, from_category_id: String?, forum_id: String?) {
        val _conversions = Conversions.a
        val proxy = AndroidAopJoinPoint("reportRecommendFollowExposure", GCReportManager, "reportRecommendFollowExposure\$\$0b382e875e8bb05cff1ff57c24cf5c8c\$\$AndroidAOP", GCReportManager::class.java)
        proxy.d(arrayOf<String>())
        // The two nullable String parameters still use String::class.java, because nullability
        // does not change the JVM type of a reference. Only item_pos is primitive.
        proxy.b(arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType!!, String::class.java, String::class.java))
        proxy.e(arrayOf("first_page_code", "current_page_code", "from_page_code", "item_pos", "from_category_id", "forum_id"))
        proxy.f(Void.TYPE)
        // from_category_id and forum_id may be null and go into the value array as null.
        proxy.c(arrayOf(first_page_code, current_page_code, from_page_code, item_pos, from_category_id, forum_id), `GCReportManager$Invoke17eeea53f089e1bb9b9f349d45b7d075`())
        proxy.a()
    }

    @AopKeep
    fun `reportRecommendFollowExposure$$0b382e875e8bb05cff1ff57c24cf5c8c$$AndroidAOP`(first_page_code: String, current_page_code: String, from_page_code: String, item_pos: Int, from_category_id: String?, forum_id: String?) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810221203")
    fun reportRecommendFollowListClick(first_page_code: String, current_page_code: String, from_page_code: String, item_pos: Int, from_category_id: String?, forum_id: String?, click_type: Int) {
        val _conversions = Conversions.a
        val proxy = AndroidAopJoinPoint("reportRecommendFollowListClick", GCReportManager, "reportRecommendFollowListClick\$\$947d0ab55e3dea0db93e184e73674e42\$\$AndroidAOP", GCReportManager::class.java)
        proxy.d(arrayOf<String>())
        // This differs from the exposure method only by the trailing click_type, which adds one
        // int entry to the type, name and value arrays.
        proxy.b(arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType!!, String::class.java, String::class.java, Int::class.javaPrimitiveType!!))
        proxy.e(arrayOf("first_page_code", "current_page_code", "from_page_code", "item_pos", "from_category_id", "forum_id", "click_type"))
        proxy.f(Void.TYPE)
        proxy.c(arrayOf(first_page_code, current_page_code, from_page_code, item_pos, from_category_id, forum_id, click_type), `GCReportManager$Invoke548027765ae5289c0513ed7155c5b895`())
        proxy.a()
    }

    @AopKeep
    fun `reportRecommendFollowListClick$$947d0ab55e3dea0db93e184e73674e42$$AndroidAOP`(first_page_code: String, current_page_code: String, from_page_code: String, item_pos: Int, from_category_id: String?, forum_id: String?, click_type: Int) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "88100117902")
    fun reportReserveNodeExposure(
        first_page_code: String,
        current_page_code: String,
        from_page_code: String,
        from_ass_id: String,
        app_package: String,
        app_id: Int,
        app_version: Int,
        item_pos: Int,
        apply_id: Long,
        onlinetime: Long,
        node_type: Int,
        type: Int,
        ext: String
    ) {
        val _conversions = Conversions.a
        val proxy = AndroidAopJoinPoint("reportReserveNodeExposure", GCReportManager, "reportReserveNodeExposure\$\$c4fe2bd0df170b48a66e59dc39115be7\$\$AndroidAOP", GCReportManager::class.java)
        proxy.d(arrayOf<String>())
        // There are thirteen entries in declaration order: five String, three int, two long, two
        // int and one String. apply_id and onlinetime are non-null Long and so map to long.
        proxy.b(arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, String::class.java))
        proxy.e(arrayOf("first_page_code", "current_page_code", "from_page_code", "from_ass_id", "app_package", "app_id", "app_version", "item_pos", "apply_id", "onlinetime", "node_type", "type", "ext"))
        proxy.f(Void.TYPE)
        proxy.c(arrayOf(
            first_page_code,
            current_page_code,
            from_page_code,
            from_ass_id,
            app_package,
            app_id,
            app_version,
            item_pos,
            apply_id,
            onlinetime,
            node_type,
            type,
            ext
        ), `GCReportManager$Invoke1e5daa4daae33d0187c54570e1619fb0`())
        proxy.a()
    }

    @AopKeep
    fun `reportReserveNodeExposure$$c4fe2bd0df170b48a66e59dc39115be7$$AndroidAOP`(
        first_page_code: String,
        current_page_code: String,
        from_page_code: String,
        from_ass_id: String,
        app_package: String,
        app_id: Int,
        app_version: Int,
        item_pos: Int,
        apply_id: Long,
        onlinetime: Long,
        node_type: Int,
        type: Int,
        ext: String
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "88100000117")
    fun reportResourceDownload(
        res_type: Int,
        stage: Int,
        task_id: Long,
        error_msg: String?,
        ext: String?
    ) {
        val _conversions = Conversions.a
        val proxy = AndroidAopJoinPoint("reportResourceDownload", GCReportManager, "reportResourceDownload\$\$fd6e4d16b5315f6cdbd6d0f112c25fa0\$\$AndroidAOP", GCReportManager::class.java)
        proxy.d(arrayOf<String>())
        // task_id is a non-null Long, so its entry is long. error_msg and ext are nullable but
        // keep String as their entry.
        proxy.b(arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, String::class.java, String::class.java))
        proxy.e(arrayOf("res_type", "stage", "task_id", "error_msg", "ext"))
        proxy.f(Void.TYPE)
        proxy.c(arrayOf(res_type, stage, task_id, error_msg, ext), `GCReportManager$Invoke3060aafca9ce54c0e0f6e59f0c52c007`())
        proxy.a()
    }

    @AopKeep
    fun `reportResourceDownload$$fd6e4d16b5315f6cdbd6d0f112c25fa0$$AndroidAOP`(
        res_type: Int,
        stage: Int,
        task_id: Long,
        error_msg: String?,
        ext: String?
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810370096")
    fun reportSchemeActivityStep(
        url: String?,
        isServiceReady: Boolean?,
        service_status: String?,
        boot_state: Int?
    ) {
        val proxy = AndroidAopJoinPoint("reportSchemeActivityStep", GCReportManager, "reportSchemeActivityStep\$\$32fc61eca28fe1b7e0e75d0d4699c6a7\$\$AndroidAOP", GCReportManager::class.java)
        proxy.d(arrayOf<String>())
        // All four parameters are nullable, so Boolean? and Int? map through javaObjectType to the
        // boxed Boolean and Integer classes. javaPrimitiveType here would describe a signature
        // with boolean and int, which these methods do not have.
        proxy.b(arrayOf<Class<*>>(String::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaObjectType))
        proxy.e(arrayOf("url", "isServiceReady", "service_status", "boot_state"))
        proxy.f(Void.TYPE)
        // Any of the four values may be null and goes into the value array as null.
        proxy.c(arrayOf(url, isServiceReady, service_status, boot_state), `GCReportManager$Invoke967be97620cb982c18e13bce91671bb2`())
        proxy.a()
    }

    @AopKeep
    fun `reportSchemeActivityStep$$32fc61eca28fe1b7e0e75d0d4699c6a7$$AndroidAOP`(
        url: String?,
        isServiceReady: Boolean?,
        service_status: String?,
        boot_state: Int?
    ) {
    }

    /**
     * 不同的业务耗时埋点
     * @param biz_type 业务类型
     * @param duration 耗时
     * @param page_id 业务场景id
     * @param is_cache 是否是使用缓存
     * @param framework_type 框架类型
     * @param isMaintenance 是否是维护期间
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000000999")
    fun reportSearchActivationAssReqLoadTime(
        biz_type: String,
        action_id: Int,
        page_id: String?,
        is_cache: String?,
        framework_type: Int,
        duration: String,
        isMaintenance: String
    ) {
        // This method uses the same eventId as reportSearchActivationWholeFlowDuration. The two
        // differ only in the parameters they pass.
        val _conversions = Conversions.a
        val proxy = AndroidAopJoinPoint("reportSearchActivationAssReqLoadTime", GCReportManager, "reportSearchActivationAssReqLoadTime\$\$773a18c3be2d9e943452bcb95995660a\$\$AndroidAOP", GCReportManager::class.java)
        proxy.d(arrayOf<String>())
        // action_id and framework_type are the only int entries. duration and isMaintenance are
        // String, so callers turn a numeric duration or a flag into text before calling.
        proxy.b(arrayOf<Class<*>>(String::class.java, Int::class.javaPrimitiveType!!, String::class.java, String::class.java, Int::class.javaPrimitiveType!!, String::class.java, String::class.java))
        proxy.e(arrayOf("biz_type", "action_id", "page_id", "is_cache", "framework_type", "duration", "isMaintenance"))
        proxy.f(Void.TYPE)
        proxy.c(arrayOf(
            biz_type,
            action_id,
            page_id,
            is_cache,
            framework_type,
            duration,
            isMaintenance
        ), `GCReportManager$Invoke8525eb27f16b6c2dcdc32b5f546a93c3`())
        proxy.a()
    }

    /**
     * 不同的业务耗时埋点
     * @param biz_type 业务类型
     * @param duration 耗时
     * @param page_id 业务场景id
     * @param is_cache 是否是使用缓存
     * @param framework_type 框架类型
     * @param isMaintenance 是否是维护期间
     */
    @AopKeep
    fun `reportSearchActivationAssReqLoadTime$$773a18c3be2d9e943452bcb95995660a$$AndroidAOP`(
        biz_type: String,
        action_id: Int,
        page_id: String?,
        is_cache: String?,
        framework_type: Int,
        duration: String,
        isMaintenance: String
    ) {
    }

    /**
     * 整体流程耗时埋点
     * @param action_id 埋点id
     * @param biz_type 业务id
     * @param draw_duration 绘制耗时
     * @param framework_type 框架类型
     * @param is_cache 是否是使用缓存
     * @param load_duration 加载耗时
     * @param page_id 业务场景id
     * @param req_duration 请求耗时
     * @param duration 总耗时
     * @param isMaintenance 是否是维护期间
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000000999")
    fun reportSearchActivationWholeFlowDuration(
        biz_type: String,
        action_id: Int,
        page_id: String?,
        is_cache: String?,
        framework_type: Int,
        req_duration: String?,
        load_duration: String?,
        draw_duration: String?,
        duration: String,
        isMaintenance: String,
        extendReportMap: HashMap<String, String>?
    ) {
        val _conversions = Conversions.a
        val proxy = AndroidAopJoinPoint("reportSearchActivationWholeFlowDuration", GCReportManager, "reportSearchActivationWholeFlowDuration\$\$ef568d22611ed8ab63ff59d345d45d6c\$\$AndroidAOP", GCReportManager::class.java)
        proxy.d(arrayOf<String>())
        // extendReportMap is listed as the raw HashMap class because generic type arguments are
        // erased on the JVM. java.util.HashMap is imported, so this is the same class as the
        // parameter type.
        proxy.b(arrayOf<Class<*>>(String::class.java, Int::class.javaPrimitiveType!!, String::class.java, String::class.java, Int::class.javaPrimitiveType!!, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, HashMap::class.java))
        proxy.e(arrayOf("biz_type", "action_id", "page_id", "is_cache", "framework_type", "req_duration", "load_duration", "draw_duration", "duration", "isMaintenance", "extendReportMap"))
        proxy.f(Void.TYPE)
        // The array holds a reference to the caller's map, not a copy. A null map stays null in
        // the value array.
        proxy.c(arrayOf(
            biz_type,
            action_id,
            page_id,
            is_cache,
            framework_type,
            req_duration,
            load_duration,
            draw_duration,
            duration,
            isMaintenance,
            extendReportMap
        ), `GCReportManager$Invoke0f992f5dd3edc0461c48c63ad71bfce2`())
        proxy.a()
    }

    /**
     * 整体流程耗时埋点
     * @param action_id 埋点id
     * @param biz_type 业务id
     * @param draw_duration 绘制耗时
     * @param framework_type 框架类型
     * @param is_cache 是否是使用缓存
     * @param load_duration 加载耗时
     * @param page_id 业务场景id
     * @param req_duration 请求耗时
     * @param duration 总耗时
     * @param isMaintenance 是否是维护期间
     */
    @AopKeep
    fun `reportSearchActivationWholeFlowDuration$$ef568d22611ed8ab63ff59d345d45d6c$$AndroidAOP`(
        biz_type: String,
        action_id: Int,
        page_id: String?,
        is_cache: String?,
        framework_type: Int,
        req_duration: String?,
        load_duration: String?,
        draw_duration: String?,
        duration: String,
        isMaintenance: String,
        extendReportMap: HashMap<String, String>?
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810000080")
    fun reportSearchApiTaskTime(
        url_code: Int?,
        request_time: Long?,
        trace_id: String?,
        invoke_from: String?
    ) {
        val proxy = AndroidAopJoinPoint("reportSearchApiTaskTime", GCReportManager, "reportSearchApiTaskTime\$\$b7debe39a9088ef32fbc751ccf5eb861\$\$AndroidAOP", GCReportManager::class.java)
        proxy.d(arrayOf<String>())
        // url_code and request_time are nullable, so they map to Integer and Long rather than int
        // and long.
        proxy.b(arrayOf<Class<*>>(Int::class.javaObjectType, Long::class.javaObjectType, String::class.java, String::class.java))
        proxy.e(arrayOf("url_code", "request_time", "trace_id", "invoke_from"))
        proxy.f(Void.TYPE)
        proxy.c(arrayOf(url_code, request_time, trace_id, invoke_from), `GCReportManager$Invoke6d3ce0ab573edc0f7ee7aa8b91ce73e5`())
        proxy.a()
    }

    @AopKeep
    fun `reportSearchApiTaskTime$$b7debe39a9088ef32fbc751ccf5eb861$$AndroidAOP`(
        url_code: Int?,
        request_time: Long?,
        trace_id: String?,
        invoke_from: String?
    ) {
    }

    /**
     * 二级标签列表下载埋点
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810701104")
    fun reportSecondTagListDownload(
        first_page_code: String,
        ass_id: String,
        ass_pos: String,
        tag_id: String,
        app_package: String,
        app_version: String?,
        item_pos: Int,
        from_page_code: String?,
        from_ass_id: String?,
        click_type: Int,
        button: Int,
        dl_id: String?,
        dl_way: String?
    ) {
        val _conversions = Conversions.a
        val proxy = AndroidAopJoinPoint("reportSecondTagListDownload", GCReportManager, "reportSecondTagListDownload\$\$3e2102165360108618154dd9d350e8eb\$\$AndroidAOP", GCReportManager::class.java)
        proxy.d(arrayOf<String>())
        // app_version is a String here, while reportReserveNodeExposure passes it as an int.
        proxy.b(arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType!!, String::class.java, String::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, String::class.java, String::class.java))
        proxy.e(arrayOf("first_page_code", "ass_id", "ass_pos", "tag_id", "app_package", "app_version", "item_pos", "from_page_code", "from_ass_id", "click_type", "button", "dl_id", "dl_way"))
        proxy.f(Void.TYPE)
        proxy.c(arrayOf(
            first_page_code,
            ass_id,
            ass_pos,
            tag_id,
            app_package,
            app_version,
            item_pos,
            from_page_code,
            from_ass_id,
            click_type,
            button,
            dl_id,
            dl_way
        ), `GCReportManager$Invoke261f7f7335150acfca4f0d9405a622f7`())
        proxy.a()
    }

    /**
     * 二级标签列表下载埋点
     */
    @AopKeep
    fun `reportSecondTagListDownload$$3e2102165360108618154dd9d350e8eb$$AndroidAOP`(
        first_page_code: String,
        ass_id: String,
        ass_pos: String,
        tag_id: String,
        app_package: String,
        app_version: String?,
        item_pos: Int,
        from_page_code: String?,
        from_ass_id: String?,
        click_type: Int,
        button: Int,
        dl_id: String?,
        dl_way: String?
    ) {
    }

    /**
     * 二级标签列表滚动点击埋点
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810701103")
    fun reportSecondTagListScrollClick(
        first_page_code: String,
        ass_id: String,
        ass_pos: String,
        tag_id: String,
        app_package: String,
        app_version: String?,
        item_pos: Int?,
        from_page_code: String?,
        from_ass_id: String?,
        click_type: Int,
        trackingParameter: String?
    ) {
        val _conversions = Conversions.a
        val proxy = AndroidAopJoinPoint("reportSecondTagListScrollClick", GCReportManager, "reportSecondTagListScrollClick\$\$9f4e4b74bb1c47f1c51226c2d35e598e\$\$AndroidAOP", GCReportManager::class.java)
        proxy.d(arrayOf<String>())
        // item_pos is Int? here and so uses Integer, unlike the int item_pos in the download and
        // visible-exposure methods. click_type stays int.
        proxy.b(arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType!!, String::class.java))
        proxy.e(arrayOf("first_page_code", "ass_id", "ass_pos", "tag_id", "app_package", "app_version", "item_pos", "from_page_code", "from_ass_id", "click_type", "trackingParameter"))
        proxy.f(Void.TYPE)
        proxy.c(arrayOf(
            first_page_code,
            ass_id,
            ass_pos,
            tag_id,
            app_package,
            app_version,
            item_pos,
            from_page_code,
            from_ass_id,
            click_type,
            trackingParameter
        ), `GCReportManager$Invokec78db1962bb120860fabc5233c933660`())
        proxy.a()
    }

    /**
     * 二级标签列表滚动点击埋点
     */
    @AopKeep
    fun `reportSecondTagListScrollClick$$9f4e4b74bb1c47f1c51226c2d35e598e$$AndroidAOP`(
        first_page_code: String,
        ass_id: String,
        ass_pos: String,
        tag_id: String,
        app_package: String,
        app_version: String?,
        item_pos: Int?,
        from_page_code: String?,
        from_ass_id: String?,
        click_type: Int,
        trackingParameter: String?
    ) {
    }

    /**
     * 二级标签列表滚动曝光埋点
     *
     * @param first_page_code 顶级页面id
     * @param from_page_code 来源页面id
     * @param ass_id 二级标签列表id
     * @param ass_pos 二级标签列表在分发页的位置
     * @param item_pos 应用在二级标签列表中的位置
     * @param app_package 应用包名
     * @param app_version 应用版本号
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810701102")
    fun reportSecondTagListScrollVisible(
        first_page_code: String,
        ass_id: String,
        ass_pos: String,
        tag_id: String,
        app_package: String?,
        app_version: String?,
        item_pos: Int,
        from_page_code: String?,
        from_ass_id: String?
    ) {
        val _conversions = Conversions.a
        val proxy = AndroidAopJoinPoint("reportSecondTagListScrollVisible", GCReportManager, "reportSecondTagListScrollVisible\$\$3ca400664e63fd2e6f2119d45b82cf6a\$\$AndroidAOP", GCReportManager::class.java)
        proxy.d(arrayOf<String>())
        // app_package is nullable in this method only, which leaves its String entry unchanged.
        proxy.b(arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType!!, String::class.java, String::class.java))
        proxy.e(arrayOf("first_page_code", "ass_id", "ass_pos", "tag_id", "app_package", "app_version", "item_pos", "from_page_code", "from_ass_id"))
        proxy.f(Void.TYPE)
        proxy.c(arrayOf(first_page_code, ass_id, ass_pos, tag_id, app_package, app_version, item_pos, from_page_code, from_ass_id), `GCReportManager$Invokea089e7e40ce91b55ba33443fd6f12b7b`())
        proxy.a()
    }

    /**
     * 二级标签列表滚动曝光埋点
     *
     * @param first_page_code 顶级页面id
     * @param from_page_code 来源页面id
     * @param ass_id 二级标签列表id
     * @param ass_pos 二级标签列表在分发页的位置
     * @param item_pos 应用在二级标签列表中的位置
     * @param app_package 应用包名
     * @param app_version 应用版本号
     */
    @AopKeep
    fun `reportSecondTagListScrollVisible$$3ca400664e63fd2e6f2119d45b82cf6a$$AndroidAOP`(
        first_page_code: String,
        ass_id: String,
        ass_pos: String,
        tag_id: String,
        app_package: String?,
        app_version: String?,
        item_pos: Int,
        from_page_code: String?,
        from_ass_id: String?
    ) {
    }
}
