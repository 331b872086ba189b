/*
 * Names card layout kinds, each paired with a fixed integer code.
 */
package com.hihonor.gamecenter.base_net.data

enum class CardType(val type: Int) {
    NONE(0),
    TOP(1),
    MIDDLE(2),
    BOTTOM(3),
    SINGLE(4),
    ADD_MORE_MIDDLE(5),
    MIDDLE_NO_MARGIN(6)
}
