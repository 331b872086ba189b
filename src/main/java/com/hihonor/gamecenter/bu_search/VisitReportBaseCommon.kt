package com.hihonor.gamecenter.bu_search

/**
 * A list page that reports a non-nested list through SearchReportHelper.reportNonNestedExposureList.
 */
interface VisitReportBaseCommon
