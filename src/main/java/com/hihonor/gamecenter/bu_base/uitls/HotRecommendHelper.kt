/*
 * Declares hot-recommend exposure and click reports. Every function has an empty body and carries
 * only a VarReportPoint event id and its parameter names, so calling one does nothing by itself,
 * and reporting depends on whatever handles that annotation. Install, uninstall and update each
 * have their own exposure id and their own click id. Only the install variants take page_pos.
 */
package com.hihonor.gamecenter.bu_base.uitls

import com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint

object HotRecommendHelper {

    /**
     * Install exposure is the only one of the three exposure reports that takes page_pos.
     */
    @VarReportPoint(
        eventId = "8810102402"
    )
    fun reportInstallHotRecommendItemExposure(
        first_page_code: String?,
        from_page_code: String?,
        page_pos: String?,
        exposure: String?,
        from_ass_id: String?,
    ) {

    }

    @VarReportPoint(
        eventId = "8810122402"
    )
    fun reportUnInstallHotRecommendItemExposure(
        first_page_code: String?,
        from_page_code: String?,
        exposure: String?,
        from_ass_id: String?,
    ) {

    }

    @VarReportPoint(
        eventId = "8810092402"
    )
    fun reportUpdateHotRecommendItemExposure(
        first_page_code: String?,
        from_page_code: String?,
        exposure: String?,
        from_ass_id: String?,
    ) {

    }

    @VarReportPoint(
        eventId = "8810102403"
    )
    /**
     * Each click report adds item_pos, app_package and an integer app_version to the page and
     * association fields of the matching exposure.
     */
    fun reportInstallHotRecommendItemClick(
        first_page_code: String?,
        from_page_code: String?,
        page_pos: String?,
        item_pos: String?,
        app_package: String?,
        app_version: Int,
        from_ass_id: String?,
    ) {

    }

    @VarReportPoint(
        eventId = "8810122403"
    )
    fun reportUnInstallHotRecommendItemClick(
        first_page_code: String?,
        from_page_code: String?,
        item_pos: String?,
        app_package: String?,
        app_version: Int,
        from_ass_id: String?,
    ) {

    }

    @VarReportPoint(
        eventId = "8810092403"
    )
    fun reportUpdateHotRecommendItemClick(
        first_page_code: String?,
        from_page_code: String?,
        item_pos: String?,
        app_package: String?,
        app_version: Int,
        from_ass_id: String?,
    ) {

    }

    @VarReportPoint(
        eventId = "881000000002"
    )
    /**
     * Uses an ass_id and has no page codes, unlike the install, uninstall and update reports
     * above.
     */
    fun xReportHotRecommendAssExposure(
        exposure: String?,
        ass_id: String?,
        from_ass_id: String?,
    ) {

    }

    @VarReportPoint(
        eventId = "881000000003"
    )
    fun xReportHotRecommendItemClick(
        ass_id: String?,
        item_pos: String?,
        app_package: String?,
        app_version: Int,
        from_ass_id: String?,
    ) {

    }


    /**
     * Uses the same event id as xReportHotRecommendAssExposure; the only difference between the
     * two is the added page_pos parameter.
     */
    @VarReportPoint(
        eventId = "881000000002"
    )
    fun xReportInstallHotRecommendAssExposure(
        exposure: String?,
        page_pos: String?,
        ass_id: String?,
        from_ass_id: String?,
    ) {

    }

    /**
     * Uses the same event id as xReportHotRecommendItemClick and differs from it only by page_pos,
     * so both reports are logged under one event.
     */
    @VarReportPoint(
        eventId = "881000000003"
    )
    fun xReportInstallHotRecommendItemClick(
        page_pos: String?,
        ass_id: String?,
        item_pos: String?,
        app_package: String?,
        app_version: Int,
        from_ass_id: String?,
    ) {

    }
}
