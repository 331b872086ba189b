/*
 * Serializable badge holding an icon and id; both getters turn a null field into an empty string.
 */
package com.hihonor.gamecenter.base_net.bean

import java.io.Serializable

/**
 * 帖子或用户的标签
 */
class BadgeBeans : Serializable {
    //标签icon
    var icon: String? = null
        get() {
            return field ?: ""
        }

    //标签id
    var id: String? = null
        get() {
            return field ?: ""
        }
}
