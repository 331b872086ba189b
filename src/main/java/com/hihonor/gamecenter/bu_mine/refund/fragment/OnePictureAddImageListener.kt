/*
 * Handles the add, clear, delete and re-upload actions for the first image list of
 * FillGuardianInfoFragment, changing the fragment's mFirstImageBeanList and adapter directly.
 * Adding opens the system gallery with request code 116, and the fragment receives the result.
 * Re-uploading reads the image bytes through the fragment's view model and hands them back to the
 * fragment, tagged with slot 1.
 */
package com.hihonor.gamecenter.bu_mine.refund.fragment

import android.annotation.SuppressLint
import android.net.Uri
import com.hihonor.gamecenter.bu_base.ext.openSystemGalleryByType
import com.hihonor.gamecenter.bu_mine.refund.adapter.AddImageAdapter
import com.hihonor.gamecenter.bu_mine.refund.bean.ImageBean
import unnamed.LogRegistryHelper

internal class OnePictureAddImageListener(private val fragment: FillGuardianInfoFragment) : AddImageAdapter.AddImageListenter {
    override fun addImage() {
        if (fragment.activity != null) {
            // Request code 116 marks the gallery result for this first list; the second list uses
            // 117. Nothing happens when the fragment has no activity.
            openSystemGalleryByType(fragment = fragment, requestCode = 116)
        }
    }

    override fun delALLCoverImage() {
        fragment.initOneListView()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun delImage(position: Int) {
        // 索引边界检查，防止数组越界异常
        if (position >= 0 && position < fragment.mFirstImageBeanList.size) {
            // Worked case: with five photos and no plus item, deleting one leaves four ending in a
            // photo, so a type 2 plus item is appended and five entries show again.
            fragment.mFirstImageBeanList.removeAt(position)
            // 如果删除当前位置图片之后，图片数量小于5，同时数组最后一个对象不是加号图片时，重新添加加号图片对象
            if (fragment.mFirstImageBeanList.size in 0..4 && fragment.mFirstImageBeanList.lastOrNull()?.type != 2) {
                //初始化一个加号图片对象到图片数组中
                fragment.mFirstImageBeanList.add(ImageBean(2, 1, null, 2, null))
            }
            // 更新删除和预览按钮的显示状态
            fragment.updateButtonVisibility()
            // The whole adapter is refreshed because the removal and a possible append both shift
            // positions.
            fragment.mAddFirstImageAdapter?.notifyDataSetChanged()
        } else {
            // An out-of-range index leaves the list unchanged and only logs the index and the list
            // size.
            LogRegistryHelper.logInfoWithInts("Invalid position: ", position, ", list size: ", fragment.mFirstImageBeanList.size, "FillGuardianInfoFragment")
        }
    }

    override fun reUploadImage(imageBean: ImageBean?) {
        // 重新上传图片
        if (imageBean != null && imageBean.type == 1 && imageBean.imageSourceType == 2 && imageBean.imageUri != null) {
            // Only items of type 1 with imageSourceType 2 and a stored URI are re-read. The first
            // callback argument is ignored.
            fragment.viewModel.getByteArrayFromUri(
                imageUri = Uri.parse(imageBean.imageUri),
                callback =
                { _, streamBytes -> fragment.reUploadImage(imageBean, streamBytes, 1) }
            )
        }
    }
}
