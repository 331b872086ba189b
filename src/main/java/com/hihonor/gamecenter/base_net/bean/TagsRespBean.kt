/*
 * Top tag level: an id, a name and the second-level tags under it.
 */
package com.hihonor.gamecenter.base_net.bean

import java.io.Serializable

class TagsRespBean : Serializable {
    // 一级标签id
    var tagId: String? = null

    // 一级标签名
    var tagName: String? = null

    var secondTagResp: ArrayList<SecondTagRespBean>? = null
}
