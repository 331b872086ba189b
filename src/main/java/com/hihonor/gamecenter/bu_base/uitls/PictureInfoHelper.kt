/*
 * Trims the picture lists of auto-playing horizontal picture assemblies and new-game-zone
 * horizontal assemblies in a page response before display. filterPictureInfoList picks those
 * assemblies and hands each one to filterPictureInstallAndReserve. That method drops images whose
 * app is installed or reserved according to the assembly's show flags, then tops the list back up
 * to three or cuts it to six. Dropped, cut and prepared images are reported through
 * AdTrackManager, and the filtered list replaces imgList on the bean in place.
 */
package com.hihonor.gamecenter.bu_base.uitls

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import unnamed.MiscHelperUtils

object PictureInfoHelper {
    private const val DEFAULT_MAX = 6
    private const val DEFAULT_MIN = 3
    private const val DEFAULT_ZERO = 0

    /**
     * Lists of three or fewer images are left as they are, and nothing is reported for them.
     * Example: five images with three installed keeps two and refills one, giving three. If eight
     * images are kept, the first six stay and the other two are reported as failed.
     */
    private fun filterPictureInstallAndReserve(assInfo: AssemblyInfoBean) {
        val mImgList = assInfo.imgList
        if (mImgList.isEmpty()) {
            return
        }
        if (mImgList.size > DEFAULT_MIN) {
            val saveImgList = ArrayList<ImageAssInfoBean>()
            for (i in DEFAULT_ZERO until mImgList.size) {
                if (!isInstallOrReservePosition(mImgList[i], assInfo.isInstallShow, assInfo.isOrderShow)) {
                    saveImgList.add(mImgList[i])
                } else {
                    // Each dropped image is reported as an exposure error with code 10009.
                    AdTrackManager.reportAdTrackExposureError(mImgList[i].adAppInfo,
                        "10009")
                }
            }
            when {
                saveImgList.size < DEFAULT_MIN -> {
                    // Refill from the original list up to the minimum count
                    val min = DEFAULT_MIN - saveImgList.size
                    // Each outer pass adds at most one item, so if every original package name is
                    // already kept, the list stays below three.
                    for (i in DEFAULT_ZERO until min) {
                        for (j in DEFAULT_ZERO until mImgList.size) {
                            // Takes the first original item whose package name is not kept yet and
                            // inserts it at its original index, or at the end when the kept list
                            // is shorter. A null package matches another
                            // null one. Example: 2 kept means one refill.
                            if (!isExistSaveImgList(mImgList[j], saveImgList)) {
                                saveImgList.add(minOf(j, saveImgList.size), mImgList[j])
                                break
                            }
                        }
                    }
                    assInfo.imgList = saveImgList
                }
                saveImgList.size > DEFAULT_MAX -> {
                    // Copies the sublist so the new list does not share storage with saveImgList.
                    assInfo.imgList = ArrayList(saveImgList.subList(DEFAULT_ZERO, DEFAULT_MAX))
                    AdTrackManager.exposureImageAssListFail(saveImgList.subList(DEFAULT_MAX,
                        saveImgList.size), "1002", "40007", assInfo.assId.toString(), assInfo.assName)
                }
                else -> {
                    assInfo.imgList = saveImgList
                }
            }
            // Reports the final list, whichever branch built it.
            AdTrackManager.exposurePrepImgList(assInfo.imgList, assInfo.assId.toString(), assInfo.assName)
        }
    }

    /**
     * Matches by package name only, so two different images for the same app count as the same
     * entry.
     */
    private fun isExistSaveImgList(imageAssInfoBean: ImageAssInfoBean, saveImgList: ArrayList<ImageAssInfoBean>): Boolean {
        for (i in saveImgList) {
            if (imageAssInfoBean.adAppInfo?.packageName == i.adAppInfo?.packageName) {
                return true
            }
        }
        return false
    }

    /**
     * Marks an image for removal in two cases. The first is when the install flag is off and the
     * app is installed, unless the app is in the new-version reserve state. The second is when
     * isOrderShow is exactly false and the app is reserved. A null isOrderShow never causes
     * removal for reservation.
     */
    private fun isInstallOrReservePosition(
        imageAssInfoBean: ImageAssInfoBean,
        isInstallShow: Boolean,
        isOrderShow: Boolean?,
    ): Boolean {
        if (!isInstallShow) {
            if ((imageAssInfoBean.adAppInfo?.appNodeInfo == null || !isNewVersionReservedStatus(imageAssInfoBean))
                && PackageHelper.checkApkIsInstalledWithPkg(imageAssInfoBean.adAppInfo?.packageName)
            ) {
                return true
            }
        }
        if (false == isOrderShow) {
            if (isReserved(imageAssInfoBean) || isNewVersionReserved(imageAssInfoBean)) {
                return true
            }
        }
        return false
    }

    /**
     * Requires both the new-version reserve status and an appNodeInfo status of 2.
     */
    private fun isNewVersionReserved(imageAssInfoBean: ImageAssInfoBean): Boolean {
        if (isNewVersionReservedStatus(imageAssInfoBean)
            && imageAssInfoBean.adAppInfo?.appNodeInfo?.status == 2
        ) {
            return true
        }
        return false
    }

    /**
     * True only for nodeType 4, onlineStatus 0 and enabledReserveStatus 1; false when adAppInfo or
     * appNodeInfo is missing.
     */
    private fun isNewVersionReservedStatus(imageAssInfoBean: ImageAssInfoBean): Boolean {
        if (null == imageAssInfoBean.adAppInfo) {
            return false
        }
        val appNodeInfo = imageAssInfoBean.adAppInfo?.appNodeInfo ?: return false
        val nodeType: Int = appNodeInfo.nodeType
        val onlineStatus: Int = appNodeInfo.onlineStatus
        val enabledReserveStatus: Int = appNodeInfo.enabledReserveStatus
        if (nodeType == 4
            && onlineStatus == 0
            && enabledReserveStatus == 1
        ) {
            return true
        }
        return false
    }

    /**
     * The isReserved flag on adAppInfo counts only when there is no appNodeInfo; when appNodeInfo
     * is present, isNewVersionReserved decides instead.
     */
    private fun isReserved(imageAssInfoBean: ImageAssInfoBean): Boolean {
        if (null == imageAssInfoBean.adAppInfo?.appNodeInfo && imageAssInfoBean.adAppInfo?.isReserved() == true) {
            return true
        }
        return false
    }

    /**
     * Changes the response in place; a null or empty assembly list leaves it unchanged.
     */
    fun filterPictureInfoList(data: PageAssemblyListResp) {
        if (!data.assList.isNullOrEmpty()) {
            for (bean in data.assList!!) {
                val itemViewType: Int =
                    MiscHelperUtils.getItemTypeForBean(bean, AssemblyItemTypes, bean.type)
                if (isNoLimitLoop(itemViewType, bean.autoPlay)
                    || NewGameZoneHelper.isNewGameZoneHorizontal(itemViewType)
                ) {
                    filterPictureInstallAndReserve(bean)
                }
            }
        }
    }

    /**
     * Only an autoPlay value of 1 counts as looping; null or any other value does not.
     */
    fun isNoLimitLoop(itemViewType: Int, autoPlay: Int?): Boolean {
        return itemViewType == AssemblyItemTypes.PICTURE_INFO_HORIZONTAL_SCROLL && autoPlay == 1
    }
}
