/*
 * Handles the third media list of FillGuardianInfoFragment. Adding asks the fragment to pick a
 * video, and clearing re-initialises the list through initThreeListView. Deleting edits
 * mThirdImageBeanList in place and re-adds the plus item when needed. Re-uploading reads the bytes
 * through the view model and returns them to the fragment, tagged with slot 3.
 */
package com.hihonor.gamecenter.bu_mine.refund.fragment

import android.annotation.SuppressLint
import android.net.Uri
import com.hihonor.gamecenter.bu_mine.refund.adapter.AddImageAdapter
import com.hihonor.gamecenter.bu_mine.refund.bean.ImageBean
import unnamed.LogRegistryHelper

internal  class ThirdPictureAddImageListener(private val fragment: FillGuardianInfoFragment) : AddImageAdapter.AddImageListenter {
    override fun addImage() {
        fragment.toPickVideo()
    }

    override fun delALLCoverImage() {
        fragment.initThreeListView()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun delImage(position: Int) {
        // 索引边界检查，防止数组越界异常
        if (position >= 0 && position < fragment.mThirdImageBeanList.size) {
            // Unlike the first list, no button-visibility update follows a delete here.
            fragment.mThirdImageBeanList.removeAt(position)
            // 如果删除当前位置图片之后，图片数量小于5，同时数组最后一个对象不是加号图片时，重新添加加号图片对象
            if (fragment.mThirdImageBeanList.size in 0..4 && fragment.mThirdImageBeanList.lastOrNull()?.type != 2) {
                //初始化一个加号图片对象到图片数组中
                fragment.mThirdImageBeanList.add(ImageBean(2, 1, null, 2, null))
            }
            fragment.mAddThirdImageAdapter?.notifyDataSetChanged()
        } else {
            // An out-of-range index leaves the list unchanged and only logs the index and the
            // size.
            LogRegistryHelper.logInfoWithInts("Invalid position: ", position, ", list size: ", fragment.mThirdImageBeanList.size, "FillGuardianInfoFragment")
        }
    }

    override fun reUploadImage(imageBean: ImageBean?) {
        // 重新上传图片
        if (imageBean != null && imageBean.type == 1 && imageBean.imageSourceType == 2 && imageBean.imageUri != null) {
            // Only items of type 1 with imageSourceType 2 and a URI are re-read; all other items
            // are ignored.
            fragment.viewModel.getByteArrayFromUri(
                imageUri = Uri.parse(imageBean.imageUri),
                callback =
                { _, streamBytes -> fragment.reUploadImage(imageBean, streamBytes, 3) }
            )
        }
    }
}
