/*
 * Reports message-center click and exposure events. Each public method carries a GCVarReportPoint
 * event id, packs its parameters into an AndroidAopJoinPoint and executes it. The join point holds
 * parallel arrays of parameter classes, names and values, plus an InvokeMethod adapter that later
 * unpacks the values by index and calls the matching empty $$AndroidAOP method. The two click
 * methods share one event id and the two exposure methods share another. For each method, the
 * class array, name array, value array, adapter casts and $$AndroidAOP parameter list must keep
 * the same order and length.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint
import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint

/**
 * 消息中心埋点
 */
object MsgCenterReportManager {

    /**
     * 点击推送消息事件
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810357203")
    fun reportMsgClick(
        current_page_code: String,
        first_page_code: String,
        item_pos: Int?,
        from_page_code: String?,
        from_page_id: Int?,
        message_id: String?,
        tab_pos: Int,
        msg_scene: String?,
        from_ass_id: String = "F192",
        ass_id: String? = "F72",
        app_package:String?,
        activity_code: String?
    ) {
        // Routes the call through the AOP join point, which ends in the matching $$AndroidAOP method
        val point = AndroidAopJoinPoint(
            "reportMsgClick", this,
            "reportMsgClick\$\$34f4b04ba70070c2880966de934e6316\$\$AndroidAOP", MsgCenterReportManager::class.java
        )
        point.setCutMatchClassNames(arrayOf<String>())
        // Nullable Int parameters are registered as java.lang.Integer through javaObjectType. The
        // non-null tab_pos, at index 6, is registered as the primitive int class, matching the
        // Conversions.intValue read at index 6 in the adapter.
        point.setArgClasses(arrayOf<Class<*>>(
            String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
            Int::class.javaObjectType, String::class.java, Int::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java
        ))
        // Names follow the declared parameter order, so renaming or reordering a parameter means
        // changing this array and the class array together.
        point.setArgNames(arrayOf(
            "current_page_code", "first_page_code", "item_pos", "from_page_code", "from_page_id",
            "message_id", "tab_pos", "msg_scene", "from_ass_id", "ass_id", "app_package", "activity_code"
        ))
        // Void.TYPE is the primitive void class, matching the Unit return of the $$AndroidAOP
        // method.
        point.setReturnType(Void.TYPE)
        Conversions.INSTANCE
        // Kotlin fills in defaults before this array is built, so an omitted from_ass_id or ass_id
        // arrives as its declared default. Because those two come before app_package and
        // activity_code, callers can leave them out only by passing the later arguments by name.
        point.setArgs(
            arrayOf<Any?>(
                current_page_code, first_page_code, item_pos, from_page_code,
                from_page_id, message_id, tab_pos, msg_scene, from_ass_id, ass_id, app_package,
                activity_code
            ),
            MsgCenterReportManagerInvokeReportMsgClick()
        )
        point.execute()
    }

    /**
     * This method has no defaults, so the adapter always passes all twelve values. Its name must
     * equal the string given to AndroidAopJoinPoint in reportMsgClick.
     */
    @AopKeep
    fun `reportMsgClick$$34f4b04ba70070c2880966de934e6316$$AndroidAOP`(
        current_page_code: String,
        first_page_code: String,
        item_pos: Int?,
        from_page_code: String?,
        from_page_id: Int?,
        message_id: String?,
        tab_pos: Int,
        msg_scene: String?,
        from_ass_id: String,
        ass_id: String?,
        app_package: String?,
        activity_code: String?
    ) {
        // The event is taken from the join point's parameters; the body does nothing itself
    }

    /**
     * 推送消息曝光事件
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810357202")
    fun reportMsgExposure(
        current_page_code: String,
        first_page_code: String,
        item_pos: Int?,
        from_page_code: String?,
        from_page_id: Int?,
        message_id: String?,
        msg_scene: String?,
        tab_pos: Int,
        from_ass_id: String = "F192",
        ass_id: String? = "F72",
        app_package:String?,
        activity_code: String?
    ) {
        // Same parameters as reportMsgClick, but msg_scene and tab_pos swap places. Here tab_pos
        // is index 7 in the class, name and value arrays, and in the adapter's intValue call.
        val point = AndroidAopJoinPoint(
            "reportMsgExposure", this,
            "reportMsgExposure\$\$d336302f44e71e4e95bcb6733d09482a\$\$AndroidAOP", MsgCenterReportManager::class.java
        )
        point.setCutMatchClassNames(arrayOf<String>())
        // Index 7 is the primitive int class for the non-null tab_pos; indexes 2 and 4 are boxed
        // Integer for the nullable slots.
        point.setArgClasses(arrayOf<Class<*>>(
            String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
            Int::class.javaObjectType, String::class.java, String::class.java, Int::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java
        ))
        point.setArgNames(arrayOf(
            "current_page_code", "first_page_code", "item_pos", "from_page_code", "from_page_id",
            "message_id", "msg_scene", "tab_pos", "from_ass_id", "ass_id", "app_package", "activity_code"
        ))
        point.setReturnType(Void.TYPE)
        Conversions.INSTANCE
        point.setArgs(
            arrayOf<Any?>(
                current_page_code, first_page_code, item_pos, from_page_code,
                from_page_id, message_id, msg_scene, tab_pos, from_ass_id, ass_id, app_package,
                activity_code
            ),
            MsgCenterReportManagerInvokeReportMsgExposure()
        )
        point.execute()
    }

    @AopKeep
    fun `reportMsgExposure$$d336302f44e71e4e95bcb6733d09482a$$AndroidAOP`(
        current_page_code: String,
        first_page_code: String,
        item_pos: Int?,
        from_page_code: String?,
        from_page_id: Int?,
        message_id: String?,
        msg_scene: String?,
        tab_pos: Int,
        from_ass_id: String,
        ass_id: String?,
        app_package: String?,
        activity_code: String?
    ) {
    }

    /**
     * 点击互动消息事件
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810357203")
    fun reportMsgInteractionClick(
        current_page_code: String,
        first_page_code: String,
        item_pos: Int?,
        from_page_code: String?,
        from_page_id: Int?,
        tab_pos: Int,
        from_ass_id: String = "F192",
        ass_id: String? = "F72"
    ) {
        // This click variant takes eight parameters, without message_id, msg_scene, app_package or
        // activity_code, yet uses the same event id as reportMsgClick.
        val point = AndroidAopJoinPoint(
            "reportMsgInteractionClick", this,
            "reportMsgInteractionClick\$\$ff5f0330bb45a6b41638766200175cf0\$\$AndroidAOP",
            MsgCenterReportManager::class.java
        )
        point.setCutMatchClassNames(arrayOf<String>())
        // Index 5 is the primitive int for tab_pos, matching the adapter's single intValue read.
        point.setArgClasses(arrayOf<Class<*>>(
            String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
            Int::class.javaObjectType, Int::class.java, String::class.java, String::class.java
        ))
        point.setArgNames(arrayOf(
            "current_page_code", "first_page_code", "item_pos", "from_page_code", "from_page_id",
            "tab_pos", "from_ass_id", "ass_id"
        ))
        point.setReturnType(Void.TYPE)
        Conversions.INSTANCE
        point.setArgs(
            arrayOf<Any?>(
                current_page_code, first_page_code, item_pos, from_page_code, from_page_id,
                tab_pos, from_ass_id, ass_id
            ),
            MsgCenterReportManagerInvokeReportMsgInteractionClick()
        )
        point.execute()
    }

    @AopKeep
    fun `reportMsgInteractionClick$$ff5f0330bb45a6b41638766200175cf0$$AndroidAOP`(
        current_page_code: String,
        first_page_code: String,
        item_pos: Int?,
        from_page_code: String?,
        from_page_id: Int?,
        tab_pos: Int,
        from_ass_id: String,
        ass_id: String?
    ) {
    }

    /**
     * 互动消息曝光事件
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810357202")
    fun reportMsgInteractionExposure(
        current_page_code: String,
        first_page_code: String,
        from_page_code: String?,
        from_page_id: Int?,
        item_pos: Int,
        tab_pos: Int,
        from_ass_id: String = "F192",
        ass_id: String? = "F72"
    ) {
        // Unlike the other three methods, item_pos is a non-null Int here. Indexes 4 and 5 are
        // therefore both primitive int, and the adapter unboxes both with intValue; Kotlin callers
        // cannot pass null for either.
        val point = AndroidAopJoinPoint(
            "reportMsgInteractionExposure", this,
            "reportMsgInteractionExposure\$\$f521eadb37b7e7fb71073eaeb13ef6ba\$\$AndroidAOP",
            MsgCenterReportManager::class.java
        )
        point.setCutMatchClassNames(arrayOf<String>())
        point.setArgClasses(arrayOf<Class<*>>(
            String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
            Int::class.java, Int::class.java, String::class.java, String::class.java
        ))
        point.setArgNames(arrayOf(
            "current_page_code", "first_page_code", "from_page_code", "from_page_id", "item_pos",
            "tab_pos", "from_ass_id", "ass_id"
        ))
        point.setReturnType(Void.TYPE)
        Conversions.INSTANCE
        point.setArgs(
            arrayOf<Any?>(
                current_page_code, first_page_code, from_page_code,
                from_page_id, item_pos, tab_pos, from_ass_id, ass_id
            ),
            MsgCenterReportManagerInvokeReportMsgInteractionExposure()
        )
        point.execute()
    }

    @AopKeep
    fun `reportMsgInteractionExposure$$f521eadb37b7e7fb71073eaeb13ef6ba$$AndroidAOP`(
        current_page_code: String,
        first_page_code: String,
        from_page_code: String?,
        from_page_id: Int?,
        item_pos: Int,
        tab_pos: Int,
        from_ass_id: String,
        ass_id: String?
    ) {
    }
}
