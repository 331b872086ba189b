/*
 * Wraps the category network calls in suspending methods that turn any failure except coroutine
 * cancellation into a response object. Each method builds or fills a request object, serializes it
 * with buildReqBody, and sends it through one of two Retrofit services, categorizeApi or
 * categorizeApiV2. A caught throwable goes to MiscHelperUtils.unwrapResultException. A non-null
 * result is passed to netErrorHandle with an empty response of the expected type; otherwise that
 * empty response is returned directly. Instances come from the companion's singleton, which
 * creates the object and both services on first use inside synchronized getters.
 */
package com.hihonor.gamecenter.base_net.i_categorize

import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.request.ClassificationAppListReq
import com.hihonor.gamecenter.base_net.request.ClassificationSecondReq
import com.hihonor.gamecenter.base_net.request.ClassificationThirdReq
import com.hihonor.gamecenter.base_net.response.ClassificationAppListResp
import com.hihonor.gamecenter.base_net.response.ClassificationSecondResp
import com.hihonor.gamecenter.base_net.response.ClassificationThirdCategoryResp
import com.hihonor.gamecenter.base_net.response.ClassificationThirdResp
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain
import unnamed.NetworkLoggerHelper
import unnamed.MiscHelperUtils
import kotlin.coroutines.cancellation.CancellationException

/**
 * The constructor is private, so callers must go through singleton or singletonOf.
 */
class CategorizeReqImpl private constructor() : BaseReqImpl(), ICategorize, ICategorizeV2 {
    override suspend fun getClassificationAppMoreList(
        req: ClassificationAppListReq,
    ): ClassificationAppListResp {
        try {
            // A fixedLength of 0 counts as unset and becomes 20; this writes into the caller's
            // request object, so a reused request keeps 20 afterwards.
            if (req.fixedLength == 0) {
                req.fixedLength = 20
            }
            return categorizeApi.getClassificationAppMoreList(buildReqBody(req))
        } catch (error: Throwable) {
            // Cancellation is rethrown so the coroutine stops instead of receiving an empty
            // response as if the call had failed.
            if (error is CancellationException) throw error
            // When no exception is extracted, the caller still gets an empty
            // ClassificationAppListResp rather than null or a throw.
            val exception = MiscHelperUtils.unwrapResultException(error)
            return if (exception != null) {
                this.netErrorHandle(exception, ClassificationAppListResp())
            } else {
                ClassificationAppListResp()
            }
        }

    }

    override suspend fun getClassificationAppMoreListV2(req: ClassificationAppListReq): ClassificationAppListResp? {
        try {
            // The V2 path applies the same default of 20, even though its declared return type is
            // nullable.
            if (req.fixedLength == 0) {
                req.fixedLength = 20
            }
            return categorizeApiV2.getClassificationAppMoreListV2(buildReqBody(req))
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            val exception = MiscHelperUtils.unwrapResultException(error)
            return if (exception != null) {
                this.netErrorHandle(exception, ClassificationAppListResp())
            } else {
                ClassificationAppListResp()
            }
        }
    }

    override suspend fun getClassificationSecondList(): ClassificationSecondResp {
        try {
            // This call takes no parameters from the caller and sends a freshly built
            // ClassificationSecondReq.
            return categorizeApi.getClassificationSecondList(buildReqBody(ClassificationSecondReq()))
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            val exception = MiscHelperUtils.unwrapResultException(error)
            return if (exception != null) {
                this.netErrorHandle(exception, ClassificationSecondResp())
            } else {
                ClassificationSecondResp()
            }
        }
    }

    override suspend fun getClassificationSecondListV2(req: ClassificationSecondReq): ClassificationSecondResp? {
        try {
            return categorizeApiV2.getClassificationSecondListV2(buildReqBody(req))
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            val exception = MiscHelperUtils.unwrapResultException(error)
            return if (exception != null) {
                this.netErrorHandle(exception, ClassificationSecondResp())
            } else {
                ClassificationSecondResp()
            }
        }
    }

    override suspend fun getClassificationThirdCategoryListV2(
        pageId: Long,
        labelId: String,
        marketId: String?,
        appList: List<GameUpdateBean>?,
        start: Int,
        cursorId: Long?
    ): ClassificationThirdCategoryResp? {

        try {
            // A new request is built from the arguments, so the caller's values are copied field
            // by field and no caller object is modified.
            val request = ClassificationAppListReq()
            request.pageId = pageId
            request.labelId = labelId
            request.marketId = marketId
            request.appList = appList
            request.start = start
            request.cursorId = cursorId
            // This request starts from a fresh object, so the check falls back to 10, not the 20
            // used by the app-list methods, unless ClassificationAppListReq starts with a nonzero
            // fixedLength.
            if (request.fixedLength == 0) {
                request.fixedLength = 10
            }
            return categorizeApiV2.getClassificationThirdCategoryListV2(buildReqBody(request))
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            val exception = MiscHelperUtils.unwrapResultException(error)
            return if (exception != null) {
                this.netErrorHandle(exception, ClassificationThirdCategoryResp())
            } else {
                ClassificationThirdCategoryResp()
            }
        }
    }

    override suspend fun getClassificationThirdList(
        labelId: Long, appList: List<GameUpdateBean>?
    ): ClassificationThirdResp {
        try {
            // The arguments follow the V2 order (pageId, labelId, marketId, appList), so this
            // version always sends pageId 0 and a null marketId.
            return categorizeApi.getClassificationThirdList(
                buildReqBody(
                    ClassificationThirdReq(0L, labelId, null, appList)
                )
            )
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            val exception = MiscHelperUtils.unwrapResultException(error)
            return if (exception != null) {
                this.netErrorHandle(exception, ClassificationThirdResp())
            } else {
                ClassificationThirdResp()
            }
        }
    }

    override suspend fun getClassificationThirdListV2(
        pageId: Long, labelId: Long, marketId: String?, appList: List<GameUpdateBean>?
    ): ClassificationThirdResp? {
        try {
            // Unlike the first version, pageId and marketId come from the caller.
            val request = ClassificationThirdReq(pageId, labelId, marketId, appList)
            return categorizeApiV2.getClassificationThirdListV2(buildReqBody(request))
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            val exception = MiscHelperUtils.unwrapResultException(error)
            return if (exception != null) {
                this.netErrorHandle(exception, ClassificationThirdResp())
            } else {
                ClassificationThirdResp()
            }
        }
    }

    companion object {
        /**
         * JvmName lets Java callers use singletonOf() instead of getSingleton().
         */
        @JvmName("singletonOf") fun getSingleton() = singleton
        private var categorizeApiInstance: CategorizeApi? = null

        private var categorizeApiV2Instance: CategorizeApiV2? = null

        private var categorizeReqImplInstance: CategorizeReqImpl? = null

        private val categorizeApi: CategorizeApi
            @Synchronized get() {
                if (categorizeApiInstance == null) {
                    categorizeApiInstance = NetworkLoggerHelper.createRetrofit(
                        GameCenterDomain, GcxhttpManager, 30L, false
                    ).create(CategorizeApi::class.java)
                }
                return categorizeApiInstance!!
            }

        /**
         * The V2 service is built with the same arguments as categorizeApi but its own interface,
         * and it is cached separately.
         */
        private val categorizeApiV2: CategorizeApiV2
            @Synchronized get() {
                if (categorizeApiV2Instance == null) {
                    categorizeApiV2Instance = NetworkLoggerHelper.createRetrofit(
                        GameCenterDomain, GcxhttpManager, 30L, false
                    ).create(CategorizeApiV2::class.java)
                }
                return categorizeApiV2Instance!!
            }

        /**
         * The same lock-and-check pattern ensures that only one CategorizeReqImpl is ever created
         * through the companion.
         */
        private val categorizeReqImpl: CategorizeReqImpl
            @Synchronized get() {
                if (categorizeReqImplInstance == null) {
                    categorizeReqImplInstance = CategorizeReqImpl()
                }
                return categorizeReqImplInstance!!
            }

        val singleton: CategorizeReqImpl
            get() = this.categorizeReqImpl
    }
}
