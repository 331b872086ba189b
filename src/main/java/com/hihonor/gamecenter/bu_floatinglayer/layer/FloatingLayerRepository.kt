/*
 * Caches floating layer state in memory, persists it as Gson JSON through FloatingLayerSPHelper,
 * and fetches hot posts, floating layer entry info and VIP user details over the network. The home
 * page info and the clicked activity ID list are each stored as one JSON string, and their get
 * methods parse that string back. The remaining fields only hold values that callers set and read.
 */
package com.hihonor.gamecenter.bu_floatinglayer.layer

import com.google.gson.Gson
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.VipUserDetailInfo
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.i_floatinglayer.IFloatingLayer
import com.hihonor.gamecenter.base_net.i_vip.IVip
import com.hihonor.gamecenter.base_net.response.FloatingLayerInfoResp
import com.hihonor.gamecenter.base_net.response.HotPostResp
import com.hihonor.gamecenter.base_net.response.VipGetUserDetailResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.bu_floatinglayer.bean.FloatingLayerHomePageInfo
import com.hihonor.gamecenter.bu_floatinglayer.util.FloatingLayerSPHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FloatingLayerRepository : BaseRepository(){

    /**
     * Serves as the default argument of saveHomePageInfoDataInSP, so a call with no argument
     * persists this cached instance.
     */
    val floatingLayerHomePageInfo = FloatingLayerHomePageInfo()

    var activityRedPointCount = 0

    var clickedActivityIdList: MutableList<String>? = null
    var gamePkgName = ""
    val maxPosts = 4

    var vipUserInfo: VipUserDetailInfo? = null

    /**
     * 保存首页数据到 SP 里面
     */
    fun saveHomePageInfoDataInSP(homePageInfo: FloatingLayerHomePageInfo = floatingLayerHomePageInfo){
        // When all three lists are null or empty, nothing is written, so an empty page never
        // replaces previously cached JSON.
        if (homePageInfo.kvModuleList.isNullOrEmpty() && homePageInfo.activityList.isNullOrEmpty() && homePageInfo.communityPostList.isNullOrEmpty()){
            return
        }
        // Serialization happens later on an IO coroutine, so the method returns before the write,
        // and a getHomePageInfoFromSP call made right away may still read the older JSON.
        CoroutineScope(Dispatchers.IO).launch {
            val homePageInfoJson = Gson().toJson(homePageInfo).toString()
            FloatingLayerSPHelper.floatingLayerHomePageInfoJson = homePageInfoJson
        }
    }

    /**
     * 从sp获取点击过的活动的id列表
     * @return clickedActivityIdList
     */
    fun getClickedActivityIdFromSP(): MutableList<String> {
        val clickedActivityIdListJson = FloatingLayerSPHelper.floatingLayerClickedActivityIdList
        return if (clickedActivityIdListJson.isNullOrBlank()){
            arrayListOf()
        }else{
            // The class token has no element type, so Gson builds the elements from the JSON
            // itself, and strings saved by saveClickedActivityIdInSP come back as strings.
            Gson().fromJson(clickedActivityIdListJson, arrayListOf<String>().javaClass)
        }
    }

    /**
     * 从sp中获取首页数据
     * @return FloatingLayerHomePageInfo
     */
    fun getHomePageInfoFromSP(): FloatingLayerHomePageInfo? {
        val homePageInfoJson = FloatingLayerSPHelper.floatingLayerHomePageInfoJson
        // Missing or blank JSON gives null rather than an empty object, letting callers tell that
        // no cache exists.
        return if (homePageInfoJson.isNullOrBlank()){
            null
        }else{
            Gson().fromJson(homePageInfoJson, FloatingLayerHomePageInfo::class.java)
        }
    }

    /**
     * 保存活动id到sp
     * @param activityIdList clickedActivityIdList
     */
    fun saveClickedActivityIdInSP(activityIdList: List<String>?){
        // A null or empty list leaves the stored IDs untouched, so this method cannot clear them.
        if (activityIdList.isNullOrEmpty()){
            return
        }
        // Unlike the home page save, this write runs synchronously on the caller's thread.
        val activityIdListJson = Gson().toJson(activityIdList).toString()
        FloatingLayerSPHelper.floatingLayerClickedActivityIdList = activityIdListJson
    }

    /**
     * 请求热门帖子
     *
     * @return HotPostResp
     */
    suspend fun getFloatingLayerHotPostsInfo() :HotPostResp?{
        // Each request builds a fresh service interface through NetRequestFactory and suspends
        // until the response arrives.
        return NetRequestFactory.create<ICommunity>().getHotPost()
    }

    /**
     * 请求浮层入口信息
     *
     * @return FloatingLayerInfoResp
     */
    suspend fun getFloatingLayerInfo(gamePackageName: String):FloatingLayerInfoResp?{
        return NetRequestFactory.create<IFloatingLayer>().floatingLayerInfoQuery(gamePackageName)
    }

    suspend fun getUserVipDetailInfo(): VipGetUserDetailResp? {
        return NetRequestFactory.create<IVip>().vipGetUserDetailQry()
    }
}
