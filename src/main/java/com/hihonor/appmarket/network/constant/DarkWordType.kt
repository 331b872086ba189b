/*
 * Integer-coded dark word kinds, from default 0 through type 4.
 */
package com.hihonor.appmarket.network.constant

enum class DarkWordType(val type: Int) {
    DARK_WORD_DEFAULT(0),
    DARK_WORD_TYPE1(1),
    DARK_WORD_TYPE2(2),
    DARK_WORD_TYPE3(3),
    DARK_WORD_TYPE4(4)
}
