/*
 * Carries a follow state string and the hash code of the originating page, both exposed through
 * read-only getters.
 */
package com.hihonor.bu_community.bean

class FollowChangeBean(
    id: String?,
    state: String?,
    pageHashCode: Int
) {
    private var state: String? = state
    private var pageHashCode: Int = pageHashCode

    fun getPageHashCode(): Int {
        return pageHashCode
    }

    fun getState(): String? {
        return state
    }
}
