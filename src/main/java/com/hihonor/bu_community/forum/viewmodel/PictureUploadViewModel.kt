/*
 * Uploads a batch of images through the repository and reports the results through LiveData: each
 * successful image, failure messages and the end of the batch. uploadImageList resets postedCount,
 * stores the batch and starts uploadImage for each entry that has no serverUrl yet. Entries that
 * already have a serverUrl count as finished at once. Success, a rejected response and a thrown
 * error each increment postedCount under the sync lock. When the count reaches the batch size,
 * updateComplete is set to true.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.hihonor.bu_community.R
import com.hihonor.bu_community.forum.repository.PictureUploadRepository
import com.hihonor.gamecenter.base_net.bean.PicFileBean
import com.hihonor.gamecenter.base_net.response.PostImageResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil

import kotlinx.coroutines.launch

@Deprecated("see UploadImageHelper")
class PictureUploadViewModel(application: Application) : BaseDataViewModel<PictureUploadRepository>(application) {

    /**
     * Emits each bean once its serverUrl and serverImgId have been filled from a successful
     * response.
     */
    var updateResultData = MutableLiveData<PicFileBean>()
    var updateComplete = MutableLiveData<Boolean>()
    /**
     * Holds a localized failure message, or null when the app context or the string is
     * unavailable.
     */
    var uploadFailed = MutableLiveData<String?>()
    /**
     * Lock guarding postedCount and the completion check that follows each increment.
     */
    private val sync: Any = Any()
    /**
     * Counts finished images in the current batch, successes and failures alike.
     */
    var postedCount: Int = 0
    var originalUploadList: List<PicFileBean>? = null

    /**
     * 上传图片
     *@param picFileBean源文件对象
     */
    private fun uploadImage(picFileBean: PicFileBean, imageType: String) {
        viewModelScope.launch(exceptionHandler) {
            try {
                // An upload counts as successful only when the response carries both imageId and
                // url.
                mRepository.uploadImage(picFileBean.compressPath, imageType) { resp: PostImageResp? ->
                    if (resp?.imageId != null && resp.url != null) {
                        picFileBean.serverUrl = resp.url ?: ""
                        picFileBean.serverImgId = resp.imageId ?: ""
                        synchronized(sync) {
                            postedCount++
                            updateResultData.value = picFileBean
                            originalUploadList?.let {
                                // The isNotEmpty check keeps an empty list from signalling
                                // completion. With 3 images, the third finished upload sets
                                // updateComplete.
                                if (it.isNotEmpty() && postedCount >= it.size) {
                                    updateComplete.value = true
                                }
                            }
                        }
                    } else {
                        synchronized(sync) {
                            if (resp != null && resp.isUploadLimit()) {
                                // For an upload-limit response, errorMessage is parsed as the
                                // limit. The limit picks the plural form and also fills the format
                                // argument.
                                val limit = StringUtil.parseInt(resp.errorMessage)
                                uploadFailed.value = AppContext.appContext?.resources?.getQuantityString(R.plurals.community_upload_image_fail_limit, limit, limit)
                            } else {
                                uploadFailed.value = AppContext.appContext?.getString(R.string.community_upload_image_fail)?.let { String.format(it, picFileBean.sourceFile.fileName) }
                            }
                            // Failures are still counted, so a batch with failed images still
                            // completes.
                            postedCount++
                            originalUploadList?.let {
                                if (it.isNotEmpty() && postedCount >= it.size) {
                                    updateComplete.value = true
                                }
                            }
                        }
                    }
                }
            } catch (throwable: Throwable) {
                // A thrown error also counts as finished, so it cannot stall updateComplete.
                synchronized(sync) {
                    postedCount++
                    originalUploadList?.let {
                        if (it.isNotEmpty() && postedCount >= it.size) {
                            updateComplete.value = true
                        }
                    }
                    var toastMsg = AppContext.appContext?.getString(R.string.community_upload_image_fail)?.let { String.format(it, picFileBean.sourceFile.fileName) }
                    uploadFailed.value = toastMsg
                }
            }
        }
    }

    /**
     * 上传文件集合
     */
    fun uploadImageList(updateList: List<PicFileBean>, imageType: String) {
        // Without network, the method shows a toast and returns before postedCount or the list is
        // touched.
        if (!NetworkHelper.isNetAvailable()) {
            toastResLiveData.value = R.string.zy_no_network_error
            return
        }
        postedCount = 0
        originalUploadList = updateList
        // Example: with 3 items, one already uploaded, the count reaches 1 here and the two
        // uploads bring it to 3.
        for (i in updateList.indices) {
            if (updateList[i].serverUrl.isEmpty()) {
                uploadImage(updateList[i], imageType)
            } else {
                // The loop only runs for a non-empty list, so this path needs no isNotEmpty check.
                synchronized(sync) {
                    postedCount++
                    if (postedCount >= updateList.size) {
                        updateComplete.value = true
                    }
                }
            }
        }
    }
}
