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

class GCWebViewRepository : BaseRepository() {
    // Uploads the image files together with device and terminal details through the upload service.
    suspend fun recognitionImage(pathList:List<String>,url:String,onResponse:(VipImageResp)->Unit) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        // An empty list still sends a request, and the five fields below keep build() from failing
        // for lack of parts.
        pathList.forEach {
            val file = File(it)
            // Each path adds another part under the shared "files" name. The file is read only
            // when the body is written, so a missing path fails at send time.
            body.addFormDataPart("files", file.name, file.asRequestBody(MultipartBody.FORM))
        }
        body.addFormDataPart("device", GsonUtil.toJson(ReqUrlHelper.getRiskControlDeviceInfo()))
            .addFormDataPart("deviceInfo", ReqUrlHelper.getDeviceOrAppInfoStr())
            .addFormDataPart("participateScene", "2")
            .addFormDataPart("tInfo", GsonUtil.toJson(ReqUrlHelper.generateTerminalInfo()))
            .addFormDataPart("sourceLink", url)
        NetRequestFactory.request<IUpload>().recognitionImage(body.build(), onResponse)
    }

}
