/*
 * Holds one integer style constant, inlined at compile time as a const val.
 */
package com.hihonor.gamecenter.base_net.data

object GcTopic {
    const val  STYLE_SELECTOR_NEW = 1
}
