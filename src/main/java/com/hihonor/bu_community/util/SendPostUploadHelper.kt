/*
 * Uploads a post's images and videos, turns the upload results into the post's HTML body, submits
 * it, and publishes upload progress and the final response through LiveData. A long post goes from
 * startSendLongPost through image upload, then video upload in startUploadVideoList, then
 * sendPost. A dynamic post goes from sendDynamicPost through image upload to sendPost. sendPost
 * calls createPost in appScope and sends each server result or exception to onSendTopicResult, as
 * do the upload failure paths; it toasts, reports, clears the report fields and marks the send
 * ended. All state lives in this singleton's fields and the next send overwrites it, so
 * setReportParams should be called before each send and only one send should run at a time.
 */
package com.hihonor.bu_community.util

import androidx.lifecycle.MutableLiveData
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.bean.LongPostEditBean
import com.hihonor.bu_community.bean.UpdatePostBean
import com.hihonor.bu_community.report.CommunityCircleReportManager
import com.hihonor.gamecenter.base_net.bean.PicFileBean
import com.hihonor.gamecenter.base_net.bean.VideoFileUploadBean
import com.hihonor.gamecenter.base_net.i_community.CommunityReqImpl
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.LocalVideo
import com.hihonor.gamecenter.base_net.request.SendTopicReq
import com.hihonor.gamecenter.base_net.response.SendPostResp
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.XToast
import kotlinx.coroutines.launch
import java.io.File
import unnamed.LogRegistryHelper

object SendPostUploadHelper {
    private const val TAG = "SendPostUploadHelper"
    /**
     * Made false when a long or dynamic send starts and true again only in onSendTopicResult;
     * callers read it through isSendPostEnd.
     */
    private var mIsSendPostEnd = true
    /**
     * Edit items of the current long post, kept from startSendLongPost until the asynchronous
     * upload callbacks build the body; each item's index in this list is matched against the
     * uploaded media's position.
     */
    private var mLongPostEditData: List<LongPostEditBean>? = null
    /**
     * Bytes of all media in the current send, used as the denominator of every progress
     * percentage.
     */
    private var mTotalFileLength = 0L
    /**
     * Image bytes alone; video progress adds this so the bar continues from where image upload
     * ended instead of restarting at zero.
     */
    private var mTotalImageFileLength = 0L
    /**
     * Picture and video counts are only passed to the success report, and reset to 0 after each
     * result.
     */
    private var mPicNum = 0
    private var mVideoNum = 0
    /**
     * postValue lets these be updated from the coroutine and upload callbacks whatever thread they
     * run on.
     */
    val sendPostResponseLiveData = MutableLiveData<SendPostResp>()
    val sendPostProgressLiveData = MutableLiveData<Int>()

    /***
     * 上报数据
     */
    private var mPostTraceId = ""
    private var mPreviousPageCode = ""
    private var mPreviousPageId = ""
    private var mPreviousAssCode = ""
    private var mPreviousAssId = ""

    val isSendPostEnd get() = mIsSendPostEnd

    /**
     * Stores tracking values read by onSendTopicResult's reports; they are cleared after every
     * success or failure result, so this must be called again before each send or the reports get
     * empty strings and zero counts.
     */
    fun setReportParams(
        postTraceId: String,
        previousPageCode: String,
        previousPageId: String,
        previousAssCode: String,
        previousAssId: String,
        picNum: Int = 0,
        videoNum: Int = 0
    ) {
        this.mPostTraceId = postTraceId
        this.mPreviousPageCode = previousPageCode
        this.mPreviousPageId = previousPageId
        this.mPreviousAssCode = previousAssCode
        this.mPreviousAssId = previousAssId
        this.mPicNum = picNum
        this.mVideoNum = videoNum
    }

    /**
     * Runs the request asynchronously in appScope and returns at once; the outcome only reaches
     * callers through sendPostResponseLiveData.
     */
    fun sendPost(request: SendTopicReq) {
        appScope.launch {
            // An exception here is logged and reported through onSendTopicResult as error -100, so
            // a response is posted and isSendPostEnd becomes true.
            kotlin.runCatching {
                // A null response makes the !! throw, which runCatching turns into the -100 result
                // below.
                val response = (CommunityReqImpl.singleton as ICommunity).createPost(request)!!
                if (response.isSuccess()) {
                    GCLog.i(TAG, "sendPost success:${response.topicId}")
                    // On success the stored draft matching the topic type is cleared ("1" or
                    // "10"); other types and every failure leave drafts as they are.
                    when (request.topicType) {
                        "1" -> {
                            CommunitySPHelper.sendLongPostDraft = ""
                        }
                        "10" -> {
                            CommunitySPHelper.sendDynamicPostDraft = ""
                        }
                    }
                    onSendTopicResult(
                        response, request.forumId ?: "", request.subForumId ?: "",
                        request.topicType
                    )
                } else {
                    // Only the error code is carried over, so the toast and failure report depend
                    // on the code alone and forumId is reported as empty.
                    val sendPostResp = SendPostResp()
                    sendPostResp.errorCode = response.errorCode
                    onSendTopicResult(sendPostResp, requestTopicType = request.topicType)
                }
            }.onFailure { e ->
                LogRegistryHelper.logError("sendPost onFailure:", e.message, TAG)
                val sendPostResp = SendPostResp()
                sendPostResp.errorCode = -100
                onSendTopicResult(sendPostResp, requestTopicType = request.topicType)
            }
        }
    }

    /**
     * Common end of every send that reaches a result: marks the send ended, posts the response,
     * then either notifies and reports success or picks a failure toast and reports the failure.
     */
    internal fun onSendTopicResult(
        response: SendPostResp,
        forumId: String = "",
        subForumId: String = "",
        requestTopicType: String? = null
    ) {
        GCLog.i(TAG, "onSendTopicResult:${response.errorCode} ," +
                "${response.errorMessage}")
        // Set before posting the response so an observer reacting to it already sees isSendPostEnd
        // as true.
        mIsSendPostEnd = true
        sendPostResponseLiveData.postValue(response)
        if (response.isSendPostSuccess()) {
            //刷新列表
            val postChangeEvent = UpdatePostBean()
            postChangeEvent.forumId = forumId
            postChangeEvent.categoryId = subForumId
            XEventBus.post("forum_publish_post_change", postChangeEvent)
            // The success toast is delayed 500 ms on the main thread.
            AppExecutors.mainThread().execute({
                XToast.showShortToast(R.string.post_success)
            }, 500L)
            //上报成功数据
            CommunityCircleReportManager.reportSendPostSuccess(
                mPreviousPageCode, mPreviousPageId,
                mPreviousAssId, response.topicId, forumId,
                requestTopicType, mPicNum, mVideoNum, mPostTraceId
            )
            // Both branches reset the tracking fields, so a later send never reports stale page or
            // count values.
            resetReportParams()
        } else {
            // Branches are tried in order and only the first match shows a toast; -100 comes from
            // a sendPost exception or an image upload failure, -1 from an incomplete video upload.
            when {
                response.errorCode == 101120031 -> {
                    XToast.showShortToast(R.string.send_post_number_limit)
                }

                response.errorCode == 101130005 -> {
                    XToast.showShortToast(R.string.upload_image_fail_max_limit)
                }
                response.isSensitiveWords() -> {
                    XToast.showShortToast(R.string.sensitive_words)
                }
                response.isUserLimit() -> {
                    XToast.showShortToast(R.string.account_disabled)
                }
                response.errorCode == -100 -> {
                    XToast.showShortToast(R.string.send_post_error_saved_draft)
                }

                response.errorCode == -1 -> {
                    //视频上传失败
                    XToast.showShortToast(R.string.refund_video_fail_fill)
                }

                else -> {
                    XToast.showShortToast(R.string.post_fail)
                }
            }
            //上报失败数据
            CommunityCircleReportManager.reportSendPostFail(
                mPreviousPageCode, mPreviousPageId,
                mPreviousAssId, response.errorCode,
                requestTopicType, mPostTraceId, forumId
            )
            resetReportParams()
        }
    }

    private fun resetReportParams() {
        mPostTraceId = ""
        mPreviousPageCode = ""
        mPreviousPageId = ""
        mPreviousAssCode = ""
        mPreviousAssId = ""
        mPicNum = 0
        mVideoNum = 0
    }

    /**
     * 根据图片数据列表，按位置排序后转换为图片富文本
     */
    internal fun getDynamicPostImageHtmlString(imageUploadBeanList: List<PicFileBean>?): String {
        // A null or empty list gives an empty string. Example: beans at positions 2 and 0 produce
        // the position 0 image paragraph first, then position 2.
        var htmlString = ""
        imageUploadBeanList?.sortedBy { it.position }?.forEach { it ->
            val url = it.serverUrl
            htmlString += "<p><img src='$url'/></p>"
        }
        return htmlString
    }

    /**
     * 根据长帖编辑数据及已上传的图片、视频，转换为富文本
     */
    internal fun getLongPostHtmlString(
        selectMediaPhoto: List<PicFileBean>? = null,
        videoUploadBeanList: List<VideoFileUploadBean>? = null
    ): String {
        var htmlString = ""
        // Walks the stored edit items; an item's text paragraph, if any, comes before its image or
        // video. Called with no arguments, as in the text-only path, only text is emitted.
        mLongPostEditData?.forEachIndexed { position, it ->
            val itemType = it.itemType
            // 类型 1 的条目不写入正文
            if (itemType != 1) {
                val textHtml = it.getHtmlContent()
                if (textHtml.isNotEmpty()) {
                    htmlString += "<p>$textHtml</p>"
                }
                // Media markup is added only when at least one uploaded list is non-empty and the
                // item has local media attached.
                if (!selectMediaPhoto.isNullOrEmpty() || !videoUploadBeanList.isNullOrEmpty()) {
                    if (it.localMedia != null) {
                        when (it.itemType) {
                            3 -> {
                                // The item's index in mLongPostEditData is the key: the first
                                // uploaded photo whose position equals it supplies the server URL.
                                val photoData =
                                    selectMediaPhoto?.firstOrNull { bean -> bean.position == position }
                                val imageUrl = photoData?.serverUrl
                                htmlString += "<p><img src='$imageUrl'/></p>"
                            }

                            4 -> {
                                val videoData =
                                    videoUploadBeanList?.firstOrNull { bean -> bean.position == position }
                                val height = videoData?.sourceFile?.height
                                val width = videoData?.sourceFile?.width
                                // A video becomes an iframe carrying the uploaded video id, URL
                                // and the source file's width and height, looked up by the same
                                // index-to-position match.
                                htmlString += "<p><iframe frameborder=\"0\" allowfullscreen=\"true\" " +
                                        "data-id=" + videoData?.videoId + " " +
                                        "class=\"\" src=" + videoData?.videoURL + " " +
                                        "width=" + width + " height=" + height + "></iframe>&nbsp;<p>"
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
        return htmlString
    }

    fun startSendLongPost(
        request: SendTopicReq,
        longPostEditData: List<LongPostEditBean>,
        selectMediaVideo: ArrayList<VideoFileUploadBean>,
        selectMediaPhoto: ArrayList<PicFileBean>
    ) {
        // The edit data is stored before any upload starts because the upload callbacks build the
        // body from it later.
        mIsSendPostEnd = false
        mLongPostEditData = longPostEditData
        if (selectMediaPhoto.isEmpty() && selectMediaVideo.isEmpty()) {
            request.topicText = getLongPostHtmlString()
            sendPost(request)
        } else {
            // Totals are reset so sizes from an earlier send do not inflate the progress
            // denominator.
            mTotalFileLength = 0
            mTotalImageFileLength = 0
            selectMediaPhoto.forEach {
                // Image size is read from the compressed file on disk; File.length gives 0 for a
                // missing file.
                val length = File(it.compressPath).length()
                mTotalImageFileLength += length
            }
            selectMediaVideo.forEach {
                mTotalFileLength += it.sourceFile.size
            }
            mTotalFileLength += mTotalImageFileLength
            GCLog.d(TAG, "startSendLongPost totalFileLength:${mTotalFileLength}")

            // Images always upload first; video upload is chained from the image completion
            // callback, so progress runs images then videos.
            if (selectMediaPhoto.isNotEmpty()) {
                UploadImageHelper.batchUpload(
                    selectMediaPhoto,
                    listener = object :
                        UploadImageHelper.IImagePublishListener {
                        override fun onPublishComplete(imageUploadBeanList: List<PicFileBean>?) {
                            if (selectMediaVideo.isNotEmpty()) {
                                startUploadVideoList(
                                    request, imageUploadBeanList, selectMediaVideo
                                )
                            } else {
                                val textContent = getLongPostHtmlString(imageUploadBeanList)
                                request.topicText = textContent
                                sendPost(request)
                            }
                        }

                        override fun onPublishProgress(uploadedBytes: Long) {
                            // Percentage of all media bytes, capped at 99 so the bar never reads
                            // complete before the server answers. Example: 3,000,000 of 10,000,000
                            // bytes gives 30.
                            var progressResult =
                                ((uploadedBytes * 100) / mTotalFileLength)
                                    .toInt()
                            if (progressResult >= 99) {
                                progressResult = 99
                            }
                            GCLog.d(
                                TAG,
                                "photo onPublishProgress:${progressResult} uploadedBytes:$uploadedBytes"
                            )
                            sendPostProgressLiveData.postValue(progressResult)
                        }

                        override fun onPublishFail(
                            errorCode: Int?,
                            errorMsg: String?,
                            toastTip: String?
                        ) {
                            GCLog.e(
                                TAG,
                                "photo onPublishFail errorCode:${errorCode} errorMsg:${errorMsg}"
                            )
                            val sendPostResp = SendPostResp()
                            // A missing error code falls back to -100, which shows the saved-draft
                            // failure toast.
                            sendPostResp.errorCode = errorCode ?: -100
                            onSendTopicResult(
                                sendPostResp,
                                requestTopicType = request.topicType
                            )
                        }
                    })
            } else {
                //只有视频的
                startUploadVideoList(request, selectMediaVideo = selectMediaVideo)
            }
        }

    }

    /**
     * Does nothing for an empty list; the callers here only call it with at least one video.
     */
    internal fun startUploadVideoList(
        request: SendTopicReq, imageUploadBeanList: List<PicFileBean>? = null,
        selectMediaVideo: ArrayList<VideoFileUploadBean>
    ) {
        if (selectMediaVideo.isNotEmpty()) {
            UploadVideoHelper.batchUpload(
                selectMediaVideo,
                object :
                    VideoPublishHelper.IGameCenterVideoPublishListener {
                    override fun onPublishEnd(videoUploadBeanList: List<VideoFileUploadBean>) {
                        // Counts as complete only if every selected video came back and each has a
                        // non-empty URL; one missing URL fails the whole post.
                        var isUploadedAll = selectMediaVideo.size == videoUploadBeanList.size
                        videoUploadBeanList.forEach {
                            if (it.videoURL.isEmpty()) {
                                isUploadedAll = false
                            }
                        }
                        GCLog.i(
                            TAG,
                            "video onPublishComplete:${videoUploadBeanList.size} ,isUploadedAll:$isUploadedAll"
                        )

                        if (isUploadedAll) {
                            val textContent =
                                getLongPostHtmlString(imageUploadBeanList, videoUploadBeanList)
                            request.topicText = textContent
                            request.localVideos = getLocalVideos(videoUploadBeanList)
                            sendPost(request)
                        } else {
                            val sendPostResp = SendPostResp()
                            sendPostResp.errorCode = -1
                            // Reported as -1 with no topic type, so the failure report receives a
                            // null type.
                            onSendTopicResult(sendPostResp)
                        }
                    }

                    override fun onPublishProgress(uploadBytes: Long, totalBytes: Long) {
                        // Example: 4,000,000 image bytes, 10,000,000 total and 3,000,000 video
                        // bytes uploaded gives (7,000,000 × 100) / 10,000,000 = 70.
                        var progressResult = (((mTotalImageFileLength + uploadBytes) * 100) / mTotalFileLength)
                            .toInt()
                        if (progressResult >= 99) {
                            progressResult = 99
                        }
                        GCLog.d(
                            TAG,
                            "video onPublishProgress:${progressResult} uploadedBytes:$uploadBytes"
                        )
                        sendPostProgressLiveData.postValue(progressResult)
                    }
                }
            )
        }
    }

    /**
     * Builds one LocalVideo per uploaded video, in list order, from its id, cover URL and source
     * size; null gives an empty list.
     */
    internal fun getLocalVideos(videoUploadBeanList: List<VideoFileUploadBean>?): List<LocalVideo> {
        val localVideos = arrayListOf<LocalVideo>()
        videoUploadBeanList?.forEach {
            val localVideo =
                LocalVideo(
                    it.videoId,
                    it.coverURL,
                    it.sourceFile.width,
                    it.sourceFile.height
                )
            localVideos.add(localVideo)
        }
        return localVideos
    }

    fun sendDynamicPost(
        selectMediaPhoto: List<PicFileBean>,
        request: SendTopicReq
    ) {
        // Only images are uploaded here, so the image total alone is the progress denominator and
        // mTotalImageFileLength is not used.
        mIsSendPostEnd = false
        mTotalFileLength = 0
        selectMediaPhoto.forEach {
            val length = File(it.compressPath).length()
            mTotalFileLength += length
        }
        UploadImageHelper.batchUpload(
            selectMediaPhoto,
            listener = object :
                UploadImageHelper.IImagePublishListener {
                override fun onPublishComplete(imageUploadBeanList: List<PicFileBean>?) {
                    // Image markup is appended after the text the request already holds, ordered
                    // by position.
                    request.topicText += getDynamicPostImageHtmlString(imageUploadBeanList)
                    sendPost(request)
                }

                override fun onPublishProgress(uploadedBytes: Long) {
                    var progressResult =
                        ((uploadedBytes * 100) / mTotalFileLength)
                            .toInt()
                    if (progressResult >= 99) {
                        progressResult = 99
                    }
                    GCLog.d(
                        TAG,
                        "sendDynamicPost photo onPublishProgress:${progressResult} uploadedBytes:$uploadedBytes"
                    )
                    sendPostProgressLiveData.postValue(progressResult)
                }

                override fun onPublishFail(
                    errorCode: Int?,
                    errorMsg: String?,
                    toastTip: String?
                ) {
                    GCLog.e(
                        TAG,
                        "sendDynamicPost photo onPublishFail errorCode:${errorCode} errorMsg:${errorMsg}"
                    )
                    // A supplied tip is toasted here, and onSendTopicResult then shows its own
                    // failure toast as well.
                    if (toastTip != null) {
                        XToast.showShortToast(toastTip)
                    }
                    val sendPostResp = SendPostResp()
                    // The upload's own error code is ignored here; every dynamic image failure is
                    // reported as -100.
                    sendPostResp.errorCode = -100
                    onSendTopicResult(sendPostResp, requestTopicType = request.topicType)
                }

            })
    }
}
