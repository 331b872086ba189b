/*
 * Reservation online-time row that turns on pressing feedback and uses its own view type.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import com.hihonor.gamecenter.bu_base.adapter.itemprovider.reservation.SingleLineOnlineTimeItemProvider

class ReserveOnlineTimeItemProvider : SingleLineOnlineTimeItemProvider() {
    override fun isNeedPressing(): Boolean = true

    override val itemViewType: Int
        get() = 48

}
