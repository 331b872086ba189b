package com.hihonor.gamecenter.bu_h5

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.core.ReqUrlHelper
import com.hihonor.gamecenter.base_net.i_comment.IComment
import com.hihonor.gamecenter.base_net.i_gameplay.IGamePlay
import com.hihonor.gamecenter.base_net.i_push.IPush
import com.hihonor.gamecenter.base_net.i_upload.IUpload
import com.hihonor.gamecenter.base_net.i_wish.IWish
import com.hihonor.gamecenter.base_net.response.VipImageResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.com_utils.GsonUtil
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Each method gets the API proxy from NetRequestFactory and suspends on await until the call
 * completes, with no caching or retry here.
 */
class GCWebViewRepository():BaseRepository() {

    /**
     * 自动新增成长值图片
     */
    suspend fun autoAddGrowImage(
        pathList: List<String>,
        url: String,
        onResponse: (VipImageResp) -> Unit
    ) {
        val builder = MultipartBody.Builder()
        // OkHttp's default is multipart/mixed, and this upload is sent as multipart/form-data.
        builder.setType(MultipartBody.FORM)
        // Each path becomes its own "files" part. An empty list still sends the metadata fields
        // below, and a duplicated path is uploaded twice.
        pathList.forEach {
            val imageFile: File = File(it)
            // The file is read only when the request body is written, so a missing or unreadable
            // path surfaces when the request is sent, not here. The part's media type is
            // multipart/form-data, not an image type.
            val fileBody: RequestBody = imageFile.asRequestBody(MultipartBody.FORM)
            builder.addFormDataPart("files", imageFile.name, fileBody)
        }
        // The metadata parts are appended after all file parts, so they follow the files in the
        // request body.
        builder
            .addFormDataPart("device", GsonUtil.toJson(ReqUrlHelper.riskControlDeviceInfo))
            .addFormDataPart("deviceInfo", ReqUrlHelper.deviceOrAppInfoStr)
            .addFormDataPart("participateScene", "2")
            .addFormDataPart("tInfo", GsonUtil.toJson(ReqUrlHelper.generateTerminalInfo()))
            .addFormDataPart("sourceLink", url)
        // The result reaches the caller only through onResponse; this function returns Unit.
        NetRequestFactory.getApi<IUpload>(IUpload::class)
            .autoAddGrowImage(builder.build(), onResponse)
    }

    /**
     * 获取添加愿望单需要h5信息
     */
    suspend fun getAddWishGameInfo(pkgName: String, gameName: String?): AddWishReq {
        return NetRequestFactory.getApi<IWish>(IWish::class)
            .getAddWishGameInfo(pkgName, gameName).await()
    }

    /**
     * 添加到愿望单
     */
    suspend fun addGameToFreeTimeQuota(req: GivingTimeGameReq): WishGameResp {
        return NetRequestFactory.getApi<IWish>(IWish::class)
            .addGameToFreeTimeQuota(req).await()
    }

    /**
     * 添加或取消到愿望单请求数据
     *  ‌0：未添加‌，‌‌1：已添加‌‌
     */
    suspend fun addOrCancelWishRequest(pkgName: String, status: String): WishGameResp {
        return NetRequestFactory.getApi<IWish>(IWish::class)
            .addOrCancelWishRequest(pkgName, status).await()
    }

    /**
     * 新增或取消到心愿单请求数据
     */
    suspend fun addOrCancelWishRequestV2(bodyStr: String): WishGameResp {
        return NetRequestFactory.getApi<IWish>(IWish::class)
            .addOrCancelWishRequestV2(bodyStr).await()
    }

    /**
     * 开始游戏弹窗提醒需要提交数据
     */
    suspend fun startPlayGameCheck(pkgName: String): Resp<StartPlayGameCheckResp> {
        return NetRequestFactory.getApi<IBusinessService>(IBusinessService::class)
            .startPlayGameCheck(pkgName).await()
    }

    /**
     * 验证玩机管家弹框
     */
    suspend fun playGameRemindCheck(playGameCheckReq: PlayGameCheckReq): Resp<PlayGameCheckResp> {
        return NetRequestFactory.getApi<IBusinessService>(IBusinessService::class)
            .playGameRemindCheck(playGameCheckReq).await()
    }


    /**
     * 延长有效期
     */
    suspend fun promotionPushDeclare(pkgName: String): Resp<PromotionPushDeclareResp> {
        return NetRequestFactory.getApi<IPush>(IPush::class)
            .promotionPushDeclare(pkgName).await()
    }

    /**
     * C端更新游戏评价自定义文字
     */
    suspend fun saveOrUpdateAnnotation(req: SaveOrUpdateBodyReq): BaseResp {
        return NetRequestFactory.getApi<IComment>(IComment::class)
            .saveOrUpdateAnnotation(req).await()
    }

    /**
     * 申请按需下载
     *  @param sessionId 场景id
     */
    suspend fun onDemandDownloadApply(pkgName: String, sessionId: String): OnDemandDownloadApplyResp {
        return NetRequestFactory.getApi<IGamePlay>(IGamePlay::class)
            .onDemandDownloadApply(pkgName,sessionId).await()
    }


    /**
     * 领取免费体验时长
     *  @param sessionId 场景id ['postId', 'commentId', 'replyId', 'gameDetail']
     */
    suspend fun giveReceiveTimeQuota(req: GivingTimeGameReq,@ShortVideoReq.SessionId sessionId: String): GivingTimeGameResp {
        // The API takes sessionId before req, the reverse of this function's parameter order.
        return NetRequestFactory.getApi<IGamePlay>(IGamePlay::class)
            .giveReceiveTimeQuota(sessionId, req).await()
    }

    /**
     * 查询领取免费体验时长
     */
    suspend fun queryGiveReceiveTimeQuota(req: GivingTimeGameReq): GivingTimeQueryResp {
        return NetRequestFactory.getApi<IGamePlay>(IGamePlay::class)
            .queryGiveReceiveTimeQuota(req).await()
    }


    /**
     * 上报免费体验
     */
    suspend fun freeTimePush(req: FreeTimePushReq): FreeTimePushResp {
        return NetRequestFactory.getApi<IGamePlay>(IGamePlay::class)
            .freeTimePush(req).await()
    }

    /**
     * 调用SDK登出接口
     */
    suspend fun sdkLogout(uri: String, bodyStr: String): Resp<Any> {
        // The uri is passed through unchanged, so the caller chooses the logout endpoint.
        return NetRequestFactory.getApi<IPush>(IPush::class)
            .sdkLogout(uri, bodyStr).await()
    }

    /**
     * 	获取跳转地址，并记录数据
     */
    suspend fun referredSystem(bodyStr: String): BaseResp {
        return NetRequestFactory.getApi<IGamePlay>(IGamePlay::class)
            .referredSystem(bodyStr).await()
    }

    /**
     * 	获取问卷信息
     */
    suspend fun questionnaireInfo(bodyStr: String): AppRespResp<QuestionnaireInfoResp> {
        return NetRequestFactory.getApi<IGamePlay>(IGamePlay::class)
            .questionnaireInfo(bodyStr).await()
    }

    /**
     * 	查询问卷结果
     */
    suspend fun queryQuestionnairePageResult(bodyStr: String): AppBaseResp {
        return NetRequestFactory.getApi<IGamePlay>(IGamePlay::class)
            .queryQuestionnairePageResult(bodyStr).await()
    }

}
