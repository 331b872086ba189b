/*
 * Mutable holder pairing an ad slot id with its app list and error details; all fields start null.
 */
package com.hihonor.gamecenter.bu_ad.bean

import com.hihonor.gamecenter.base_net.data.AppInfoBean

/**
 * 过滤后的广告位信息
 */
class FilterAssInfoBean {

    var assId: String? = null
    var errorMsg: String? = null
    var errorCode: String? = null
    var appList: List<AppInfoBean>? = null

}
