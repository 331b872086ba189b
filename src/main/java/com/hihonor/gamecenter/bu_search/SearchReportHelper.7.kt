package com.hihonor.gamecenter.bu_search

import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.BaseReportArgs
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import java.util.HashMap

/**
 * One shared instance for the whole process, so these methods must keep no per-call state in
 * fields. Defaults that read ReportArgsHelper or XReportParams are evaluated again on every call,
 * so they pick up whatever page values are current at that moment.
 */
object SearchReportHelper : BaseReportArgs() {

    /**
     * 搜索激活-请求耗时
     */
    fun reportSearchActivationReqLoadTime(biz_type: String = "search",
                                          action_id :Int,
                                          is_cache:String,
                                          page_id: String? = null,
                                          framework_type: Int,
                                          duration: String,
                                          isMaintenance: String = "true"
    ) {

    }

    /**
     * 搜索结果页停留时长
     */
    fun reportSearchResultStayTime(durationTime:Long?,in_word: String? = null,ass_id:String? = null,first_page_id: String? = null,first_page_code: String? = null,
                             @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {

    }

    /**
     * The ass_id defaults to "F11" and in_word to an empty string. The nonNestedExposureMap is
     * optional and may be null.
     */
    fun reportSearchResultTransverseClick(ass_pos:Int?,package_name:String,item_pos:Int?,app_id:String,link_type:Int,ass_id:String = "F11",in_word: String = "",
                                          first_page_id: String? = null,current_page_id: String? = null,first_page_code: String? = null,current_page_code: String? = null,
                                        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null,
                                          nonNestedExposureMap:HashMap<String,String>? = null
    ) {
        //上报横向-横向列表位点点击
    }

    fun reportSearchResultInterveneVisit(in_word: String,ass_id:String? = null,first_page_id: String? = null,current_page_id: String? = null,first_page_code: String? = null,
                                          @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {
        //上报搜索干预位点曝光
    }

    /**
     * The button parameter is a plain Int that tells which control on the intervene slot was
     * tapped.
     */
    fun reportSearchResultInterveneClick(in_word: String,button:Int,ass_id:String? = null,first_page_id: String? = null,current_page_id: String? = null,first_page_code: String? = null,
                                            @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {
        //搜索干预位点点击上报
    }

    fun reportSearchResultInterveneDialogVisit(in_word: String,ass_id:String? = null,first_page_id: String? = null,current_page_id: String? = null,first_page_code: String? = null,
                                         @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {
        //搜索干预弹窗点击上报-曝光
    }

    /**
     * The button parameter tells which dialog button was tapped. The id arguments are the same as
     * in reportSearchResultInterveneDialogVisit.
     */
    fun reportSearchResultInterveneDialogClick(in_word: String,button:Int,ass_id:String? = null,first_page_id: String? = null,current_page_id: String? = null,first_page_code: String? = null,
                                               @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {
        //搜索干预弹窗点击上报-点击
    }

    /**
     * The is_cache parameter defaults to "0" here, while reportSearchActivationReqLoadTime makes
     * callers pass it. The duration arrives already formatted as a String.
     */
    fun reportSearchResultReqLoadTime(biz_type: String = "search",action_id: Int,duration:String,is_cache:String = "0",isMaintenance:String = "true"
    ) {
        //搜索结果页请求耗时
    }

    /**
     * The durationTime parameter is nullable, so callers may pass null when no start time was
     * recorded.
     */
    fun reportSearchAssociateStayTime(durationTime:Long?,in_word: String? = null,ass_id:String? = null,first_page_id: String? = null,first_page_code: String? = null,
                                      @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {

    }

//---------------------------------------------------推荐页-----------------------------------------------------
    /**
     * 搜索推荐页停留时长
     */
    fun reportSearchRecmmoendStayTime(durationTime:Long?,in_word: String? = null,ass_id:String? = null,first_page_id: String? = null,
                                            first_page_code: String? = null,
                                            @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {

    }

    /**
     * The ass_id defaults to "F160", the same value as the vertical "maybe like" exposure on the
     * result page.
     */
    fun reportSearchRecommendRecommendClick(ass_pos:Int?,package_name:String,item_pos:Int?,app_id:String,link_type:Int,ass_id:String = "F160",
                                            first_page_id: String? = null,current_page_id: String? = null,first_page_code: String? = null,current_page_code: String? = null,
                                            @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {

    }

    /**
     * This is private and annotated with its own event id, so only code inside this object can
     * fire it. Both nonNestedExposureMap and reportPageParamBean may be null here.
     */
    @GCVarReportPoint(eventId = "8810055102")
    private fun reportRecommendForYouExposure(in_word: String, first_page_id: String? = null, current_page_id: String? = null, first_page_code: String? = null,
                                             current_page_code: String? = null, nonNestedExposureMap:HashMap<String,String>? = null, @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null) {
        //动态“猜你想搜”曝光上报，由 GCVarReportPoint 切面完成
    }

    /**
     * Unlike the other methods, first_page_id here has no default and must not be null. The app_id
     * is an Int?, whereas the other click methods take it as a String.
     */
    fun reportRecommendAppItemClick(in_word:String,ass_id: String,ass_pos:Int?,ass_type:Int?,item_pos:Int?,app_id:Int?,package_name:String,app_version:Int?,link_type:Int?,
                                    first_page_id: String,current_page_id: String? = null,first_page_code: String? = null,
                                    @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null,
                                    nonNestedExposureMap:HashMap<String,String>? = null) {
        //动态”推荐页游戏“点击
    }

    /**
     * 动态关联搜索
     */
    fun reportRelatedSearchExposure(
        recyclerView: RecyclerView, relatedSearchesData: SearchAssemblyInfoBean,
        reportId: String,reportPageParamBean: ReportPageParamBean? = null
    ) {
    }


    /**
     * 上报无位点曝光事件
     * @param  reportPageParamBean 埋点上报参数
     */
    private fun reportNonNestedExposureListInner(
        nonNestedExposureMap: HashMap<String, String>, exposureList: List<*>, positionList: List<*>,
        reportId: String = "8810062502", ass_pos: Int? = null, in_word: String = "", isFromResult: Boolean = false,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {
    }

    /**
     *推荐页访问
     */
    fun reportRecommendVisit(page_id:String,first_page_code: String? = ReportPageCode.SearchActivation.code,current_page_code: String? = ReportPageCode.SearchActivation.code,
                             from_page_code: String? = ReportArgsHelper.from_page_code,from_page_id: String? = XReportParams.PagesParams.from_page_id,in_word: String? = "",
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {

    }

  //--------------------------------------------------------------------------------------------------注释位点--------------------------
    /**
     * 搜索结果请求
     */

    fun reportResultRequest(in_word: String,entrance: Int,first_page_id: String? = XReportParams.PagesParams.first_page_id,current_page_id: Int? = ReportArgsHelper.current_page_id,
                            @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null

    ){

    }

    /**
     * The nonNestedExposureMap is required here, unlike the nullable one in
     * reportRecommendForYouExposure. The ass_id default "F27" applies only when the caller omits
     * it; an explicit null is passed through as null.
     */
    @GCVarReportPoint(eventId = "8810072702")
    private fun reportResultListExposure(nonNestedExposureMap:HashMap<String,String>,in_word: String,ass_id: String? = "F27",first_page_id: String? = null,
                                         current_page_id: String? = null,first_page_code: String? = null,current_page_code: String? = null,
                                         @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null){
        //由 GCVarReportPoint 切面完成上报
    }

    /**
     * The ass_id default "F11" matches the default in reportSearchResultTransverseClick. Keep the
     * two in step so the exposure and click records for this list share an id.
     */
    @GCVarReportPoint(eventId = "8810071102")
    private fun reportResultTransverseExposure(nonNestedExposureMap:HashMap<String,String>,in_word: String,ass_id: String? = "F11",first_page_id: String? = null,
                                               current_page_id: String? = null,first_page_code: String? = null,current_page_code: String? = null,
                                               @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null){
        //由 GCVarReportPoint 切面完成上报
    }

    /**
     * The ass_id default "F160" matches reportSearchRecommendRecommendClick. Changing one without
     * the other splits the exposure and click records.
     */
    @GCVarReportPoint(eventId = "8810073002")
    private fun reportResultVerticalMaybeLikeExposure(nonNestedExposureMap:HashMap<String,String>,in_word: String,ass_id: String? = "F160",first_page_id: String? = null,
                                                      current_page_id: String? = null,first_page_code: String? = null,current_page_code: String? = null,
                                                      @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null){
        //由 GCVarReportPoint 切面完成上报
    }

    //搜索结果词点击
    fun reportResultWordClick(ass_pos: Int?,ass_id: String,ass_type: Int,result_word: String,word_pos: Int? = null,
                              first_page_id: String? = XReportParams.PagesParams.first_page_id,current_page_id: Int = ReportArgsHelper.current_page_id,
                              first_page_code: String? = ReportPageCode.SearchResult.code,current_page_code: String? = ReportPageCode.SearchResult.code,
                              @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ){

    }

    /**
     * The current_page_id default is the same ReportArgsHelper value that reportResultWordClick
     * takes as an Int, turned into a String here. Being private, only code inside this object can
     * fire this event.
     */
    @GCVarReportPoint(eventId = "88100719802")
    private fun reportResultWordExposure(exposure: String,ass_id: String,ass_type: Int,ass_pos: Int? = null,
                                         first_page_id: String? = XReportParams.PagesParams.first_page_id,current_page_id: String? = ReportArgsHelper.current_page_id.toString(),
                                         first_page_code: String? = ReportPageCode.SearchResult.code,current_page_code: String? = ReportPageCode.SearchResult.code,
                                         @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null){
        //由 GCVarReportPoint 切面完成上报
    }

    fun reportResultZoomClick(ass_id: String,ass_type: String,ass_pos: String? = null,linktype: Int? = null,link: String? = null,identify_id: String? = null,
                              first_page_id: String? = XReportParams.PagesParams.first_page_id,current_page_id: Int = ReportArgsHelper.current_page_id,
                              first_page_code: String? = ReportPageCode.SearchResult.code,current_page_code: String? = ReportPageCode.SearchResult.code,
                              @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null){

    }

    /**
     * This is the exposure counterpart of reportResultZoomClick, with the same parameters. The
     * only difference is that current_page_id is the String form of the Int that the click takes.
     */
    @GCVarReportPoint(eventId = "8810007221002")
    private fun reportResultZoomExposure(ass_id: String,ass_type: String,ass_pos: String? = null,linktype: Int? = null,link: String? = null,identify_id: String? = null,
                                         first_page_id: String? = XReportParams.PagesParams.first_page_id,current_page_id: String? = ReportArgsHelper.current_page_id.toString(),
                                         first_page_code: String? = ReportPageCode.SearchResult.code,current_page_code: String? = ReportPageCode.SearchResult.code,
                                         @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null){
        //由 GCVarReportPoint 切面完成上报
    }


}
