/*
 * Fills the guide dialog's download button and the info line under it from an AppInfoBean and the
 * post's game card data. The button text is set first, then one of three branches fills the info
 * line. The reservation branch shows the booking count and booked label, plus the brief if there
 * is one. The installed branch shows only the brief, or hides the line. Every other state shows
 * the category name and the download count.
 */
package com.hihonor.bu_community.forum.activity

import android.text.TextUtils
import android.view.View
import com.hihonor.bu_community.R
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import unnamed.CodeHelpers

internal fun PostDetailActivity.updateInstallButton(appInfoBean: AppInfoBean) {
    binding.guideDialog.btnDownload.setText(appInfoBean, lifecycle = lifecycle)
    // Branches are tested in order, so an installed app that matches the second reservation clause
    // (reservationType 0 and proType 7) still takes the reservation branch.
    when {
        (appInfoBean.isReserveType() && !appInfoBean.isLinkGP()
                && appInfoBean.downloadState != DownloadStatus.INSTALLED.status)
                || (appInfoBean.reservationType == 0 && appInfoBean.proType == 7) -> {
            //已预约的app
            val infoStr = CodeHelpers
                .concatStrings(
                    postGameCardData?.gameData?.orderInfo?.num?.let {
                        // A missing order count gives an empty prefix, leaving just the booked
                        // label.
                        DiffLanguageMatchNumUtils.getDownNum(it)
                    } ?: "",
                    AppContext.appContext.getString(R.string.zy_Booked)
                )
            val gameInstallStatus = postGameCardData?.gameData?.brief ?: ""
            binding.guideDialog.tvDownloadInfo.visibility = View.VISIBLE
            // With no brief the " · " separator is left out, so the text does not end with a
            // dangling dot.
            if (TextUtils.isEmpty(gameInstallStatus)) {
                binding.guideDialog.tvDownloadInfo.text = infoStr.toString()
            } else {
                binding.guideDialog.tvDownloadInfo.text = infoStr + " · " + gameInstallStatus
            }
        }

        appInfoBean.downloadState == DownloadStatus.INSTALLED.status -> {
            //已安装的app
            val gameInstallStatus = postGameCardData?.gameData?.brief
            // isNullOrBlank also hides the line for whitespace-only text, while the reservation
            // branch only checks for an empty string.
            if (gameInstallStatus.isNullOrBlank()) {
                binding.guideDialog.tvDownloadInfo.visibility = View.GONE
            } else {
                binding.guideDialog.tvDownloadInfo.visibility = View.VISIBLE
                binding.guideDialog.tvDownloadInfo.text =
                    postGameCardData?.gameData?.brief ?: ""
            }
        }

        else -> {
            //其他状态
            val classify = appInfoBean.thirdLevelCategory?.classifyName ?: ""
            // downNum is converted to Long before formatting; a null downNum leaves infoStr null.
            val infoStr = postGameCardData?.gameData?.downNum?.let {
                CodeHelpers
                    .concatStrings(
                        DiffLanguageMatchNumUtils.getDownNum(it.toLong()),
                        AppContext.appContext.getString(R.string.zy_app_download)
                    )
            }
            binding.guideDialog.tvDownloadInfo.visibility = View.VISIBLE
            // A missing category or count becomes empty, so with both absent the text is just " ·
            // ".
            binding.guideDialog.tvDownloadInfo.text = "$classify · ${infoStr ?: ""}"
        }
    }
}
