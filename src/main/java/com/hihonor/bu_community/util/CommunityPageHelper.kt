/*
 * Hands out the community tab fragments by delegating to each fragment class's getInstance, and
 * holds two mutable singleton values shared across the process. The news, recommend and for-you
 * factories forward an isNewFramework flag; the circle and home page factories do not take one.
 * Every factory returns the plain Fragment type, so callers never depend on the concrete class. A
 * null pageId or reportPageParamBean is passed through unchanged.
 */
package com.hihonor.bu_community.util

import androidx.fragment.app.Fragment

import com.hihonor.bu_community.forum.fragment.CommunityCircleStateFragment
import com.hihonor.bu_community.forum.fragment.CommunityForYouFragment
import com.hihonor.bu_community.forum.fragment.CommunityForumHomePageFragment
import com.hihonor.bu_community.forum.fragment.CommunityNewsFragment
import com.hihonor.bu_community.forum.fragment.CommunityRecommendFragment
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

object CommunityPageHelper {
    /**
     * Three slots start at -1. Being a var on a singleton, both the array and its elements are
     * shared process-wide; assigning a new array does not update references callers already hold.
     */
    var TAB_FOR_YOU_INDEX = intArrayOf(-1, -1, -1)
    /**
     * Kept only in memory, so it starts again at false whenever the process restarts.
     */
    var isForYouTabShowRedDot: Boolean = false
    fun getNewsFragment(
        pageId: Int?,
        isNewFramework: Boolean,
        reportPageParamBean: ReportPageParamBean? = null
    ): Fragment {
        return CommunityNewsFragment.getInstance(pageId, isNewFramework, reportPageParamBean)
    }

    fun getRecommendFragment(
        pageId: Int?,
        isNewFramework: Boolean,
        reportPageParamBean: ReportPageParamBean? = null
    ): Fragment {
        return CommunityRecommendFragment.getInstance(pageId, isNewFramework, reportPageParamBean)
    }

    fun getForYouFragment(
        pageId: Int?,
        isNewFramework: Boolean,
        reportPageParamBean: ReportPageParamBean? = null
    ): Fragment {
        return CommunityForYouFragment.getInstance(pageId, isNewFramework, reportPageParamBean)
    }

    fun getCircleFragment(
        pageId: Int?,
        reportPageParamBean: ReportPageParamBean? = null
    ): Fragment {
        return CommunityCircleStateFragment.getInstance(pageId, reportPageParamBean)
    }

    fun getHomePageFragment(
        pageId: Int?,
        reportPageParamBean: ReportPageParamBean? = null
    ): Fragment {
        // reportPageParamBean is passed by name, so any getInstance parameters between pageId and
        // it keep their defaults.
        return CommunityForumHomePageFragment.getInstance(pageId, reportPageParamBean = reportPageParamBean)
    }
}
