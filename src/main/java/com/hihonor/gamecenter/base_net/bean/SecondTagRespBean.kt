/*
 * Second level of the tag tree: an id, a name and its third-level tags.
 */
package com.hihonor.gamecenter.base_net.bean

import java.io.Serializable

class SecondTagRespBean : Serializable {
    // 二级标签id
    var secondTagId: String? = null

    // 二级标签名
    var secondTagName: String? = null

    var threeTagResp: ArrayList<ThreeTagRespBean>? = null
}
