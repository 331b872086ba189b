/*
 * Uploads a batch of video beans to the video cloud and reports to one listener when every bean in
 * the batch has finished. batchUpload resets the shared state, stores the listener and the batch,
 * and then handles each bean. A bean that already has a URL counts as done at once. Every other
 * bean goes to uploadVideo in its own coroutine, which fetches a signature and hands the file to
 * VideoPublishHelper. Every outcome adds to one of two counters under the lock `sync`, and the end
 * listener fires when their sum reaches the batch size.
 */
package com.hihonor.bu_community.util

import androidx.lifecycle.MutableLiveData
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.util.VideoPublishHelper.IGameCenterVideoPublishListener
import com.hihonor.gamecenter.base_net.bean.VideoFileUploadBean
import com.hihonor.gamecenter.base_net.i_community.CommunityReqImpl
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.response.VocSignResp
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.calroren.gamecenter.videoupload.TXUGCPublishTypeDef
import kotlinx.coroutines.launch

/**
 * 基于视频云封装上传视频工具类
 */
object UploadVideoHelper {

    const val ERROR_CODE_UPLOAD_VIDEO_FAIL = -1

    /**是否上传完毕*/
    var uploadComplete: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Set by batchUpload; receives progress for the whole batch and the final list of beans.
     */
    private var mListener: IGameCenterVideoPublishListener? = null
    /**
     * Counts beans that ended without a publish callback, because the signature request was
     * unsuccessful or something threw.
     */
    private var postedCount = 0
    /**
     * Counts beans that ended through the publish callback, whether it succeeded or not, plus
     * beans that already had a URL.
     */
    var postedVideoCount = 0
    /**
     * Passed to onPublishEnd; it also holds beans whose publish failed, so callers must check
     * videoId or videoURL to see which ones succeeded.
     */
    private var uploadCompleteList = mutableListOf<VideoFileUploadBean>()
    /**
     * The current batch; its size is the completion threshold and its beans supply the byte totals
     * for progress.
     */
    var originalUploadVideoList: List<VideoFileUploadBean>? = null
    /**
     * Guards the counters and uploadCompleteList, which are changed from coroutines and from
     * upload callbacks.
     */
    private val sync = Object()

    /**
     * 真实请求视频云签名
     *
     * */
    private suspend fun getVodSign(): VocSignResp {
       val community = CommunityReqImpl.singleton as ICommunity
       // If the response is null, `!!` throws; uploadVideo catches it and counts the bean in
       // postedCount.
       return community.getVodSign()!!

    }

    private fun uploadVideo(bean: VideoFileUploadBean) {


        // Each bean gets its own coroutine, so uploads run at the same time and may finish in any
        // order.
        appScope.launch {
            try {
                // A bean that already has an id and a URL is listed without touching either
                // counter.
                if (bean.videoId.isNotEmpty() && bean.videoURL.isNotEmpty()) {
                    //          如果已经上传成功
                    uploadCompleteList.add(bean)
                } else {
                    val result = getVodSign()
                    if (result.isSuccess()) {
                        synchronized(sync) {
                            val helper = VideoPublishHelper()
                            helper.upload(
                                result.sign,
                                bean.sourceFile,
                                object : TXUGCPublishTypeDef.ITXVideoPublishListener {
                                    // errorCode 0 means success; only then are the ids and URLs
                                    // copied into the bean and the cover file deleted.
                                    override fun onPublishComplete(result: TXUGCPublishTypeDef.TXPublishResult) {
                                        synchronized(sync) {
                                            if (result.errorCode == 0) {
                                                bean.videoId = result.videoId
                                                bean.videoURL = result.videoURL
                                                bean.coverURL = result.coverURL
                                                helper.deleteCoverFile(bean.sourceFile.fileName)
                                                GCLog.d(
                                                    "VideoPublishHelper",
                                                    "onPublishComplete coverURL = ${result.coverURL} videoId = ${result.videoId}" +
                                                        " result.videoURL else result.descMsg)}"
                                                )
                                            } else {
                                                GCLog.i(
                                                    "VideoPublishHelper",
                                                    "onPublishComplete descMsg = ${result.descMsg}"
                                                )
                                            }
                                            // The bean is listed and counted whether or not the
                                            // publish succeeded, so the batch still ends when an
                                            // upload fails.
                                            uploadCompleteList.add(bean)
                                            postedVideoCount++
                                            if (!originalUploadVideoList.isNullOrEmpty() && postedCount + postedVideoCount >= originalUploadVideoList!!.size) {
                                                // For example, with 3 beans, one already uploaded,
                                                // one published and one whose sign failed, the sum
                                                // is 2 + 1 = 3, which reaches the size, so the end
                                                // listener fires.
                                                uploadComplete.postValue(true)
                                                mListener?.onPublishEnd(uploadCompleteList)
                                            }
                                        }
                                    }

                                    override fun onPublishProgress(uploadBytes: Long, totalBytes: Long) {
                                        // The per-bean byte count is stored first, so the batch
                                        // total summed next includes this update.
                                        bean.uploadBytes = uploadBytes
                                        if (null != mListener) {
                                            // Progress is reported as totals over the whole batch,
                                            // not for this one file.
                                            val totalUploadBytes = helper.getTotalUploadBytes(originalUploadVideoList)
                                            val totalBytes = helper.getTotalByte(originalUploadVideoList)
                                            mListener?.onPublishProgress(totalUploadBytes, totalBytes)
                                        }
                                    }

                                }
                            )
                        }
                    } else {
//                        返回值不合法
                        GCLog.e("VideoPublishHelper", "get sign error by ${result.errorMessage} postedCount = $postedCount")
                        synchronized(sync) {
                            // A failed signature request still counts as finished, so the batch
                            // can end.
                            postedCount++
                            // 整体上传结束
                            if (!originalUploadVideoList.isNullOrEmpty() && postedCount + postedVideoCount >= originalUploadVideoList!!.size) {
                                uploadComplete.postValue(true)
                                mListener?.onPublishEnd(uploadCompleteList)
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                synchronized(sync) {
                    // Any Throwable, including the `!!` failure in getVodSign, counts the bean as
                    // finished.
                    postedCount++
                    // 整体上传结束
                    if (!originalUploadVideoList.isNullOrEmpty() && postedCount + postedVideoCount >= originalUploadVideoList!!.size) {
                        uploadComplete.postValue(true)
                        mListener?.onPublishEnd(uploadCompleteList)
                    }
                }
            }
        }


    }

    /**
     * 并发
     * */
    fun batchUpload(
        updateList: List<VideoFileUploadBean>,
        listener: IGameCenterVideoPublishListener
    ) {
        // The state is shared by the whole object, so it is reset here before the new batch
        // starts.
        mListener=listener
        uploadCompleteList.clear()
        postedVideoCount = 0
        postedCount = 0
        originalUploadVideoList = updateList
            for (index in updateList.indices) {
                // An empty videoURL means the bean still needs uploading; any other bean counts as
                // already done.
                if (updateList[index].videoURL.isEmpty()) {
                    uploadVideo(updateList[index])
                } else {
                    synchronized(sync) {
                        uploadCompleteList.add(updateList[index])
                        postedVideoCount++
                        if (postedCount + postedVideoCount >= updateList.size) {
                            // When every bean already has a URL, the batch ends here, on the
                            // caller's thread, before this method returns.
                            uploadComplete.postValue(true)
                            mListener?.onPublishEnd(uploadCompleteList)
                        }
                    }
                }
            }

    }
}
