/*
 * Numeric request codes identifying search calls: static search, association words and search
 * results.
 */
package com.hihonor.gamecenter.base_net.i_search

object SearchReqCode {

    const val GET_STATIC_SEARCH_APP = 101008

    /**
     * 搜索联想词
     */
    const val GET_ASSOCIATIVE_WORD = 101007

    /**
     * 搜索结果
     */
    const val GET_SEARCH_APP = 101149
}
