/*
 * Holds one search hot word and its sequence value as strings.
 */
package com.hihonor.gamecenter.base_net.bean

import java.io.Serializable

class HotWordsBean : Serializable {
    var seq: String? = null
    var hotWord: String? = null
}
