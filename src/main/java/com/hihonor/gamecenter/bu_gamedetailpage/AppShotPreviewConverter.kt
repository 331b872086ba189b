/*
 * Attaches a click handler to each screenshot item. A click gathers the image URLs of entries that
 * have no video and opens ImageDetailFragment at the matching index. The detail fragment is marked
 * invisible while the preview shows and visible again when it is dismissed.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import android.text.TextUtils
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppDetailShotInfoBean
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppDetailHorizontalScroll1Adapter

internal class AppShotPreviewConverter(private val fragment: AppDetailFragment) :
    AppDetailHorizontalScroll1Adapter.PreviewConvert {
    override fun convert(
        data: List<AppDetailShotInfoBean?>?,
        holder: AppDetailHorizontalScroll1Adapter.AppDetailImageHolder,
        position: Int,
    ) {
        // The handler captures the list and the position as they were at bind time.
        holder.itemView.setOnClickListener {
            if (data == null) return@setOnClickListener
            // Rapid repeated taps are dropped, so only one preview opens.
            if (ViewClickUtil.isFastDoubleClick()) {
                GCLog.d(AppDetailFragment.Companion.getLOG_TAG(fragment), "isFastDoubleClick")
                return@setOnClickListener
            }
            val activity = fragment.activity
            if (activity != null && !activity.isFinishing) {
                // only entries without a video go into the image preview
                val imageList = ArrayList<String>()
                for (i in data.indices) {
                    val bean = data[i]
                    if (TextUtils.isEmpty(bean?.videoUrl)) {
                        // A null bean or a missing image becomes an empty string, so the list
                        // keeps one entry per video-less item.
                        imageList.add(bean?.shotImg ?: "")
                    }
                }
                // For example, with a screenshot video whose URL is non-empty, a tap at position 3
                // opens the preview at index 2.
                var index = position
                if (AppDetailFragment.Companion.getAppDetailInfo(fragment)?.screenshotVideoInfo != null) {
                    // the screenshot video takes a position that the image list does not have
                    if (!TextUtils.isEmpty(AppDetailFragment.Companion.getAppDetailInfo(fragment)?.screenshotVideoInfo?.videoUrl)) {
                        index--
                    }
                }
                GCLog.d(AppDetailFragment.Companion.getLOG_TAG(fragment), "ImageDetailFragment onCreate")
                val imageDetailFragment = ImageDetailFragment.newInstance(index, imageList)
                imageDetailFragment.show(activity.supportFragmentManager)
                fragment.onInvisible()
                imageDetailFragment.setFragmentDismissListener { fragment.onVisible() }
            }
        }
    }
}
