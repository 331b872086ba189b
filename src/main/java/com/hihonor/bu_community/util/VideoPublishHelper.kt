/*
 * Reports each single-video upload as a failure, deletes the cover image kept in the cache
 * directory, and totals uploaded and source bytes over a batch so progress can be shown as a pair,
 * such as 30 of 100 bytes. Both totals treat a null list as 0.
 */
package com.hihonor.bu_community.util

import com.calroren.gamecenter.videoupload.TXUGCPublishTypeDef
import com.hihonor.gamecenter.base_net.bean.VideoFileUploadBean
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.picture.lib.entity.LocalMedia
import java.io.File

/**
 * 视频云上传：单个视频的上传、封面清理与批量进度统计
 */
class VideoPublishHelper {

    /**
     * 用签名上传一个视频。本构建不含视频云上传SDK，上传以失败结果回调，
     * 调用方按失败处理（该视频不计入已上传）。
     */
    fun upload(sign: String?, sourceFile: LocalMedia, listener: TXUGCPublishTypeDef.ITXVideoPublishListener) {
        val result = TXUGCPublishTypeDef.TXPublishResult()
        // The negative code marks the failure, and the message names the file.
        result.errorCode = ERROR_CODE_NO_UPLOADER
        result.descMsg = "video upload service unavailable: ${sourceFile.fileName}"
        listener.onPublishComplete(result)
    }

    /**
     * 删除上传时为视频生成的封面文件（缓存目录下 <视频文件名>.jpg）
     */
    fun deleteCoverFile(fileName: String?) {
        // Null or empty names return early, so no bare ".jpg" file in the cache is touched.
        if (fileName.isNullOrEmpty()) {
            return
        }
        File(AppContext.appContext.cacheDir, "$fileName.jpg").delete()
    }

    fun getTotalUploadBytes(videoList: List<VideoFileUploadBean>?): Long {
        return videoList?.sumOf { it.uploadBytes } ?: 0L
    }

    fun getTotalByte(videoList: List<VideoFileUploadBean>?): Long {
        return videoList?.sumOf { it.sourceFile.size } ?: 0L
    }

    interface IGameCenterVideoPublishListener {
        fun onPublishEnd(videoUploadBeanList: List<VideoFileUploadBean>)

        fun onPublishProgress(uploadBytes: Long, totalBytes: Long)
    }

    companion object {
        private const val ERROR_CODE_NO_UPLOADER = -1
    }
}
