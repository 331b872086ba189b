/*
 * Handles the second image list of FillGuardianInfoFragment. Adding opens the system gallery under
 * request code 117, and clearing calls initTwoListView. Deleting edits mSecondImageBeanList in
 * place. Re-uploading reads the stored URI's bytes through the view model and passes them to the
 * fragment, tagged with slot 2.
 */
package com.hihonor.gamecenter.bu_mine.refund.fragment

import android.annotation.SuppressLint
import android.net.Uri
import com.hihonor.gamecenter.bu_base.ext.openSystemGalleryByType
import com.hihonor.gamecenter.bu_mine.refund.adapter.AddImageAdapter
import com.hihonor.gamecenter.bu_mine.refund.bean.ImageBean
import unnamed.LogRegistryHelper

internal class TwoPictureAddImageListener(private val fragment: FillGuardianInfoFragment) :
    AddImageAdapter.AddImageListenter {
    override fun addImage() {
        if (fragment.activity != null) {
            // Request code 117 marks the gallery result for this second list. Nothing happens when
            // the fragment is detached.
            openSystemGalleryByType(fragment = fragment, requestCode = 117)
        }
    }

    override fun delALLCoverImage() {
        fragment.initTwoListView()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun delImage(position: Int) {
        // 索引边界检查，防止数组越界异常
        if (position >= 0 && position < fragment.mSecondImageBeanList.size) {
            // A list that ends up empty gets the plus item too.
            fragment.mSecondImageBeanList.removeAt(position)
            // 如果删除当前位置图片之后，图片数量小于5，同时数组最后一个对象不是加号图片时，重新添加加号图片对象
            if (fragment.mSecondImageBeanList.size in 0..4 && fragment.mSecondImageBeanList.lastOrNull()?.type != 2) {
                //初始化一个加号图片对象到图片数组中
                fragment.mSecondImageBeanList.add(ImageBean(2, 1, null, 2, null))
            }
            // Worked case: with five photos and no plus item, deleting index 0 leaves four ending
            // in a photo, so a plus item is appended and five entries show. Button visibility is
            // not updated here.
            fragment.mAddSecondImageAdapter?.notifyDataSetChanged()
        } else {
            // An out-of-range index leaves the list unchanged and only logs the index and the
            // size.
            LogRegistryHelper.logInfoWithInts("Invalid position: ", position, ", list size: ", fragment.mSecondImageBeanList.size, "FillGuardianInfoFragment")
        }
    }

    override fun reUploadImage(imageBean: ImageBean?) {
        // 重新上传图片
        if (imageBean != null && imageBean.type == 1 && imageBean.imageSourceType == 2 && imageBean.imageUri != null) {
            // The first callback argument is ignored, and the bytes return to the fragment under
            // slot 2.
            fragment.viewModel.getByteArrayFromUri(
                imageUri = Uri.parse(imageBean.imageUri),
                callback =
                { _, streamBytes -> fragment.reUploadImage(imageBean, streamBytes, 2) }
            )
        }
    }
}
