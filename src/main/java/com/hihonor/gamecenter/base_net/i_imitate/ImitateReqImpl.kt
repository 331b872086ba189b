/*
 * Sends preview requests for game center content to a remote ImitateApi service and returns a
 * response object instead of propagating call failures. The companion lazily builds one ImitateApi
 * through NetworkLoggerHelper.createRetrofit and one ImitateReqImpl, and caches each in a private
 * field for reuse. Each override turns its input into a request, passes it through buildReqBody
 * from BaseReqImpl, and awaits the matching ImitateApi call inside runCatching. On failure,
 * MiscHelperUtils unwraps the cause. A non-null cause goes to netErrorHandle along with an empty
 * response of the method's return type, and a null cause yields that empty response directly.
 */
package com.hihonor.gamecenter.base_net.i_imitate

import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.ImitateScene
import com.hihonor.gamecenter.base_net.data.TopicPageDetailBean
import com.hihonor.gamecenter.base_net.request.AppStartupDialogReq
import com.hihonor.gamecenter.base_net.request.AssemblyImitatePreviewReq
import com.hihonor.gamecenter.base_net.request.DapWindowPreviewResp
import com.hihonor.gamecenter.base_net.request.GameOperationPreviewReq
import com.hihonor.gamecenter.base_net.request.HomePageCapsulePreviewReq
import com.hihonor.gamecenter.base_net.request.PageAssemblyListPreviewReq
import com.hihonor.gamecenter.base_net.request.PreviewHomeWelfareLiStReq
import com.hihonor.gamecenter.base_net.request.PreviewMarketInfoReq
import com.hihonor.gamecenter.base_net.response.GameConfigFrameResp
import com.hihonor.gamecenter.base_net.response.GameOperationResp
import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_net.response.WelfareHomeListResp
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain
import unnamed.NetworkLoggerHelper
import unnamed.MiscHelperUtils

/**
 * 接口实现
 */
class ImitateReqImpl private constructor() : BaseReqImpl(), IImitate {
    /**
     * The private constructor leaves the companion as the only place that can create an instance.
     */
    companion object{
        /**
         * The singleton property already compiles to a JVM getter named getSingleton, so this
         * function is renamed to singletonOf to keep the two JVM signatures from clashing.
         */
        @JvmName("singletonOf") fun getSingleton() = singleton
        private var imitateApi: ImitateApi? = null

        /**
         * The service is built on the first call and stored in imitateApi, so later requests share
         * one service object.
         */
        private fun getImitateApi() = imitateApi ?: NetworkLoggerHelper.createRetrofit(
            GameCenterDomain, GcxhttpManager, 30,false)
            .create(ImitateApi::class.java).also {
                imitateApi = it
            }
        /**
         * 获取ImitateReqImpl实例
         */
        private var imitateReqImpl: ImitateReqImpl? = null
        /**
         * This follows the same lazy pattern: the first access through singleton or singletonOf
         * creates the instance, and later accesses return the stored one.
         */
        private fun getImitateReqImpl() = imitateReqImpl ?: ImitateReqImpl().also {
            imitateReqImpl = it
        }
        val singleton: ImitateReqImpl
            get() = getImitateReqImpl()
    }

    /**
     * 组件卡片预览列表数据
     */
    override suspend fun getAssemblyListPreviewData(req: AssemblyImitatePreviewReq): GetCMSAssemblyAppResp {
        // Every method here uses this pattern. Any throwable from building the body or making the
        // call is caught. The caller then gets netErrorHandle's result, or an empty
        // GetCMSAssemblyAppResp when unwrapping yields null.
        return kotlin.runCatching {
            getImitateApi().getAssemblyListPreviewData(buildReqBody(req))
        }.getOrElse { e ->
            MiscHelperUtils.unwrapResultException(e)
                .takeUnless { it == null }
                ?.let { netErrorHandle(it, GetCMSAssemblyAppResp()) }
                ?: GetCMSAssemblyAppResp()
        }
    }

    /**
     * 模拟页面信息详情
     */
    override suspend fun getImitatePageDetail(req: BaseRequestInfo):
            CommonDataResponse<TopicPageDetailBean>? {
        // This is the only method whose declared return type is nullable. Its null-cause fallback
        // is still a non-null empty CommonDataResponse.
        return kotlin.runCatching {
            getImitateApi().getImitatePageDetail(buildReqBody(req))
        }.getOrElse { e ->
            MiscHelperUtils.unwrapResultException(e)
                .takeUnless { it == null }
                ?.let { netErrorHandle(it, CommonDataResponse<TopicPageDetailBean>()) }
                ?: CommonDataResponse()
        }
    }

    /**
     * 弹窗预览
     */
    override suspend fun previewAppStartupDialogList(req: AppStartupDialogReq): DapWindowPreviewResp {
        return kotlin.runCatching {
            getImitateApi().previewAppStartupDialogList(buildReqBody(req))
        }.getOrElse { e ->
            MiscHelperUtils.unwrapResultException(e)
                .takeUnless { it == null }
                ?.let { netErrorHandle(it, DapWindowPreviewResp()) }
                ?: DapWindowPreviewResp()
        }
    }

    /**
     * 游戏运营氛围预览列表配置
     */
    override suspend fun previewBizConfig(req: GameOperationPreviewReq):
            CommonDataResponse<GameOperationResp> {
        return kotlin.runCatching {
            getImitateApi().previewBizConfig(buildReqBody(req))
        }.getOrElse { e ->
            MiscHelperUtils.unwrapResultException(e)
                .takeUnless { it == null }
                ?.let { netErrorHandle(it, CommonDataResponse<GameOperationResp>()) }
                ?: CommonDataResponse()
        }

    }

    /**
     * 首页卡片预览列表接口
     */
    override suspend fun previewHomePageCapsule(req: HomePageCapsulePreviewReq):
            CommonDataResponse<GameConfigFrameResp> {
        return kotlin.runCatching {
            getImitateApi().previewHomePageCapsule(buildReqBody(req))
        }.getOrElse { e ->
            MiscHelperUtils.unwrapResultException(e)
                .takeUnless { it == null }
                ?.let { netErrorHandle(it, CommonDataResponse<GameConfigFrameResp>()) }
                ?: CommonDataResponse()
        }
    }

    /**
     * 首页福利更多列表
     */
    override suspend fun previewHomeWelfareMoreList(assId: String): WelfareHomeListResp {
        return kotlin.runCatching {
            // For assId "A1", the request carries scene WELFARE_LIST.pageType and pageId "A1". The
            // request is built inside runCatching, so a failure here also falls back to an empty
            // WelfareHomeListResp.
            val req = PreviewHomeWelfareLiStReq().apply {
                scene = ImitateScene.WELFARE_LIST.pageType
                pageId = assId
            }
            getImitateApi().previewHomeWelfareMoreList(buildReqBody(req))
        }.getOrElse { e ->
            MiscHelperUtils.unwrapResultException(e)
                .takeUnless { it == null }
                ?.let { netErrorHandle(it, WelfareHomeListResp()) }
                ?: WelfareHomeListResp()
        }
    }

    /**
     * 预览主题聚合页装修信息
     */
    override suspend fun previewMarketInfo(marketId: String): GameConfigFrameResp {
        // Unlike the other methods, this one builds its request before runCatching, so an
        // exception from this constructor is not turned into a fallback response.
        val req = PreviewMarketInfoReq(marketId)
        return kotlin.runCatching {
            getImitateApi().previewMarketInfo(buildReqBody(req))
        }.getOrElse { e ->
            MiscHelperUtils.unwrapResultException(e)
                .takeUnless { it == null }
                ?.let { netErrorHandle(it, GameConfigFrameResp()) }
                ?: GameConfigFrameResp()
        }
    }

    /**
     * 页面组件列表预览
     */
    override suspend fun previewPageAssList(req: PageAssemblyListPreviewReq): PageAssemblyListResp {
        return kotlin.runCatching {
            getImitateApi().previewPageAssList(buildReqBody(req))
        }.getOrElse { e ->
            MiscHelperUtils.unwrapResultException(e)
                .takeUnless { it == null }
                ?.let { netErrorHandle(it, PageAssemblyListResp()) }
                ?: PageAssemblyListResp()
        }
    }

    /**
     * 卖点信息预览
     */
    override suspend fun previewSalePointInfo(pageId: String): CommonDataResponse<AppInfoBean> {
        return kotlin.runCatching {
            // This reuses the welfare list request type, set apart only by the SALE_POINT scene.
            val req = PreviewHomeWelfareLiStReq().apply {
                scene = ImitateScene.SALE_POINT.pageType
                // The this prefix is required because the parameter pageId shadows the property.
                // Without it, the line would try to assign to the read-only parameter and would
                // not compile.
                this.pageId = pageId
            }
            getImitateApi().previewSalePointInfo(buildReqBody(req))
        }.getOrElse { e ->
            MiscHelperUtils.unwrapResultException(e)
                .takeUnless { it == null }
                ?.let { netErrorHandle(it, CommonDataResponse<AppInfoBean>()) }
                ?: CommonDataResponse()
        }
    }

}
