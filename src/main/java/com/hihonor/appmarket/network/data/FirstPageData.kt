/*
 * Holds the mutable state behind a first result page: display flags, a result count, request info,
 * several app lists and rich-media details. Every field starts empty, so callers fill what they
 * have, and initAnyPram later returns most of them to their defaults for reuse.
 */
package com.hihonor.appmarket.network.data

import com.hihonor.appmarket.network.base.AdReqInfo

class FirstPageData {
    /** 页面存在广告语资源 */
    var isShowRichMediaTitle: Boolean = false

    /** 页面是否展示焦点展位 */
    var isShowFocusBoothRichMedia: Boolean = false
    var resultAppListSize: Int = 0
    var specialSellingPointInfo: SpecialSellingPointInfo? = null
    var reqInfo: AdReqInfo? = null
    var searchAppList: MutableList<AssemblyInfoBto>? = null
    var assemblyVOList: MutableList<AssemblyInfoBto>? = null
    var fakeAppVOList: MutableList<FakeAppInfoBto>? = null
    var richMediaDetail: RichMediaDetailVO? = null
    var appListRichMediaDetail: AppListRichMediaDetailVO? = null
    var adPositionList: MutableList<Int>? = null

    /**
     * Each list is cleared before its reference is nulled, so any other code still holding the
     * same list object also sees it empty.
     */
    fun initAnyPram() {
        isShowRichMediaTitle = false
        isShowFocusBoothRichMedia = false
        resultAppListSize = 0

        specialSellingPointInfo = null

        reqInfo = null

        searchAppList?.clear()
        searchAppList = null

        assemblyVOList?.clear()
        assemblyVOList = null

        fakeAppVOList?.clear()
        fakeAppVOList = null

        richMediaDetail = null

        adPositionList?.clear()
        adPositionList = null
    }
}
