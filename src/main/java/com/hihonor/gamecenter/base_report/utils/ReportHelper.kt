/*
 * Carries page and item-position report parameters from one screen to the next. Before a screen is
 * opened, saveReportPageData and saveReportItemPosData copy the current values into Serializable
 * beans that travel as Intent extras. The new screen calls initReportPageData and
 * initReportItemPosData, which read those extras back and copy them into the shared
 * ReportArgsHelper and XReportParams.PagesParams fields. transToReportPageInfoBean builds a page
 * bean from navigation menu data, and getPageCode turns a numeric page type into a page code
 * string.
 */
package com.hihonor.gamecenter.base_report.utils

import android.content.Intent
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.secure.android.common.intent.IntentUtils

object ReportHelper {

    /**
     * Overwrites the shared item position, so a default bean sets it to "0".
     */
    fun setReportItemPosData(reportItemPosData: ReportItemParamBean) {
        ReportArgsHelper.from_item_pos = reportItemPosData.itemPos.toString()
    }

    /**
     * Copies the bean into the shared fields, and null ids become 0. first_page_code keeps its old
     * value when the bean's value is null. A bean from saveReportPageData never sets that field,
     * so the previous first page code is kept.
     */
    fun setReportPageData(reportPageData: ReportPageParamBean) {
        ReportArgsHelper.first_page_id = reportPageData.first_page_id?.toInt() ?: 0
        // Kotlin's toString on a null type gives the text "null", and that text is stored as it
        // is.
        XReportParams.PagesParams.current_page_type = reportPageData.current_page_type.toString()
        ReportArgsHelper.current_page_code = reportPageData.current_page_code.toString()
        ReportArgsHelper.current_page_id = reportPageData.current_page_id?.toInt() ?: 0
        XReportParams.PagesParams.first_page_type = reportPageData.first_page_type.toString()
        reportPageData.first_page_code?.let { ReportArgsHelper.first_page_code = it }
    }
    /**
     * Intent extra keys. The sender must store the bean under the same key that the init methods
     * read, or the receiver falls back to defaults.
     */
    const val REPORT_FROM_PAGE_PARAM_BEAN: String = "report_from_page_param_bean"
    const val REPORT_PAGE_DATA: String = "report_page_data"
    const val REPORT_ITEM_POS_DATA: String = "report_item_data"

    fun transToReportPageInfoBean(
        subMenuBean: SubMenuBean? = null,
        mainNavPageInfoBean: PageInfoBean? = null
    ): ReportPageParamBean {
        val reportPageInfoBean = ReportPageParamBean().apply {
            first_page_id = mainNavPageInfoBean?.pageId?.toString()
            // The first page code falls back to the submenu's type when there is no main
            // navigation bean, and with neither, getPageCode(null) gives the First code. Example:
            // a submenu of type PAGE_TYPE_ME with no main bean gives Mine for both the first and
            // current codes, while first_page_id and first_page_type stay null.
            first_page_code =
                getPageCode(
                    mainNavPageInfoBean?.pageType ?: subMenuBean?.pageType
                )
            first_page_type = mainNavPageInfoBean?.pageType?.toString()
            current_page_id = subMenuBean?.pageId?.toString()
            current_page_code = getPageCode(subMenuBean?.pageType)
            current_page_type = subMenuBean?.pageType?.toString()
        }
        return reportPageInfoBean
    }

    /**
     * 根据页面类型码获取当前页面的页面码
     */
    fun getPageCode(pageType: Int?, externalRes: Int? = null): String =
        when (pageType) {
            // A null type and any type not listed here both map to the First page code.
            null -> {
                ReportPageCode.First.code
            }
            ReportHomePageType.PAGE_TYPE_CLASSIFY.code -> {
                ReportPageCode.Classification.code
            }
            ReportHomePageType.PAGE_TYPE_ME.code -> {
                ReportPageCode.Mine.code
            }
            ReportHomePageType.PAGE_TYPE_COMMUNITY_HOME.code -> {
                ReportPageCode.CommunityForum.code
            }
            ReportHomePageType.PAGE_TYPE_COMMUNITY_NEWS.code -> {
                ReportPageCode.Information.code
            }
            ReportHomePageType.PAGE_TYPE_WELFARE_CENTER.code -> {
                ReportPageCode.BenefitCenter.code
            }
            ReportHomePageType.PAGE_TYPE_COMMUNITY_POST_LIST.code -> {
                // externalRes is used only for the community post list. The recommend code selects
                // CommunityRecommend, and any other value, including null, gives Attention.
                if (externalRes == ReportHomePageType.PAGE_TYPE_COMMUNITY_RECOMMEND.code) {
                    ReportPageCode.CommunityRecommend.code
                } else {
                    ReportPageCode.Attention.code
                }
            }
            ReportHomePageType.PAGE_TYPE_MINI_GAME.code -> {
                ReportPageCode.MINI_GAME.code
            }
            ReportHomePageType.PAGE_TYPE_H5.code -> {
                ReportPageCode.H5.code
            }
            ReportHomePageType.PAGE_TYPE_GC_TOPIC.code -> {
                ReportPageCode.GC_TOPIC_PAGE.code
            }
            ReportHomePageType.PAGE_TYPE_COM.code -> {
                ReportPageCode.COMMON.code
            }
            ReportHomePageType.PAGE_TYPE_RANKING_LIST.code -> {
                ReportPageCode.RANKING_LIST.code
            }
            ReportHomePageType.PAGE_TYPE_ASS_MORE.code -> {
                ReportPageCode.ASS_MORE.code
            }
            ReportHomePageType.PAGE_TYPE_COMMUNITY_CIRCLE.code -> {
                ReportPageCode.COMM_CIRCLE_DETAIL.code
            }
            ReportHomePageType.PAGE_TYPE_SEARCH_RECOMMEND.code -> {
                ReportPageCode.SearchActivation.code
            }
            ReportHomePageType.PAGE_TYPE_SEARCH_ATTACH.code -> {
                ReportPageCode.SearchAssociate.code
            }
            ReportHomePageType.PAGE_TYPE_SEARCH_RESULT.code -> {
                ReportPageCode.SearchResult.code
            }
            ReportHomePageType.PAGE_TYPE_FIXED_PAGE.code -> {
                ReportPageCode.PAGE_APP_DETAIL_RECOMMEND.code
            }
            // Native mini games report the same COMMON code as PAGE_TYPE_COM, not MINI_GAME.
            ReportHomePageType.PAGE_TYPE_NATIVE_MINI_GAME.code -> {
                ReportPageCode.COMMON.code
            }
            else -> {
                ReportPageCode.First.code
            }
        }

    /**
     * 用于初始化当前界面的上报参数，取不到时使用默认值
     */
    fun initReportItemPosData(intent: Intent) =
        (IntentUtils.safeGetSerializableExtra(
            intent, REPORT_ITEM_POS_DATA,
            ReportItemParamBean::class.java
        )
            ?: ReportItemParamBean()).also { setReportItemPosData(it) }

    /**
     * 用于初始化当前界面的上报参数，取不到时使用默认值
     */
    fun initReportPageData(intent: Intent) =
        (IntentUtils.safeGetSerializableExtra(
            intent, REPORT_PAGE_DATA,
            ReportPageParamBean::class.java
        )
            ?: ReportPageParamBean()).also { setReportPageData(it) }

    /**
     * 用于新开界面时将前一个界面的值赋值给新界面
     */
     fun saveReportItemPosData(pos: Int) =
        ReportItemParamBean().apply { itemPos = pos }

    /**
     * 用于新开界面时将前一个界面的值赋值给新界面,保存的是当前界面的参数作为下一个界面的前一个界面的参数
     */
    fun saveReportPageData() =
        ReportPageParamBean().apply {
            // Copies the shared values and turns the Int ids back into strings so that
            // setReportPageData can parse them again, so a stored 0 comes back as "0".
            // first_page_code is not copied.
            first_page_id = ReportArgsHelper.first_page_id.toString()
            current_page_type = XReportParams.PagesParams.current_page_type
            current_page_code = ReportArgsHelper.current_page_code
            current_page_id = ReportArgsHelper.current_page_id.toString()
            first_page_type = XReportParams.PagesParams.first_page_type
        }

}
