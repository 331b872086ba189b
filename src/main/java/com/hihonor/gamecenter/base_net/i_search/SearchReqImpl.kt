/*
 * Implements ISearch by building a request object, serializing it with the inherited buildReqBody
 * and posting it through a SearchApi Retrofit proxy. Each call runs inside runCatching, and on
 * success the server response is returned directly from within the block. A thrown exception is
 * passed with a fresh empty response to netErrorHandle, and that method's result is returned
 * instead. The proxy and the single SearchReqImpl instance live in companion fields that are built
 * on first read; the constructor is private, so callers reach the instance through singleton or
 * singletonOf.
 */
package com.hihonor.gamecenter.base_net.i_search

import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.request.AssociativeWordReq
import com.hihonor.gamecenter.base_net.request.DownloadRecommendReq
import com.hihonor.gamecenter.base_net.request.SearchAppReq
import com.hihonor.gamecenter.base_net.request.SearchRecommendReq
import com.hihonor.gamecenter.base_net.response.AssociativeWordResp
import com.hihonor.gamecenter.base_net.response.DownloadRecommendResp
import com.hihonor.gamecenter.base_net.response.SearchAppResp
import com.hihonor.gamecenter.base_net.response.StaticSearchAppResp
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain
import unnamed.NetworkLoggerHelper

/**
 * 搜索数据请求
 */
class SearchReqImpl private constructor() : BaseReqImpl(), ISearch {
    override suspend fun getAssociativeWordReq(
        chId: String?,
        keyWords: String?,
        appList: List<GameUpdateBean?>?,
        marketId: String?,
        pageId: String?
    ): AssociativeWordResp? {
        // Because runCatching is inline, this return leaves getAssociativeWordReq itself. The code
        // after the block runs only when something inside threw, and that includes a failure while
        // creating the proxy on first access.
        runCatching {
            val api = searchApi!!
            val info = AssociativeWordReq(chId, keyWords, appList, marketId, pageId).apply {
                // Only association words and static search set isNeedSetAdReqParam; the other two
                // calls send the caller's request object as is.
                isNeedSetAdReqParam = true
            }
            return api.getAssociativeWordReq(buildReqBody(info))
        }.exceptionOrNull()?.let {
            return netErrorHandle(it, AssociativeWordResp())
        }
        return AssociativeWordResp()
    }

    override suspend fun getDownloadRecommend(req: DownloadRecommendReq): DownloadRecommendResp {
        runCatching {
            return searchApi!!.getDownloadRecommend(buildReqBody(req))
        }.exceptionOrNull()?.let {
            return netErrorHandle(it, DownloadRecommendResp())
        }
        return DownloadRecommendResp()
    }

    override suspend fun getStaticSearchApp(
        marketId: String,
        searchEnumList: List<String>
    ): StaticSearchAppResp {
        runCatching {
            val info = SearchRecommendReq(marketId, searchEnumList)
                .apply { isNeedSetAdReqParam = true }
            return searchApi!!.getStaticSearchApp(buildReqBody(info))
        }.exceptionOrNull()?.let {
            return netErrorHandle(it, StaticSearchAppResp())
        }
        return StaticSearchAppResp()
    }

    override suspend fun requestSearchKeyListData(req: SearchAppReq): SearchAppResp {
        runCatching {
            return searchApi!!.requestSearchKeyListData(buildReqBody(req))
        }.exceptionOrNull()?.let {
            return netErrorHandle(it, SearchAppResp())
        }
        return SearchAppResp()
    }

    companion object {
        /**
         * Renamed for the JVM because the getter of the singleton property also compiles to
         * getSingleton(), and the two would otherwise clash.
         */
        @JvmName("singletonOf") fun getSingleton() = singleton
        // Created lazily on first use and cached
        private var searchApi: SearchApi? = null
            get() {
                if (field == null) {
                    // Built once on the first read and cached; nothing in this class resets it.
                    field = NetworkLoggerHelper.createRetrofit(
                        GameCenterDomain,
                        GcxhttpManager,
                        30L,
                        false
                    ).create(SearchApi::class.java)
                }
                return field
            }

        private var searchReqImpl: SearchReqImpl? = null
            get() {
                if (field == null) {
                    field = SearchReqImpl()
                }
                return field
            }

        /**
         * The searchReqImpl getter always fills its field before returning, so this !! does not
         * throw.
         */
        val singleton: SearchReqImpl
            get() {
                return searchReqImpl!!
            }
    }
}
