/*
 * Sends the requests that web pages in the game center rely on, each as one suspend call. Image
 * uploads build a multipart form of files plus device, terminal, scene and source-link fields and
 * hand it to an upload service, with the result delivered through a callback. Reservation, reserve
 * status, setting switch, LiveLink, VIP, register and verify-code calls return the service's
 * response directly. A service comes either from NetRequestFactory.create or from a when over
 * Class objects that picks a request singleton. No method reads or writes shared state here, so
 * the calls need no particular order.
 */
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
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.ReserveExtraParamInfo
import com.hihonor.gamecenter.base_net.i_reserve.IReserve
import com.hihonor.gamecenter.base_net.response.ReserveAppResultResp
import com.hihonor.gamecenter.base_net.api.IMock
import com.hihonor.gamecenter.base_net.api.MockImpl
import com.hihonor.gamecenter.base_net.i_activities.ActivitiesReqImpl
import com.hihonor.gamecenter.base_net.i_activities.IActivities
import com.hihonor.gamecenter.base_net.i_ai.AiSearchReqImpl
import com.hihonor.gamecenter.base_net.i_ai.IAiSearch
import com.hihonor.gamecenter.base_net.i_ams.AmsReqImpl
import com.hihonor.gamecenter.base_net.i_ams.IAms
import com.hihonor.gamecenter.base_net.i_appinfo.AppInfoReqImpl
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.i_categorize.CategorizeReqImpl
import com.hihonor.gamecenter.base_net.i_categorize.ICategorize
import com.hihonor.gamecenter.base_net.i_categorize.ICategorizeV2
import com.hihonor.gamecenter.base_net.i_comment.CommentReqImpl
import com.hihonor.gamecenter.base_net.i_community.CommunityReqImpl
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.i_config.ConfigReqImpl
import com.hihonor.gamecenter.base_net.i_config.IConfig
import com.hihonor.gamecenter.base_net.i_floatinglayer.FloatingLayerReqImpl
import com.hihonor.gamecenter.base_net.i_floatinglayer.IFloatingLayer
import com.hihonor.gamecenter.base_net.i_gameplay.GamePlayReqImpl
import com.hihonor.gamecenter.base_net.i_imitate.IImitate
import com.hihonor.gamecenter.base_net.i_imitate.ImitateReqImpl
import com.hihonor.gamecenter.base_net.i_interface.i_recommend.IRecommend
import com.hihonor.gamecenter.base_net.i_interface.i_recommend.RecommendReqImpl
import com.hihonor.gamecenter.base_net.i_livelink.ILiveLink
import com.hihonor.gamecenter.base_net.i_livelink.LiveLinkReqImpl
import com.hihonor.gamecenter.base_net.i_mall.IMall
import com.hihonor.gamecenter.base_net.i_mall.MallReqImpl
import com.hihonor.gamecenter.base_net.i_message.IMessage
import com.hihonor.gamecenter.base_net.i_message.MessageReqImpl
import com.hihonor.gamecenter.base_net.i_push.PushReqImpl
import com.hihonor.gamecenter.base_net.i_quickgame.IQuickGame
import com.hihonor.gamecenter.base_net.i_quickgame.QuickGameReqImpl
import com.hihonor.gamecenter.base_net.i_refund.IRefund
import com.hihonor.gamecenter.base_net.i_refund.RefundReqImpl
import com.hihonor.gamecenter.base_net.i_replacepkg.IReplacePkg
import com.hihonor.gamecenter.base_net.i_replacepkg.ReplacePkgReqImpl
import com.hihonor.gamecenter.base_net.i_reserve.ReserveReqImpl
import com.hihonor.gamecenter.base_net.i_search.ISearch
import com.hihonor.gamecenter.base_net.i_search.SearchReqImpl
import com.hihonor.gamecenter.base_net.i_upload.UploadImpl
import com.hihonor.gamecenter.base_net.i_user.IUser
import com.hihonor.gamecenter.base_net.i_user.UserReqImpl
import com.hihonor.gamecenter.base_net.i_vip.IVip
import com.hihonor.gamecenter.base_net.i_vip.VipReqImpl
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.i_welfare.WelfareReqImpl
import com.hihonor.gamecenter.base_net.i_wish.WishReqImpl
import com.hihonor.gamecenter.base_net.request.CheckRegisterStatusReq
import com.hihonor.gamecenter.base_net.response.CheckRegisterStatusResp
import com.hihonor.gamecenter.base_net.response.LiveLinkBindInfoResp
import com.hihonor.gamecenter.base_net.response.LiveLinkBindSignResp
import com.hihonor.gamecenter.base_net.data.H5AppInfoBean
import com.hihonor.gamecenter.base_net.response.ReserveResp
import com.hihonor.gamecenter.base_net.response.SettingSwitchResp
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.request.RegisterReq
import com.hihonor.gamecenter.base_net.request.SendVerifyCodeReq
import com.hihonor.gamecenter.base_net.response.SettingSwitchBean

/**
 * Every method is suspend and must run inside a coroutine; each call builds its request only from
 * its arguments and ReqUrlHelper values, holding nothing between calls.
 */
class GCWebViewRepository():BaseRepository() {

    /**
     * 自动新增成长值图片
     */
    suspend fun autoAddGrowImage(
        pathList: List<String>,
        url: String,
        onResponse: (VipImageResp?) -> Unit
    ) {
        // A fresh builder per call means no part from an earlier upload can leak into this form.
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        // One "files" part is added per path, in list order, named after the file's last path
        // segment; for ["/a/x.jpg", "/b/y.png"] the form gets two "files" parts named x.jpg and
        // y.png, and an empty list leaves only the five text fields.
        pathList.forEach {
            val imageFile: File = File(it)
            // asRequestBody takes the file length as content length and reads the bytes only when
            // the body is written, so a missing or unreadable path fails during the upload rather
            // than here.
            val fileBody: RequestBody = imageFile.asRequestBody(MultipartBody.FORM)
            builder.addFormDataPart("files", imageFile.name, fileBody)
        }
        // device and tInfo are JSON strings produced by Gson from ReqUrlHelper objects, deviceInfo
        // is a ready string, participateScene is fixed to "2" and sourceLink is the caller's url.
        builder
            .addFormDataPart("device", GsonUtil.toJson(ReqUrlHelper.getRiskControlDeviceInfo()))
            .addFormDataPart("deviceInfo", ReqUrlHelper.getDeviceOrAppInfoStr())
            .addFormDataPart("participateScene", "2")
            .addFormDataPart("tInfo", GsonUtil.toJson(ReqUrlHelper.generateTerminalInfo()))
            .addFormDataPart("sourceLink", url)
        // The outcome reaches the caller only through onResponse, whose argument can be null; this
        // method itself returns Unit.
        NetRequestFactory.create<IUpload>()
            .autoAddGrowImage(builder.build(), onResponse)
    }

    /**
     * Only appInfoBean.packageName is sent, with extraParamInfo passed through untouched; the
     * reserve service's result, possibly null, is returned as is.
     */
    suspend fun cancelReserve(
        appInfoBean: AppInfoBean,
        extraParamInfo: ReserveExtraParamInfo
    ): ReserveAppResultResp? {
        // The IReserve service is obtained on each call instead of being kept in a field.
        val mCategorizeRequest =
            NetRequestFactory.create<IReserve>()
        return mCategorizeRequest.cancelReserveAppByPckName(
            appInfoBean.packageName,
            extraParamInfo
        )
    }

    // Picks the request implementation matching IActivities and forwards the call to it.
    suspend fun checkRegisterStatus(bean: CheckRegisterStatusReq): CheckRegisterStatusResp? {
        // Branches are tested top to bottom and the first equal Class wins; with the subject fixed
        // at IActivities::class.java every branch above the IActivities one compares unequal, so
        // ActivitiesReqImpl.singleton is the object used.
        return when (IActivities::class.java) {
            // An as cast throws ClassCastException when the chosen object does not implement
            // IActivities, so if the subject class is changed, the branch it then selects must
            // name an implementation of that interface.
            IReserve::class.java -> ReserveReqImpl.singleton as IActivities
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as IActivities
            IWelfare::class.java -> WelfareReqImpl.singleton as IActivities
            IVip::class.java -> VipReqImpl.singleton as IActivities
            IGamePlay::class.java -> GamePlayReqImpl.singleton as IActivities
            ISearch::class.java -> SearchReqImpl.singleton as IActivities
            ICommunity::class.java -> CommunityReqImpl.singleton as IActivities
            // This is the branch taken; its checkRegisterStatus result, which may be null, is
            // returned unchanged.
            IActivities::class.java -> ActivitiesReqImpl.singleton as IActivities
            IAppInfo::class.java -> AppInfoReqImpl.singleton as IActivities
            IComment::class.java -> CommentReqImpl.singleton as IActivities
            IConfig::class.java -> ConfigReqImpl.singleton as IActivities
            IWish::class.java -> WishReqImpl.singleton as IActivities
            IPush::class.java -> PushReqImpl.singleton as IActivities
            IUser::class.java -> UserReqImpl.singleton as IActivities
            IUpload::class.java -> UploadImpl.singleton as IActivities
            IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as IActivities
            IAms::class.java -> AmsReqImpl.singleton as IActivities
            IMessage::class.java -> MessageReqImpl.singleton as IActivities
            IMall::class.java -> MallReqImpl.singleton as IActivities
            IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as IActivities
            ILiveLink::class.java -> LiveLinkReqImpl.singleton as IActivities
            IRefund::class.java -> RefundReqImpl.singleton as IActivities
            IRecommend::class.java -> RecommendReqImpl.singleton as IActivities
            IImitate::class.java -> ImitateReqImpl.singleton as IActivities
            IGamePlay::class.java -> GamePlayReqImpl.singleton as IActivities
            IAiSearch::class.java -> AiSearchReqImpl.singleton as IActivities
            IQuickGame::class.java -> QuickGameReqImpl.singleton as IActivities
            IMock::class.java -> MockImpl.singleton as IActivities

            else -> ReserveReqImpl.singleton as IActivities
        }.checkRegisterStatus(bean)
    }

    /**
     * 获取LiveLink绑定信息
     */
    suspend fun getLiveLinkBindInfo(packageName: String?, actId: String?): LiveLinkBindInfoResp? {
        // 按接口类型选取对应的请求实现单例
        val link: ILiveLink = when (ILiveLink::class.java as Class<*>) {
            // The subject is ILiveLink's Class viewed as Class<*>; matching walks the branches in
            // order and first succeeds at the ILiveLink branch, so link becomes LiveLinkReqImpl's
            // singleton.
            IReserve::class.java -> ReserveReqImpl.getSingleton() as ILiveLink
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.getSingleton() as ILiveLink
            IWelfare::class.java -> WelfareReqImpl.getSingleton() as ILiveLink
            IVip::class.java -> VipReqImpl.getSingleton() as ILiveLink
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as ILiveLink
            ISearch::class.java -> SearchReqImpl.getSingleton() as ILiveLink
            ICommunity::class.java -> CommunityReqImpl.getSingleton() as ILiveLink
            IActivities::class.java -> ActivitiesReqImpl.getSingleton() as ILiveLink
            IAppInfo::class.java -> AppInfoReqImpl.getSingleton() as ILiveLink
            IComment::class.java -> CommentReqImpl.getSingleton() as ILiveLink
            IConfig::class.java -> ConfigReqImpl.getSingleton() as ILiveLink
            IWish::class.java -> WishReqImpl.getSingleton() as ILiveLink
            IPush::class.java -> PushReqImpl.getSingleton() as ILiveLink
            IUser::class.java -> UserReqImpl.getSingleton() as ILiveLink
            IUpload::class.java -> UploadImpl.getSingleton() as ILiveLink
            IFloatingLayer::class.java -> FloatingLayerReqImpl.getSingleton() as ILiveLink
            IAms::class.java -> AmsReqImpl.getSingleton() as ILiveLink
            IMessage::class.java -> MessageReqImpl.getSingleton() as ILiveLink
            IMall::class.java -> MallReqImpl.getSingleton() as ILiveLink
            IReplacePkg::class.java -> ReplacePkgReqImpl.getSingleton() as ILiveLink
            // The branch selected for this method; the casts on every other branch assume their
            // singleton also implements ILiveLink.
            ILiveLink::class.java -> LiveLinkReqImpl.getSingleton() as ILiveLink
            IRefund::class.java -> RefundReqImpl.getSingleton() as ILiveLink
            IRecommend::class.java -> RecommendReqImpl.getSingleton() as ILiveLink
            IImitate::class.java -> ImitateReqImpl.getSingleton() as ILiveLink
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as ILiveLink
            IAiSearch::class.java -> AiSearchReqImpl.getSingleton() as ILiveLink
            IQuickGame::class.java -> QuickGameReqImpl.getSingleton() as ILiveLink
            IMock::class.java -> MockImpl.getSingleton() as ILiveLink
            else -> ReserveReqImpl.getSingleton() as ILiveLink
        }
        // packageName and actId may be null and go to the service without a null check here.
        return link.liveLinkBindInfo(packageName, actId)
    }

    /**
     * Plain HTTP method names, reachable as GCWebViewRepository.GET, POST and PUT without an
     * instance.
     */
    companion object {
        const val GET = "GET"
        const val POST = "POST"
        const val PUT = "PUT"
    }

    /**
     * 获取LiveLink绑定签名
     */
    suspend fun getLiveLinkBindSign(packageName: String?, actId: String?): LiveLinkBindSignResp? {
        // Holding ILiveLink's Class in a Class<*> variable gives every branch of the when the same
        // comparison type; the ILiveLink branch below is the one that matches.
        val serviceClass: Class<*> = ILiveLink::class.java
        // 按接口类型选取对应的请求实现单例
        val link = when (serviceClass) {
            IReserve::class.java -> ReserveReqImpl.getSingleton() as ILiveLink
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.getSingleton() as ILiveLink
            IWelfare::class.java -> WelfareReqImpl.getSingleton() as ILiveLink
            IVip::class.java -> VipReqImpl.getSingleton() as ILiveLink
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as ILiveLink
            ISearch::class.java -> SearchReqImpl.getSingleton() as ILiveLink
            ICommunity::class.java -> CommunityReqImpl.getSingleton() as ILiveLink
            IActivities::class.java -> ActivitiesReqImpl.getSingleton() as ILiveLink
            IAppInfo::class.java -> AppInfoReqImpl.getSingleton() as ILiveLink
            IComment::class.java -> CommentReqImpl.getSingleton() as ILiveLink
            IConfig::class.java -> ConfigReqImpl.getSingleton() as ILiveLink
            IWish::class.java -> WishReqImpl.getSingleton() as ILiveLink
            IPush::class.java -> PushReqImpl.getSingleton() as ILiveLink
            IUser::class.java -> UserReqImpl.getSingleton() as ILiveLink
            IUpload::class.java -> UploadImpl.getSingleton() as ILiveLink
            IFloatingLayer::class.java -> FloatingLayerReqImpl.getSingleton() as ILiveLink
            IAms::class.java -> AmsReqImpl.getSingleton() as ILiveLink
            IMessage::class.java -> MessageReqImpl.getSingleton() as ILiveLink
            IMall::class.java -> MallReqImpl.getSingleton() as ILiveLink
            IReplacePkg::class.java -> ReplacePkgReqImpl.getSingleton() as ILiveLink
            // The branch selected for this method, yielding LiveLinkReqImpl's singleton.
            ILiveLink::class.java -> LiveLinkReqImpl.getSingleton() as ILiveLink
            IRefund::class.java -> RefundReqImpl.getSingleton() as ILiveLink
            IRecommend::class.java -> RecommendReqImpl.getSingleton() as ILiveLink
            IImitate::class.java -> ImitateReqImpl.getSingleton() as ILiveLink
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as ILiveLink
            IAiSearch::class.java -> AiSearchReqImpl.getSingleton() as ILiveLink
            IQuickGame::class.java -> QuickGameReqImpl.getSingleton() as ILiveLink
            IMock::class.java -> MockImpl.getSingleton() as ILiveLink
            else -> ReserveReqImpl.getSingleton() as ILiveLink
        }
        // Both nullable arguments pass through as given, and the nullable sign response is
        // returned without change.
        return link.liveLinkBindSign(packageName, actId)
    }

    suspend fun getReserveStatusByPkgList(
        pkgList: List<String>, h5InfoList: List<H5AppInfoBean>?
    ): ReserveResp? {
        // Both lists go to the welfare service's status query unchanged; a null h5InfoList stays
        // null and is not replaced by an empty list.
        return NetRequestFactory.create<IWelfare>().getReserveStatusByPkgList(
            pkgList, h5InfoList
        )
    }

    /**
     * The IPush result is returned as a non-null SettingSwitchResp, so callers need no null check
     * on the value itself.
     */
    suspend fun getSettingSwitchList(): SettingSwitchResp =
        NetRequestFactory.create<IPush>().getSettingSwitchList()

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
        onResponse: (VipImageResp?) -> Unit,
    ) {
        // run makes the builder the receiver, so every call inside adds to it and the final
        // build() becomes requestBody.
        val requestBody = MultipartBody.Builder().run {
            setType(MultipartBody.FORM)
            // File parts follow the same rule as in autoAddGrowImage: one "files" part per path in
            // list order, none for an empty list.
            pathList.forEach {
                val file = File(it)
                val fileBody = file.asRequestBody(MultipartBody.FORM)
                addFormDataPart("files", file.name, fileBody)
            }
            addFormDataPart("device", GsonUtil.toJson(ReqUrlHelper.getRiskControlDeviceInfo()))
            addFormDataPart("deviceInfo", ReqUrlHelper.getDeviceOrAppInfoStr())
            // Only null falls back to "2"; any non-null value, an empty string included, is sent
            // exactly as given.
            addFormDataPart("participateScene", participateScene ?: "2")
            addFormDataPart("tInfo", GsonUtil.toJson(ReqUrlHelper.generateTerminalInfo()))
            addFormDataPart("sourceLink", url)
            build()
        }
        // As with the other uploads, the result is reported only through onResponse and may be
        // null.
        NetRequestFactory.create<IUpload>().manualAddGrowImage(requestBody, onResponse)
    }

    // Uploads the image files together with device and terminal details through the upload service.
    suspend fun recognitionImage(pathList:List<String>,url:String,onResponse:(VipImageResp?)->Unit) {
        // setType returns the builder itself, so body is still a builder here; the form is built
        // only at the send call below.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        pathList.forEach {
            val file = File(it)
            body.addFormDataPart("files", file.name, file.asRequestBody(MultipartBody.FORM))
        }
        // These text fields repeat those of autoAddGrowImage, including the fixed "2"; nothing is
        // shared between the three upload builders, so a change to the form has to be made in each
        // one.
        body.addFormDataPart("device", GsonUtil.toJson(ReqUrlHelper.getRiskControlDeviceInfo()))
            .addFormDataPart("deviceInfo", ReqUrlHelper.getDeviceOrAppInfoStr())
            .addFormDataPart("participateScene", "2")
            .addFormDataPart("tInfo", GsonUtil.toJson(ReqUrlHelper.generateTerminalInfo()))
            .addFormDataPart("sourceLink", url)
        // build() freezes the form at this point, after every file and text part has been added;
        // the result is reported only through onResponse.
        NetRequestFactory.create<IUpload>().recognitionImage(body.build(), onResponse)
    }

    // Sends the register request through the activities service implementation.
    suspend fun register(bean: RegisterReq): BaseResponseInfo {
        // Here IActivities comes from NetRequestFactory instead of the Class-based selection used
        // by checkRegisterStatus and sendVerifyCode; the response is typed non-null.
        return NetRequestFactory.create<IActivities>().register(bean)
    }

    /**
     * Mirrors cancelReserve: only the package name of appInfoBean is used and the possibly null
     * reserve result is returned unchanged.
     */
    suspend fun reserve(appInfoBean: AppInfoBean, extraParamInfo: ReserveExtraParamInfo): ReserveAppResultResp? {
        return NetRequestFactory.create<IReserve>()
            .reserveAppByPckName(appInfoBean.packageName, extraParamInfo)
    }

    suspend fun sendVerifyCode(bean: SendVerifyCodeReq): BaseResponseInfo {
        // Picks the request implementation registered for the service interface
        val service: Class<*> = IActivities::class.java
        // Same first-match rule as in checkRegisterStatus: service is IActivities::class.java, so
        // matching reaches the IActivities branch and activities becomes
        // ActivitiesReqImpl.singleton.
        val activities: IActivities = when (service) {
            IReserve::class.java -> ReserveReqImpl.singleton as IActivities
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as IActivities
            IWelfare::class.java -> WelfareReqImpl.singleton as IActivities
            IVip::class.java -> VipReqImpl.singleton as IActivities
            IGamePlay::class.java -> GamePlayReqImpl.singleton as IActivities
            ISearch::class.java -> SearchReqImpl.singleton as IActivities
            ICommunity::class.java -> CommunityReqImpl.singleton as IActivities
            // The branch selected for this method; each cast above and below assumes its singleton
            // implements IActivities.
            IActivities::class.java -> ActivitiesReqImpl.singleton as IActivities
            IAppInfo::class.java -> AppInfoReqImpl.singleton as IActivities
            IComment::class.java -> CommentReqImpl.singleton as IActivities
            IConfig::class.java -> ConfigReqImpl.singleton as IActivities
            IWish::class.java -> WishReqImpl.singleton as IActivities
            IPush::class.java -> PushReqImpl.singleton as IActivities
            IUser::class.java -> UserReqImpl.singleton as IActivities
            IUpload::class.java -> UploadImpl.singleton as IActivities
            IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as IActivities
            IAms::class.java -> AmsReqImpl.singleton as IActivities
            IMessage::class.java -> MessageReqImpl.singleton as IActivities
            IMall::class.java -> MallReqImpl.singleton as IActivities
            IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as IActivities
            ILiveLink::class.java -> LiveLinkReqImpl.singleton as IActivities
            IRefund::class.java -> RefundReqImpl.singleton as IActivities
            IRecommend::class.java -> RecommendReqImpl.singleton as IActivities
            IImitate::class.java -> ImitateReqImpl.singleton as IActivities
            IGamePlay::class.java -> GamePlayReqImpl.singleton as IActivities
            IAiSearch::class.java -> AiSearchReqImpl.singleton as IActivities
            IQuickGame::class.java -> QuickGameReqImpl.singleton as IActivities
            IMock::class.java -> MockImpl.singleton as IActivities
            else -> ReserveReqImpl.singleton as IActivities
        }
        // The request bean passes through unchanged and the service's non-null BaseResponseInfo is
        // returned directly.
        return activities.sendVerifyCode(bean)
    }

    /**
     * 上传设置页开关状态列表
     * @param [switchList] 设置页开关状态列表
     */
    suspend fun updateSettingSwitchList(switchList: List<SettingSwitchBean>): SettingSwitchResp {
        // 按接口类型取对应的请求实现
        val serviceType: Class<*> = IPush::class.java
        // serviceType is IPush::class.java, so the branches from IReserve through IWish compare
        // unequal and the IPush branch selects PushReqImpl.singleton.
        val push = when (serviceType) {
            IReserve::class.java -> ReserveReqImpl.singleton as IPush
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as IPush
            IWelfare::class.java -> WelfareReqImpl.singleton as IPush
            IVip::class.java -> VipReqImpl.singleton as IPush
            IGamePlay::class.java -> GamePlayReqImpl.singleton as IPush
            ISearch::class.java -> SearchReqImpl.singleton as IPush
            ICommunity::class.java -> CommunityReqImpl.singleton as IPush
            IActivities::class.java -> ActivitiesReqImpl.singleton as IPush
            IAppInfo::class.java -> AppInfoReqImpl.singleton as IPush
            IComment::class.java -> CommentReqImpl.singleton as IPush
            IConfig::class.java -> ConfigReqImpl.singleton as IPush
            IWish::class.java -> WishReqImpl.singleton as IPush
            // The branch selected for this method; its object must implement IPush for the cast to
            // succeed.
            IPush::class.java -> PushReqImpl.singleton as IPush
            IUser::class.java -> UserReqImpl.singleton as IPush
            IUpload::class.java -> UploadImpl.singleton as IPush
            IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as IPush
            IAms::class.java -> AmsReqImpl.singleton as IPush
            IMessage::class.java -> MessageReqImpl.singleton as IPush
            IMall::class.java -> MallReqImpl.singleton as IPush
            IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as IPush
            ILiveLink::class.java -> LiveLinkReqImpl.singleton as IPush
            IRefund::class.java -> RefundReqImpl.singleton as IPush
            IRecommend::class.java -> RecommendReqImpl.singleton as IPush
            IImitate::class.java -> ImitateReqImpl.singleton as IPush
            IGamePlay::class.java -> GamePlayReqImpl.singleton as IPush
            IAiSearch::class.java -> AiSearchReqImpl.singleton as IPush
            IQuickGame::class.java -> QuickGameReqImpl.singleton as IPush
            IMock::class.java -> MockImpl.singleton as IPush
            else -> ReserveReqImpl.singleton as IPush
        }
        // The list is sent as given; an empty list is forwarded too, since nothing here checks its
        // size.
        return push.updateSettingSwitchList(switchList)
    }

    /**
     * The return type is inferred from IVip's vipParticipateStatus, so changing that signature
     * changes this method's type for its callers as well.
     */
    suspend fun vipParticipateStatus() = NetRequestFactory.create<IVip>().vipParticipateStatus()
}
