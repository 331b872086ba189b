package com.hihonor.gamecenter.bu_base.report

import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.constant.XReportButtonType
import com.hihonor.gamecenter.base_report.constant.XReportIconType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper

/**
 * 首页  ass 相关的上报数据
 */
object XMainAssReportManager {

    /**
     * 猜你喜欢 ,点击事件
     */
    fun reportGuessYouLikeAssemblyClick(@ReportId evenId: String?,
                                        @ReportParam app_package:String?,
                                        @ReportParam app_id:Long?,
                                        @ReportParam app_version:Int?,
                                        @ReportParam item_pos:Int,
                                        @ReportParam att_package:String?,
                                        @ReportParam att_app_version:Int?,
                                        @ReportParam is_full_screen:Int? =ReportArgsHelper.isImmersive,
                                        @ReportParam identifyId:String? = "",){

    }

    /**
     * ass 整体曝光事件（多个APP批量上报）
     *
     * @param evenId  上报事件id
     * @param ass_id  ass_id
     * @param ass_pos 分支 位置
     * @param exposure  分支 (app_id、item_pos) 等 item属性 集合  多个 用逗号 隔开
     * @param rank_id 排序ID
     * @param ass_type  分支类型
     * @param is_cache  是否是缓存数据
     *
     */
    fun reportExposureList(@ReportId evenId: String?,
                                    @ReportParam ass_id: String?,
                                    @ReportParam ass_pos: Int,
                                    @ReportParam exposure: String,
                                    @ReportParam rank_id: String = "empty_remove_value",
                                    @ReportParam ass_type: Int?,
                                   @ReportParam is_cache: Int = 0,
                                   @ReportParam button: Int = XReportButtonType.DEFAULT.type,
                                   @ReportParam big_icon: String = XReportIconType.BIG_ICON.type){

    }


   /**
     * ass 数据集合 上报
     * @param exposure  分支 (app_id、item_pos) 等 item属性 集合  多个 用逗号 隔开
     * @param ass_type  分支类型
     */
    fun reportExposureWithList(exposure: String?,
                               ass_type: Int? = 0){
    }




    /**
     * 屏幕曝光事件 单个APP
     * @param evenId  上报事件id
     *  @param ass_id  ass_id
     * @param ass_pos 分支 位置
     * @param item_pos 分支 item位置
     * @param ass_type 分支类型
     * @param app_package   app
     * @param app_version   app
     * @param trackingParameter   推荐算法字段
     * @param is_cache  是否是缓存数据
     */
    fun reportExposureSingle(@ReportId evenId: String?,
                             @ReportParam ass_id: String?,
                             @ReportParam ass_pos: Int,
                             @ReportParam item_pos: Int,
                             @ReportParam app_package:String,
                             @ReportParam app_version:Int,
                             @ReportParam ass_type: Int?,
                             @ReportParam trackingParameter:String?,
                             @ReportParam identifyId:String?,
                             @ReportParam is_cache: Int = 0,
                             @ReportParam button: Int = XReportButtonType.DEFAULT.type){
    }


    /**
     * 尽情期待 专题Item 上报
     * @param evenId  上报事件id
     * @param topic_id  专题id
     * @param ass_id  ass_id
     * @param ass_pos 分支 位置
     * @param item_pos 分支 位置
     * @param ass_type 分支类型
     * @param is_cache  是否是缓存数据
     */
    fun reportTopicSingleExposure(@ReportId evenId: String?,
                             @ReportParam topic_id:String?,
                             @ReportParam ass_id: String?,
                             @ReportParam ass_pos: Int,
                             @ReportParam from_ass_id: String?,
                             @ReportParam item_pos: Int,
                             @ReportParam app_package: String?,
                             @ReportParam app_version: Int?,
                             @ReportParam ass_type: Int?,
                             @ReportParam trackingParameter: String?,
                             @ReportParam identifyId: String?,
                             @ReportParam is_cache: Int = 0
                                  ) {

    }

    fun reportNewClassificationPageExposure(
                                            exposure:String?,
                                            label_id:Long? = 0L,
                                            label_id_sub:Long? =0L,
                                            expand:Int= 0,
                                            is_cache: Int = 0,
                                            ass_type: Int? =0
    ){

    }




    /****
     * ass - more 跳转其他页面 点击事件
     * @param evenId  上报事件id
     * @param ass_id  ass_id
     * @param ass_pos 分支 位置
     * @param app_package   app
     * @param app_version   app
     *
     */
    fun assemblyMorePageClick(@ReportId evenId: String?,
                              @ReportParam ass_id: String?,
                              @ReportParam ass_pos: Int,
                              @ReportParam item_pos: Int,
                              @ReportParam app_package:String?,
                              @ReportParam app_version:Int?,
                              ){

    }

    /**
     * ass 主分支 点击事件
     *
     * @param evenId  上报事件id
     * @param ass_id  ass_id
     * @param ass_pos 分支 位置
     * @param item_pos 分支 item位置
     * @param app_package app
     * @param app_version app
     * @param rank_id  排序id
     * @param click_type  点击类型 1-击左侧icon 2-击右侧下载按钮 3-点击任意区域
     * @param is_cache  是否是缓存数据
     *
     */
    fun reportMainAssemblyClick(@ReportId evenId: String?,
                             @ReportParam ass_id: String?,
                             @ReportParam ass_pos: Int,
                             @ReportParam item_pos: Int,
                             @ReportParam app_package: String?,
                             @ReportParam app_version: Int?,
                             @ReportParam rank_id: String,
                             @ReportParam click_type: Int,
                             @ReportParam is_cache: Int = 0,
                             @ReportParam big_icon: String = XReportIconType.BIG_ICON.type,
                             @ReportParam identifyId: String?  = ""){

    }

    /**
     * 主分支 -more 跳转其他页面 点击事件 抽屉页(游戏预约专区)
     *
     */
    fun reportMainAssemblyMoreClick(@ReportId evenId: String?,
                                 @ReportParam ass_id: String?,
                                 @ReportParam ass_pos: Int,
                                 @ReportParam app_package:String?,
                                 @ReportParam app_version:Int?,
                                 @ReportParam rank_id: String ,
                                 @ReportParam click_type: Int,
                                 @ReportParam is_cache: Int = 0){

    }




    /***
     * 分支 - Topic（尽情期待）点击事件 ，跳转专题页
     *
     * @param topic_id  topic_id
     * @param ass_id  ass_id
     * @param ass_pos 分支 位置
     * @param item_pos 分支 item位置
     * @param ass_type 分支类型
     */
    fun reportTopicItemClick( topic_id: String?,
                             ass_id: String?,
                             ass_pos: Int,
                             item_pos: Int,
                             app_package:String?,
                             app_version:Int?,
                             ass_type: Int?,
                             identifyId:String?){

    }



    /***
     * 分支 - Topic（尽情期待）整体曝光事件（多个APP批量上报）
     * @param topic_id  topic_id
     * @param ass_id  ass_id
     * @param ass_pos 分支 位置
     * @param exposure  分支 (app_id、item_pos) 等 item属性 集合  多个 用逗号 隔开
     * @param ass_type  分支类型
     * @param is_cache  是否是缓存数据
     *
     */
    fun reportTopicExposureList( topic_id: String?,
                                 ass_id: String?,
                                 ass_pos: Int,
                                 from_ass_id: String?,
                                 exposure: String,
                                 ass_type: Int?,
                                is_cache: Int = 0){

    }




    /***
     * 游戏分类页点击事件 上报
     * @param click_type   点击坑位类型 1-分类Tag 2-筛选按钮 3-排序按钮 4-完成按钮
     * @param item_pos      点击坑位位置
     * @param app_package   app
     * @param app_version   app
     * @param labelId      一级标签id
     * @param ass_type      分类类型
     * @param identifyId    推荐算法参数
     *
     */
    fun reportClassificationPageClick(click_type:Int,
                                      item_pos:Int,
                                      app_package:String?,
                                      app_version:Int?,
                                      labelId: Long = 0,
                                      ass_type: Int? = 0,
                                      identifyId:String? = "",
    ){

    }



    /***
     * mysubscribe - more 跳转其他页面 点击事件
     *
     * @param ass_id  ass_id
     * @param ass_pos 分支 位置
     * @param exposure  分支 (app_id、item_pos) 等 item属性 集合  多个 用逗号 隔开
     * @param ass_type 分支类型
     *
     */
    fun reportExposureAssMore(ass_id: String?,
                                 ass_pos: Int,
                                 exposure: String,
                                 ass_type: Int?,){

    }

    /***
     * 游戏分类 全量标签 二级标签曝光上报
     * @param ass_id  ass_id
     * @param tag_id  二级标签id
     * @param exposure   分支 (item_pos、is_pre_load) 等 item属性 集合  多个 用逗号 隔开
     * @param ass_pos 分支 位置
     *
     */
    fun reportSecondTagExposureList(ass_id: String?,
                             ass_pos: Int,
                             tag_id: Long,
                             exposure: String
    ){

    }

}
