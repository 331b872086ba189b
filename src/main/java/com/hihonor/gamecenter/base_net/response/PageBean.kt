/*
 * Holds home-page paging and display switches from the server, each nullable so an absent key
 * stays null and can be told apart from 0 or false.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 首页一页加载的数据个数
 *  1.	pagePreloadCount 表示预加载数据个数大小。即：剩余pagePreLoadCount条数据
 *
 *  2.	pageAssemblyCountPerPage 表示每次拼装的数据个数。即：显示第一次的数据后再次立即显示第二页的pageAssemblyCountPerPage数量的数据
 *
 *  3.	showGuidePage开关 true表示显示 false不显示
 *
 *  4.	showHomePageHangBoll 移动热度过悬浮按钮，true表示显示，false表示不显示
 */
data class PageBean(
    @SerializedName("pagePreloadCount")
    @Expose
    var pagePreloadCount: Int? = null,
    @SerializedName("pageAssemblyCountPerPage")
    @Expose
    var pageAssemblyCountPerPage: Int? = null,
    @SerializedName("showGuidePage")
    @Expose
    var showGuidePage: Boolean? = null,
    @SerializedName("showHomePageHangBoll")
    @Expose
    var showHomePageHangBoll: Boolean? = null,
) {
    /**
     * Boxed values are compared by value, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageBean) return false

        if (pagePreloadCount != other.pagePreloadCount) return false
        if (pageAssemblyCountPerPage != other.pageAssemblyCountPerPage) return false
        if (showGuidePage != other.showGuidePage) return false
        if (showHomePageHangBoll != other.showHomePageHangBoll) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in declaration order, so with pagePreloadCount 5 and the rest null the
        // hash is 5 * 31 * 31 * 31 = 148955.
        var result = pagePreloadCount?.hashCode() ?: 0
        result = 31 * result + (pageAssemblyCountPerPage?.hashCode() ?: 0)
        result = 31 * result + (showGuidePage?.hashCode() ?: 0)
        result = 31 * result + (showHomePageHangBoll?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Null fields appear as the text null, so a missing setting stays visible in the output.
        return "PageBean(pagePreloadCount=$pagePreloadCount, pageAssemblyCountPerPage=$pageAssemblyCountPerPage, showGuidePage=$showGuidePage, showHomePageHangBoll=$showHomePageHangBoll)"
    }


}
