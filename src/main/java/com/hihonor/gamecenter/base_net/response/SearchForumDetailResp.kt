/*
 * Wraps forum search results in a CommunityBaseResp.
 */
package com.hihonor.gamecenter.base_net.response

import com.hihonor.gamecenter.base_net.bean.SearchForum

import java.util.ArrayList

class SearchForumDetailResp : CommunityBaseResp() {
    private var forums: List<SearchForum>? = null
    fun getForums(): List<SearchForum>? {
        // An unset or null list reads back as a new empty ArrayList.
        return forums ?: ArrayList()
    }

    fun setForums(forums: List<SearchForum>?) {
        this.forums = forums
    }
}
