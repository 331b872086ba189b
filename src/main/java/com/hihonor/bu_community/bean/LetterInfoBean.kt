/*
 * Serializable entry whose type picks sent, received or time display using the companion
 * constants; only type and letter carry Gson's Expose.
 */
package com.hihonor.bu_community.bean

import com.google.gson.annotations.Expose
import com.hihonor.gamecenter.base_net.data.LetterBean
import java.io.Serializable

data class LetterInfoBean(
    @Expose var type: Int = 0,
    var showTime: String? = null,
    var userId: String? = null,
    @Expose var letter: LetterBean? = null
) : Serializable {
    companion object {
        const val SHOW_TYPE_LETTER_SEND = 0
        const val SHOW_TYPE_LETTER_RECEIVE = 1
        const val SHOW_TYPE_TIME = 2
    }
}
