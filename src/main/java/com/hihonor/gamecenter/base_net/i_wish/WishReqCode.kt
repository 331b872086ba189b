/*
 * Holds the numeric request codes for the add, list and delete wish list calls.
 */
package com.hihonor.gamecenter.base_net.i_wish

object WishReqCode {

    /**
     * 获取心愿单添加结果
     */
    const val GET_ADD_WISHLIST_RESULT = 104010

    /**
     * 获取心愿单列表数据
     */
    const val GET_WISH_LIST = 104011

    /**
     * 删除心愿单
     */
    const val DELETE_WISH_LIST = 104012

}
