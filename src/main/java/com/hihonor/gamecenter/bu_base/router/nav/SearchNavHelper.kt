/*
 * Opens the app search and community search screens through the router. toSearchAppActivity may
 * first start a search activation pre-request. Unless a hot keyword is given while getAPNType
 * returns -1, it then builds the search request with hint, keyword, scene flags, report bean and
 * click time, and launches it. Everything after the pre-request runs inside runCatching, so an
 * exception while building or launching is swallowed. The transition flag sent to both screens is
 * true only when an ActivityOptionsCompat is supplied.
 */
package com.hihonor.gamecenter.bu_base.router.nav

import android.app.Activity

import androidx.core.app.ActivityOptionsCompat

import com.hihonor.gamecenter.base_net.data.SearchHotAppBean
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.search.SearchActivationPreRequestManager
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.XToast

object SearchNavHelper {
    /**
     * Extra names read by the search screens; keep them in step with the reader.
     */
    const val KEY_EXTERNAL_KEYWORD_TYPE: String = "key_external_keyword_type"
    const val KEY_EXTERNAL_BIG_CARD: String = "key_external_big_card"
    const val KEY_EXTERNAL_KEYWORD: String = "key_external_keyword"
    const val KEY_CHARACTER_NAME: String = "key_character_name"

    const val KEY_CLICK_SEARCH_BAR_TIME: String = "key_click_search_bar_time"


    const val KEY_MAIN_IMMERSION_SCENE = "key_main_immersion_scene"

    const val KEY_IMMERSION_RANK_PAGE_SCENE = "key_immersion_rank_page_scene"

    const val KEY_WELFARE_PAGE_SCENE = "key_welfare_page_scene"

    //是否需要场景动画
    const val KEY_NEED_TRANSITION_ANIMATION = "key_need_transition_animation"
    const val KEY_MAIN_SEARCH_HINT: String = "key_main_search_hint"
    const val KEY_PACKAGE_NAME: String = "key_package_name"

    fun toSearchAppActivity(
        activityOptionsCompat: ActivityOptionsCompat? = null,
        mainSearch: SearchHotAppBean? = null,
        hotSearch: String? = null,
        activity: Activity? = null,
        isMainImmersionScene: Boolean = false,
        isImmersionRankPageScene: Boolean = false,
        toastId: Int? = null,
        isWelfarePageScene: Boolean = false,
        reportParamBean: ReportPageParamBean? = null,
        clickSearchBarTime: Long? = null,
        preRequestActivationContentIntent: Boolean = false
    ) {
        // The pre-request starts only when the caller asks for it and
        // SearchActivationPreRequestManager has no cache yet. It runs before the keyword check, so
        // it still starts when navigation is abandoned below.
        val needPreRequest =
            preRequestActivationContentIntent && !SearchActivationPreRequestManager.hasCache
        if (needPreRequest)
            SearchActivationPreRequestManager.getSearchActivationDynamicAssListInFirstPage()
        runCatching {
            if (hotSearch?.isNotEmpty() == true && NetworkHelper.getAPNType() == -1) {
                toastId?.let {
                    XToast.showShortToast(AppContext.getString(it))
                }
                // Because runCatching is inline, this return leaves toSearchAppActivity itself, so
                // no screen opens; with a null toastId nothing is shown either.
                return
            }
            with(GoRouterHelper) {
                val builder =
                    GoRouterHelper.build("/bu_search/SearchActivity").apply {
                        putSerializable(KEY_MAIN_SEARCH_HINT, mainSearch)
                        putString(KEY_EXTERNAL_KEYWORD, hotSearch)
                        putBoolean(KEY_NEED_TRANSITION_ANIMATION, activityOptionsCompat != null)
                        setOptionsCompat(activityOptionsCompat)
                        putBoolean(KEY_MAIN_IMMERSION_SCENE, isMainImmersionScene)
                        putBoolean(KEY_IMMERSION_RANK_PAGE_SCENE, isImmersionRankPageScene)
                        putBoolean(KEY_WELFARE_PAGE_SCENE, isWelfarePageScene)
                        // The bean is changed in place: the caller's own instance has intentAssId
                        // cleared before it is serialized.
                        putSerializable("report_from_page_param_bean", reportParamBean?.apply {
                            this.intentAssId = ""
                        })
                        // A null click time is sent as 0.
                        putLong(clickSearchBarTime ?: 0, KEY_CLICK_SEARCH_BAR_TIME)
                        // Forwards whether this call started the pre-request.
                        putBoolean(
                            "key_prr_request_activation_content",
                            needPreRequest
                        )
                    }
                builder.safeGo(activity)
            }
        }
    }

    /**
     * @param activityOptionsCompat compat
     * @description 跳转到社区园区搜索页面
     */
    fun toCommunitySearchActivity(
        activityOptionsCompat: ActivityOptionsCompat? = null,
        activity: Activity? = null,
        forumId: String = "",
    ) {
        // Passes the transition options to the builder and sends the forumId, empty by default, as
        // an extra.
        with(GoRouterHelper) {
            GoRouterHelper.build("/bu_community/CommunitySearchActivity").apply {
                setOptionsCompat(activityOptionsCompat)
                putBoolean(KEY_NEED_TRANSITION_ANIMATION, activityOptionsCompat != null)
                putString("forumId", forumId)
            }
                .safeGo(activity)
        }
    }
}
