/*
 * Game circle detail reply combining forum info, resource positions, the game's package name and
 * app info with BaseResponseInfo's shared fields.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_net.data.AppInfoBean

/**
 * Every parameter has a default, so a no-argument constructor exists, and adResourcesList, which
 * has no annotations, stays an empty list when absent.
 */
data class GameCircleDetailResp(
    @SerializedName("forumInfo")
    @Expose
    var forumInfo: ForumDetailResp? = null,

    @SerializedName("resources")
    @Expose
    var resources: ArrayList<ResourcePositionBean>? = null,

    @SerializedName("packageName")
    @Expose
    var packageName: String? = null,

    @SerializedName("appInfoPo")
    @Expose
    var appInfoPo: AppInfoBean? = null,

    var adResourcesList: ArrayList<ResourcePositionBean> = ArrayList()
) : BaseResponseInfo()
