package com.hihonor.gamecenter.bu_search

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.BaseReportArgs
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import java.util.HashMap

// Private reporting functions of the SearchReportHelper object that send search association,
// word, history and guess-you-like events through AOP join points.
object SearchReportHelper : BaseReportArgs() {

 @AopKeep
 @GCVarReportPoint(
  eventId = "8810062602",
 )
 /**
  * The word-level association events (visit and click) default ass_id to "F26", while the item and
  * list events default to "F25". Both page codes have no default here and must be passed.
  */
 private fun reportAssociateWordVisit(
  exposure: String,
  in_word: String,
  ass_id: String = "F26",
  first_page_id: String = XReportParams.PagesParams.first_page_id,
  current_page_id: String = ReportArgsHelper.current_page_id.toString(),
  first_page_code: String,
  current_page_code: String,
  @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null,
 ) {
 }
 @AopKeep
 @GCVarReportPoint(
  eventId = "8810062503",
 )
 /**
  * Kotlin evaluates default arguments at each call, so the page ids read from ReportArgsHelper
  * reflect the page current when the call is made. sale_id and sale_icon_type default to
  * "empty_remove_value", not null as sale_type does.
  */
 private fun reportAssociateItemClick(
  item_pos: Int,
  app_package: String,
  app_version: Int?,
  in_word: String,
  ass_type: Int,
  trackingParameter: String?,
  apply_id: String?,
  sale_id: String = "empty_remove_value",
  sale_type: String? = null,
  sell_point_id: String? = null,
  sell_point_filtered: String? = null,
  sale_icon_type: String? = "empty_remove_value",
  first_page_code: String = ReportPageCode.SearchAssociate.code,
  current_page_code: String = ReportPageCode.SearchAssociate.code,
  first_page_id: String = XReportParams.PagesParams.first_page_id,
  current_page_id: String = ReportArgsHelper.current_page_id.toString(),
  game_type: Int?,
  ass_id: String = "F25",
  from_page_id: String = ReportArgsHelper.from_page_id.toString(),
  @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null,
  algotrace_id: String? = null,
  algo_id: String? = null,
  extendReportMap: HashMap<String, String>? = null,
 ) {

 }
 @AopKeep
 @GCVarReportPoint(
  eventId = "8810062603",
 )
 /**
  * Unlike the other association events, the page codes default to null rather than the
  * SearchAssociate code.
  */
 private fun reportAssociateWordClick(
  word_pos: Int,
  ass_word: String,
  in_word: String,
  ass_id: String = "F26",
  first_page_id: String = XReportParams.PagesParams.first_page_id,
  current_page_id: String = ReportArgsHelper.current_page_id.toString(),
  first_page_code: String? = null,
  current_page_code: String? = null,
  @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null,
  ex_item_report_info: String? = null,
 ) {
 }
 @AopKeep
 @GCVarReportPoint(
  eventId = "8810062502",
 )
 private fun reportAttachListExposure(
  nonNestedExposureMap: HashMap<String, String>,
  in_word: String,
  ass_id: String = "F25",
  first_page_id: String = XReportParams.PagesParams.first_page_id,
  current_page_id: String = ReportArgsHelper.current_page_id.toString(),
  first_page_code: String = ReportPageCode.SearchAssociate.code,
  current_page_code: String = ReportPageCode.SearchAssociate.code,
  @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null,
 ) {
 }

 @AopKeep
 @GCVarReportPoint(
  eventId = "8810052302",
 )
 private fun reportHistoryWord(
  exposure: String,
  first_page_id: String? = null,
  current_page_id: String? = null,
  first_page_code: String? = null,
  current_page_code: String? = null,
  @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null,
 ) {
 }

 /**
  * Shares event id 8810052302 with reportHistoryWord, but every argument is required and the page
  * bean cannot be null, so callers must supply the position and source-page fields themselves.
  */
 @AopKeep
 @GCVarReportPoint(
  eventId = "8810052302",
 )
 private fun reportHistoryWordByPage(
  exposure: String,
  ass_id: String,
  ass_type: String,
  ass_pos: String,
  from_page_id: String,
  from_page_code: String,
  first_page_code: String,
  current_page_code: String,
  first_page_id: String,
  current_page_id: String,
  @ReportPageEntity reportPageParamBean: ReportPageParamBean,
 ) {
 }



 @AopKeep
 @GCVarReportPoint(
  eventId = "88100619802",
 )
 /**
  * in_word and ass_pos are optional here.
  */
 private fun reportGuessYouLikeSearchExposure(
  exposure: String,
  ass_id: String,
  ass_type: Int,
  in_word: String? = null,
  ass_pos: Int? = null,
  first_page_id: String = XReportParams.PagesParams.first_page_id,
  current_page_id: String = ReportArgsHelper.current_page_id.toString(),
  first_page_code: String = ReportPageCode.SearchAssociate.code,
  current_page_code: String = ReportPageCode.SearchAssociate.code,

  @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null,
  ) {
 }

}
