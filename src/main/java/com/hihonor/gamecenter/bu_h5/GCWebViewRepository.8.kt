package com.hihonor.gamecenter.bu_h5

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.core.ReqUrlHelper
import com.hihonor.gamecenter.base_net.i_upload.IUpload
import com.hihonor.gamecenter.base_net.response.VipImageResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.com_utils.GsonUtil

import java.io.File

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class GCWebViewRepository: BaseRepository() {
    /**
     * 手动添加成长值图片
     * @param pathList : 图片文件路径列表
     * @param url ：接口原地址
     * @param participateScene ：细分场景，为空时使用 "2"
     */
    suspend fun manualAddGrowImage(
        pathList: List<String>,
        url: String,
        participateScene: String?,
        onResponse: (VipImageResp) -> Unit,
    ) {
        val requestBody = MultipartBody.Builder().run {
            setType(MultipartBody.FORM)
            // Each path adds one more part under the same "files" field name, so an empty list
            // sends only the metadata fields below.
            pathList.forEach {
                val file = File(it)
                // The file is read only when the body is written, so a missing or unreadable path
                // fails during the upload, not here.
                val fileBody = file.asRequestBody(MultipartBody.FORM)
                addFormDataPart("files", file.name, fileBody)
            }
            addFormDataPart("device", GsonUtil.toJson(ReqUrlHelper.riskControlDeviceInfo))
            addFormDataPart("deviceInfo", ReqUrlHelper.deviceOrAppInfoStr)
            addFormDataPart("participateScene", participateScene ?: "2")
            addFormDataPart("tInfo", GsonUtil.toJson(ReqUrlHelper.generateTerminalInfo()))
            addFormDataPart("sourceLink", url)
            build()
        }
        // The result arrives only through onResponse.
        NetRequestFactory.genInstance<IUpload>().manualAddGrowImage(requestBody, onResponse)
    }
}
