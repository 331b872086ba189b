/*
 * Carries one follow-state change for an id, tagged with a page hash code. The state is kept as a
 * string and converted to an int only when getIntState is called.
 */
package com.hihonor.gamecenter.bu_base.bean

import com.hihonor.gamecenter.com_utils.utils.StringUtil

class FollowChangeBean(var id: String?, var state: String?, var pageHashCode: Int) {
    fun getIntState(): Int {
        return StringUtil.parseInt(state)
    }

    override fun toString(): String {
        return "FollowChangeBean{" +
                "id='" + id + '\'' +
                ", state='" + state + '\'' +
                ", pageHashCode=" + pageHashCode +
                '}'
    }
}
