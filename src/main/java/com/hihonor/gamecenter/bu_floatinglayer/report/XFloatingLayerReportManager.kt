/*
 * Gathers floating-layer reporting entry points for page visits and for item and ass exposures and
 * clicks. Defaults take the launch package and page types from XReportParams, and page ids default
 * to 0. Callers therefore pass mainly positions, click types and ass_id.
 */
package com.hihonor.gamecenter.bu_floatinglayer.report

import com.hihonor.gamecenter.base_report.utils.XReportParams

object XFloatingLayerReportManager {

    /**
     * Kotlin evaluates a default on each call that omits the argument, so it reflects the current
     * XReportParams value rather than the value at load time.
     */
    fun reportFloatingLayerInitialized(
        launch_package: String? = XReportParams.FloatingLayerParams.launch_package,
    ) {

    }

    /**
     * Only here are the page types nullable String?, so an explicit null is accepted.
     */
    fun reportPageVisit(
        launch_package: String? = XReportParams.FloatingLayerParams.launch_package,
        first_page_type: String? = XReportParams.PagesParams.first_page_type,
        current_page_type: String? = XReportParams.PagesParams.current_page_type,
        first_page_id: Int = 0,
        current_page_id: Int = 0,
    ) {

    }

    /**
     * ass_id has no default and comes after defaulted parameters, so callers must pass it by name
     * or give every earlier argument.
     */
    fun reportItemExposure(
        launch_package: String? = XReportParams.FloatingLayerParams.launch_package,
        first_page_type: String = XReportParams.PagesParams.first_page_type,
        current_page_type: String = XReportParams.PagesParams.current_page_type,
        first_page_id: Int = 0,
        current_page_id: Int = 0,
        item_pos: Int? = null,
        ass_id: String?,
    ) {

    }

    /**
     * click_type has no default and follows item_pos, so positional calls must also supply
     * launch_package and item_pos.
     */
    fun reportItemClick(
        launch_package: String? = XReportParams.FloatingLayerParams.launch_package,
        item_pos: Int? = null,
        click_type: Int?,
        first_page_type: String = XReportParams.PagesParams.first_page_type,
        current_page_type: String = XReportParams.PagesParams.current_page_type,
        first_page_id: Int = 0,
        current_page_id: Int = 0,
        ass_id: String?,
    ) {

    }



    fun reportAssExposure(
        launch_package: String? = XReportParams.FloatingLayerParams.launch_package,
        first_page_type: String = XReportParams.PagesParams.first_page_type,
        current_page_type: String = XReportParams.PagesParams.current_page_type,
        first_page_id: Int = 0,
        current_page_id: Int = 0,
        ass_id: String?,
    ) {

    }

    /**
     * click_type defaults to null here, unlike in reportItemClick, where it must be given.
     */
    fun reportAssClick(
        launch_package: String? = XReportParams.FloatingLayerParams.launch_package,
        first_page_type: String = XReportParams.PagesParams.first_page_type,
        current_page_type: String = XReportParams.PagesParams.current_page_type,
        first_page_id: Int = 0,
        current_page_id: Int = 0,
        click_type: Int? = null,
        ass_id: String?,
    ) {

    }



}
