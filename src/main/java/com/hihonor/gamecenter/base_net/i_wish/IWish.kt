/*
 * Declares the three wish list operations (add, paged list and delete) as suspend calls, each
 * returning a nullable response object.
 */
package com.hihonor.gamecenter.base_net.i_wish

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.request.AddWishListReq
import com.hihonor.gamecenter.base_net.response.WishListResp

interface IWish {
    /**
     * 添加心愿单起量
     * req : 请求参数
     */
    suspend fun addWishListRequest(req: AddWishListReq): BaseResponseInfo?
    /**
     * 查询心愿单列表数据
     * start : 分页首页参数
     * fixed : 分页页面偏移量
     */
    suspend fun getWishList(start:Int, fixed:Int): WishListResp?
    /**
     * 删除心愿单
     * wishIds : 心愿单ID列表
     */
    suspend fun deleteWishList(wishIds:List<Int>?): BaseResponseInfo?
}
