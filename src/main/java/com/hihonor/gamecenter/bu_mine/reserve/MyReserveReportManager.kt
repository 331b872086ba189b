package com.hihonor.gamecenter.bu_mine.reserve

import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint

object MyReserveReportManager {

    /**
     * Exposure report for event 8810135102. ass_pos defaults to 0, so callers that leave it out
     * report position 0.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810135102")
    fun reportMyBookingRecExposure(
        first_page_code: String?,
        current_page_code: String?,
        current_page_id: String?,
        first_page_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        ass_id: String?,
        ass_type: String?,
        exposure: String?,
        ass_pos: Int = 0
    ) {
        // AOP code start
        val invoker: InvokeMethod = MyBookingRecExposureInvoker()
        // The third argument must spell the target method below exactly, including the hash part.
        // MyBookingRecExposureInvoker calls that same method by name, so rename the string, the
        // method and the invoker together.
        val joinPoint = AndroidAopJoinPoint(
            "reportMyBookingRecExposure",
            this,
            "reportMyBookingRecExposure\$\$fff314ac29d8f25b7c9d5f68d45737fb\$\$AndroidAOP",
            MyReserveReportManager::class.java
        )
        joinPoint.setCutMatchClassNames(arrayOf<String>())
        // Eleven types in parameter order. ass_pos uses the primitive int class because the
        // parameter is a non-null Int, not a boxed Integer.
        joinPoint.setArgClasses(
            arrayOf<Class<*>>(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType!!
            )
        )
        // Types, names and values share one order. For example, index 10 is ass_pos in all three
        // arrays and in args[10] of the invoker. Reordering one array without the others pairs a
        // name with the wrong value.
        joinPoint.setArgNames(
            arrayOf(
                "first_page_code",
                "current_page_code",
                "current_page_id",
                "first_page_id",
                "from_page_code",
                "from_page_id",
                "from_ass_id",
                "ass_id",
                "ass_type",
                "exposure",
                "ass_pos"
            )
        )
        // Void.TYPE matches the Unit return of the target, which is why every invoker returns
        // null.
        joinPoint.setReturnType(Void.TYPE)
        // Values go in as Any?, so any of the String? arguments may be null. ass_pos is boxed
        // here, and the invoker passes args[10] through a different Conversions call than the
        // String slots.
        joinPoint.setArgs(
            arrayOf<Any?>(
                first_page_code,
                current_page_code,
                current_page_id,
                first_page_id,
                from_page_code,
                from_page_id,
                from_ass_id,
                ass_id,
                ass_type,
                exposure,
                ass_pos,
            ), invoker
        )
        joinPoint.execute()
        // AOP code end
    }

    /**
     * Click report for event 8810135103. It has fourteen parameters, with ass_type just before
     * ass_pos. reportMyBookingRevItemClick has no ass_type.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810135103")
    fun reportMyBookingRecItemClick(
        first_page_code: String?,
        current_page_code: String?,
        current_page_id: String?,
        first_page_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        ass_id: String?,
        item_pos: String?,
        app_package: String?,
        app_version: String?,
        trackingParameter: String?,
        ass_type: String?,
        ass_pos: Int = 0
    ) {
        // AOP code start
        val invoker: InvokeMethod = MyBookingRecItemClickInvoker()
        // Must match the target name below exactly. MyBookingRecItemClickInvoker calls that
        // method, so rename both together.
        val joinPoint = AndroidAopJoinPoint(
            "reportMyBookingRecItemClick",
            this,
            "reportMyBookingRecItemClick\$\$882d3772b0d5c8a2b95bb59daaf5f70a\$\$AndroidAOP",
            MyReserveReportManager::class.java
        )
        joinPoint.setCutMatchClassNames(arrayOf<String>())
        // Thirteen String classes and then primitive int, in the same order as the names and
        // values below.
        joinPoint.setArgClasses(
            arrayOf<Class<*>>(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType!!
            )
        )
        joinPoint.setArgNames(
            arrayOf(
                "first_page_code", "current_page_code", "current_page_id", "first_page_id",
                "from_page_code", "from_page_id", "from_ass_id", "ass_id",
                "item_pos", "app_package", "app_version", "trackingParameter", "ass_type", "ass_pos"
            )
        )
        joinPoint.setReturnType(Void.TYPE)
        joinPoint.setArgs(
            arrayOf<Any?>(
                first_page_code, current_page_code, current_page_id,
                first_page_id, from_page_code, from_page_id,
                from_ass_id, ass_id, item_pos,
                app_package, app_version,
                trackingParameter, ass_type,
                ass_pos
            ), invoker
        )
        joinPoint.execute()
        // AOP code end
    }

    /**
     * Exposure report for event 8810131202. It has the same parameters as
     * reportMyBookingRecExposure and the same hash part in its target name. Only the event id, the
     * method names and the invoker differ.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810131202")
    fun reportMyBookingRevExposure(
        first_page_code: String?,
        current_page_code: String?,
        current_page_id: String?,
        first_page_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        ass_id: String?,
        ass_type: String?,
        exposure: String?,
        ass_pos: Int = 0
    ) {
        // AOP code start
        val invoker: InvokeMethod = MyBookingRevExposureInvoker()
        // The hash part is shared with reportMyBookingRecExposure, so the base name alone tells
        // the two targets apart. Keep this string equal to the target below.
        val joinPoint = AndroidAopJoinPoint(
            "reportMyBookingRevExposure",
            this,
            "reportMyBookingRevExposure\$\$fff314ac29d8f25b7c9d5f68d45737fb\$\$AndroidAOP",
            MyReserveReportManager::class.java
        )
        joinPoint.setCutMatchClassNames(arrayOf<String>())
        joinPoint.setArgClasses(
            arrayOf<Class<*>>(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType!!
            )
        )
        joinPoint.setArgNames(
            arrayOf(
                "first_page_code",
                "current_page_code",
                "current_page_id",
                "first_page_id",
                "from_page_code",
                "from_page_id",
                "from_ass_id",
                "ass_id",
                "ass_type",
                "exposure",
                "ass_pos"
            )
        )
        joinPoint.setReturnType(Void.TYPE)
        joinPoint.setArgs(
            arrayOf<Any?>(
                first_page_code,
                current_page_code,
                current_page_id,
                first_page_id,
                from_page_code,
                from_page_id,
                from_ass_id,
                ass_id,
                ass_type,
                exposure,
                ass_pos,
            ), invoker
        )
        joinPoint.execute()
        // AOP code end
    }

    /**
     * Click report for event 8810131203. It has no ass_type, so it takes thirteen values and
     * ass_pos sits at index 12, not at 13 as in reportMyBookingRecItemClick.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810131203")
    fun reportMyBookingRevItemClick(
        first_page_code: String?,
        current_page_code: String?,
        current_page_id: String?,
        first_page_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        ass_id: String?,
        item_pos: String?,
        app_package: String?,
        app_version: String?,
        trackingParameter: String?,
        ass_pos: Int = 0
    ) {
        // AOP code start
        val invoker: InvokeMethod = MyBookingRevItemClickInvoker()
        // Must stay identical to the target name below, which MyBookingRevItemClickInvoker calls.
        val joinPoint = AndroidAopJoinPoint(
            "reportMyBookingRevItemClick",
            this,
            "reportMyBookingRevItemClick\$\$a7201dc50076b534524ecbdc25c866c9\$\$AndroidAOP",
            MyReserveReportManager::class.java
        )

        joinPoint.setCutMatchClassNames(arrayOf<String>())
        // Twelve String classes and then primitive int; the count must match the thirteen names
        // and values.
        joinPoint.setArgClasses(
            arrayOf<Class<*>>(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType!!
            )
        )
        joinPoint.setArgNames(
            arrayOf(
                "first_page_code",
                "current_page_code",
                "current_page_id",
                "first_page_id",
                "from_page_code",
                "from_page_id",
                "from_ass_id",
                "ass_id",
                "item_pos",
                "app_package",
                "app_version",
                "trackingParameter",
                "ass_pos"
            )
        )
        joinPoint.setReturnType(Void.TYPE)
        joinPoint.setArgs(
            arrayOf<Any?>(
                first_page_code, current_page_code, current_page_id, first_page_id,
                from_page_code, from_page_id, from_ass_id, ass_id, item_pos,
                app_package, app_version, trackingParameter, ass_pos
            ), invoker
        )
        joinPoint.execute()
        // AOP code end
    }

    /**
     * Target called by MyBookingRecExposureInvoker. Its name must equal the string passed to the
     * join point in reportMyBookingRecExposure. ass_pos has no default here because every value
     * arrives through the args array.
     */
    @AopKeep
    fun `reportMyBookingRecExposure$$fff314ac29d8f25b7c9d5f68d45737fb$$AndroidAOP`(
        first_page_code: String?,
        current_page_code: String?,
        current_page_id: String?,
        first_page_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        ass_id: String?,
        ass_type: String?,
        exposure: String?,
        ass_pos: Int
    ) {
    }

    /**
     * Target called by MyBookingRecItemClickInvoker. Its name and its fourteen-parameter order
     * must match reportMyBookingRecItemClick.
     */
    @AopKeep
    fun `reportMyBookingRecItemClick$$882d3772b0d5c8a2b95bb59daaf5f70a$$AndroidAOP`(
        first_page_code: String?,
        current_page_code: String?,
        current_page_id: String?,
        first_page_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        ass_id: String?,
        item_pos: String?,
        app_package: String?,
        app_version: String?,
        trackingParameter: String?,
        ass_type: String?,
        ass_pos: Int
    ) {
    }

    /**
     * Target called by MyBookingRevExposureInvoker. Its name differs from the Rec target only in
     * the base part, since the hash part is the same.
     */
    @AopKeep
    fun `reportMyBookingRevExposure$$fff314ac29d8f25b7c9d5f68d45737fb$$AndroidAOP`(
        first_page_code: String?,
        current_page_code: String?,
        current_page_id: String?,
        first_page_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        ass_id: String?,
        ass_type: String?,
        exposure: String?,
        ass_pos: Int
    ) {
    }

    /**
     * Target called by MyBookingRevItemClickInvoker. It has thirteen parameters with no ass_type,
     * matching reportMyBookingRevItemClick.
     */
    @AopKeep
    fun `reportMyBookingRevItemClick$$a7201dc50076b534524ecbdc25c866c9$$AndroidAOP`(
        first_page_code: String?,
        current_page_code: String?,
        current_page_id: String?,
        first_page_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        ass_id: String?,
        item_pos: String?,
        app_package: String?,
        app_version: String?,
        trackingParameter: String?,
        ass_pos: Int
    ) {
    }

    /**
     * Exposure report for event 8810130002. It carries url instead of the ass_* fields. All eight
     * slots are String, so there is no int slot and no default value.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810130002")
    fun reportMyBookingExposure(
        first_page_code: String?,
        current_page_code: String?,
        current_page_id: String?,
        first_page_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        url: String?
    ) {
        // AOP code start
        val invoker: InvokeMethod = MyBookingExposureInvoker()
        // Shares its hash part with reportMyBookingGoSee, so the base name must still match the
        // target below.
        val joinPoint = AndroidAopJoinPoint(
            "reportMyBookingExposure",
            this,
            "reportMyBookingExposure\$\$6b37418fdf218256c985e347caf180e4\$\$AndroidAOP",
            MyReserveReportManager::class.java
        )
        joinPoint.setCutMatchClassNames(arrayOf<String>())
        joinPoint.setArgClasses(
            arrayOf<Class<*>>(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java
            )
        )
        joinPoint.setArgNames(
            arrayOf(
                "first_page_code",
                "current_page_code",
                "current_page_id",
                "first_page_id",
                "from_page_code",
                "from_page_id",
                "from_ass_id",
                "url"
            )
        )
        joinPoint.setReturnType(Void.TYPE)
        joinPoint.setArgs(
            arrayOf<Any?>(
                first_page_code,
                current_page_code,
                current_page_id,
                first_page_id,
                from_page_code,
                from_page_id,
                from_ass_id,
                url
            ), invoker
        )
        joinPoint.execute()
        // AOP code end
    }

    /**
     * Target for MyBookingExposureInvoker; rename it together with the string in
     * reportMyBookingExposure.
     */
    @AopKeep
    fun `reportMyBookingExposure$$6b37418fdf218256c985e347caf180e4$$AndroidAOP`(
        first_page_code: String?,
        current_page_code: String?,
        current_page_id: String?,
        first_page_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        url: String?
    ) {

    }

    /**
     * Report for event 8810130003. It takes the same eight String parameters, in the same order,
     * as reportMyBookingExposure.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810130003")
    fun reportMyBookingGoSee(
        first_page_code: String?,
        current_page_code: String?,
        current_page_id: String?,
        first_page_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        url: String?
    ) {
        // AOP code start
        val invoker: InvokeMethod = MyBookingGoSeeInvoker()
        // Must equal the target name below, which MyBookingGoSeeInvoker calls.
        val joinPoint = AndroidAopJoinPoint(
            "reportMyBookingGoSee",
            this,
            "reportMyBookingGoSee\$\$6b37418fdf218256c985e347caf180e4\$\$AndroidAOP",
            MyReserveReportManager::class.java
        )
        joinPoint.setCutMatchClassNames(arrayOf<String>())
        joinPoint.setArgClasses(
            arrayOf<Class<*>>(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java
            )
        )
        joinPoint.setArgNames(
            arrayOf(
                "first_page_code",
                "current_page_code",
                "current_page_id",
                "first_page_id",
                "from_page_code",
                "from_page_id",
                "from_ass_id",
                "url"
            )
        )
        joinPoint.setReturnType(Void.TYPE)
        joinPoint.setArgs(
            arrayOf<Any?>(
                first_page_code,
                current_page_code,
                current_page_id,
                first_page_id,
                from_page_code,
                from_page_id,
                from_ass_id,
                url
            ), invoker
        )
        joinPoint.execute()
        // AOP code end
    }

    /**
     * Target for MyBookingGoSeeInvoker; rename it together with the string in
     * reportMyBookingGoSee.
     */
    @AopKeep
    fun `reportMyBookingGoSee$$6b37418fdf218256c985e347caf180e4$$AndroidAOP`(
        first_page_code: String?,
        current_page_code: String?,
        current_page_id: String?,
        first_page_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        url: String?
    ) {

    }


}
