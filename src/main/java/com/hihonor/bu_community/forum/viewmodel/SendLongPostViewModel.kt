/*
 * Produces a preview bitmap for a selected media path off the caller's thread. Only items of type
 * 4 get one, taken with BitmapUtil.getFrameAtTime; every other type gives null.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application
import android.graphics.Bitmap

import com.hihonor.bu_community.forum.repository.SendPostRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.com_utils.image.BitmapUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendLongPostViewModel(
    application: Application
) : BaseDataViewModel<SendPostRepository>(application) {

    suspend fun transSelectedBitmaps(realPath: String, itemType: Int?): Bitmap?{
        // The IO dispatcher keeps file reading and frame extraction off the calling coroutine's
        // thread.
        return withContext(Dispatchers.IO) {
            // only items of type 4 get a frame bitmap
            when (itemType == 4) {
                true -> {
                    BitmapUtil.getFrameAtTime(realPath)
                }
                else -> {
                    // A null itemType also lands here, since null never equals 4.
                    null
                }
            }
        }
    }
}
