/*
 * Holds three optional, mutable identifiers and prints them together as one labelled line.
 */
package com.hihonor.hm.content.tag.info

import kotlin.jvm.JvmOverloads

/**
 * 标识对应信息
 */
class BindID @JvmOverloads constructor(
    var udId: String? = null, var oaId: String? = null, var uid: String? = null
) {
    override fun toString(): String {
        return "udid: $udId oaid: $oaId uid: $uid"
    }
}
