/*
 * Contract for search ranking list rows: type, label type, word, id.
 */
package com.hihonor.appmarket.network.data

interface SearchRankListItemBean {
    fun itemType(): Int

    fun darkWordLabelType(): Int

    fun getSearchWord(): String

    fun getWordID(): String
}
