package com.hihonor.hm.content.tag.bean

import androidx.annotation.Keep

/**
 * The response envelope of the tag server: its code and message.
 */
@Keep
open class BaseResult {
    var code: Int = 0
    var message: String? = null
}
