/*
 * Badge record whose getters never return null, substituting empty strings or a new BadgeBeans.
 */
package com.hihonor.gamecenter.base_net.bean

import java.io.Serializable

class BadgeBean : Serializable {
    var id: String? = null
        get() = field ?: ""


    var uid: String? = null
        get() = field ?: ""


    /**
     * While the field is null, every read makes a fresh BadgeBeans and never stores it, so edits
     * to that object are lost.
     */
    var badge: BadgeBeans? = null
        get() = field ?: BadgeBeans()

    var acquireDate: String? = null
        get() = field ?: ""

    var title: String? = null
        get() = field ?: ""


    var icon: String? = null
        get() = field ?: ""
}
