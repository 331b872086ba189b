/*
 * Holds the draft state for a dynamic post (chosen sub-forum, mention lists, uploaded pictures and
 * picked local media) and sends the post through the repository. Both success and failure end up
 * in sendPostResponse, so observers read one LiveData for either outcome. onCleared drops the
 * chosen sub-forum and empties mMentionUserIds.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hihonor.bu_community.forum.repository.SendPostRepository
import com.hihonor.gamecenter.base_net.bean.PicFileBean
import com.hihonor.gamecenter.base_net.bean.SubForums
import com.hihonor.gamecenter.base_net.request.SendTopicReq
import com.hihonor.gamecenter.base_net.response.SendPostResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.picture.lib.entity.LocalMedia

class SendDynamicPostViewModel(
    application: Application
) : BaseDataViewModel<SendPostRepository>(application) {

    private val TAG = "SendPostDataViewModel"

    var selectedSubForum: SubForums? = null

    //发送帖子返回结果
    val sendPostResponse = MutableLiveData<SendPostResp>()
    val mMentionUserIds: MutableList<Int> = ArrayList()
    val mentionUserIds: MutableList<Int> = ArrayList()
    val mentionString: MutableList<String> = ArrayList()
    val uploadSuccessPictureList: MutableList<PicFileBean> = mutableListOf()
    var localMediaList: ArrayList<LocalMedia> = arrayListOf()

    override fun onCleared() {
        super.onCleared()
        selectedSubForum = null
        mMentionUserIds.clear()
    }

    fun sendPost(request: SendTopicReq) {
        // The repository result is force-unwrapped, and a successful response is posted with
        // postValue so it can be delivered from a background thread.
        requestData(block = { mRepository.sendPost(request)!! },
            true,
            dealData = {
                sendPostResponse.postValue(it)
            },
            requestError = {
                val failedResp = SendPostResp().apply {
                    // On failure, a fresh response carries only the error code, and its other
                    // fields keep their defaults; it is set directly with value.
                    errorCode = it.errCode
                }
                sendPostResponse.value = failedResp
                true
            })
    }
}
