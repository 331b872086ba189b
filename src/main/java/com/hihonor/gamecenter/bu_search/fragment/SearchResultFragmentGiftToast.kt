/*
 * Fragment extension for a gift-claim tap while the game is installing: it shows a short toast,
 * tags the tapped view, asks the adapter to rebind that row and marks the app info as clicked.
 */
package com.hihonor.gamecenter.bu_search.fragment

import android.view.View
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.utils.XToast

/**
 * 福利领取中toast
 */
internal fun SearchResultFragment.showGiftInstallingToast(
    view: View,
    searchItem: SearchAssemblyInfoBean,
    appInfoBean: AppInfoBean
) {
    XToast.showShortToast(R.string.search_result_welfare_gift_installing_toast)
    view.tag = "click"
    mSearchAppAdapter.notifyItemChanged(searchItem.position)
    appInfoBean.isClickGiftReceiveBt = true
}
