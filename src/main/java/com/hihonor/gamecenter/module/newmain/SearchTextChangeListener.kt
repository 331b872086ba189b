/*
 * Reports a hot search word shown in the main title bar, at most once per word, and only while the
 * fragment's search button is visible.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.base_net.data.SearchHotAppBean
import com.hihonor.gamecenter.base_net.response.GameConfigFrameResp
import com.hihonor.gamecenter.bu_base.widget.CommonMainTitleView
import com.hihonor.gamecenter.bu_search.SearchReportHelper

class SearchTextChangeListener(
    private val fragment: MainNavFragment,
    private val resp: GameConfigFrameResp
) : CommonMainTitleView.OnTextChangeListener {

    override fun onTextChange(searchHotAppBean: SearchHotAppBean?) {
        if (searchHotAppBean != null) {
            val text = searchHotAppBean.text
            if (text != null) {
                val mainNavFragment = fragment
                val gameConfigFrameResp = resp
                if (mainNavFragment.mSearchBtnVisible) {
                    // mResultExposureList is the record of words already reported. The raw text is
                    // the key, so the same word with a different suffix is not reported again.
                    if (mainNavFragment.mResultExposureList.contains(text)) {
                        return
                    }
                    val suffix = searchHotAppBean.suffix
                    val text2 = searchHotAppBean.text
                    // With a shown suffix, text "game" and suffix "new" are reported as "game
                    // new"; otherwise only the text is reported.
                    val reportText = if (suffix != null && searchHotAppBean.isShowSuffix) "$text2 $suffix" else text2
                    val searchReportHelper = SearchReportHelper
                    val wordType = searchReportHelper.getWordType(searchHotAppBean, true)
                    val salePointObj = searchReportHelper.getSalePointObj(searchHotAppBean, true)
                    // Whether the config response was loaded from cache is sent as 1 or 0.
                    val loadCache = if (gameConfigFrameResp.isLoadCache) 1 else 0
                    mainNavFragment.reportMainText(reportText, searchHotAppBean.appName, wordType, salePointObj, null, null, null, null, null, null, loadCache, searchHotAppBean.exItemReportInfo)
                    // The word is recorded only after reporting. A word that arrives while the
                    // button is hidden is therefore still reported the next time it arrives while
                    // the button is visible.
                    mainNavFragment.mResultExposureList.add(text)
                }
            }
        }
    }
}
