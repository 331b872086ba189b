package com.hihonor.gamecenter.bu_search

import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean

/**
 * A search list that reports its own exposure through SearchReportHelper.reportExposure: the
 * list, its report id and the map of positions already reported.
 */
interface VisitReportSearchCommon {
    val reportExposeMap: HashMap<Int, String?>

    fun getAssemblyInfoList(): List<SearchAssemblyInfoBean>

    fun getVisitReportId(): String

    fun getExtraAssPos(): Int?

    fun getSearchWord(): String?

    fun getCurrentPageId(): String?
}
