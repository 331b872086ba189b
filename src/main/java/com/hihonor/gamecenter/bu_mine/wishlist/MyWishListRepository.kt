/*
 * Wraps the wish-list network calls: each method gets an IWish service from NetRequestFactory,
 * calls one endpoint and returns its nullable response as is, with only the add call first
 * building a request object.
 */
package com.hihonor.gamecenter.bu_mine.wishlist

import android.text.TextUtils

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_wish.IWish
import com.hihonor.gamecenter.base_net.request.AddWishListReq
import com.hihonor.gamecenter.base_net.request.DelWishListReq
import com.hihonor.gamecenter.base_net.response.WishListResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class MyWishListRepository : BaseRepository() {

    /**
     * 添加我的愿玩数据
     */
    suspend fun addWishListRequest(wishApkName: String, desc: String, isInstall: Boolean, pics: List<String>): BaseResponseInfo? {
        val req = AddWishListReq().apply {
            this.wishApkName = wishApkName
            // An empty desc is not copied, so the request keeps its default for that field.
            if (!TextUtils.isEmpty(desc)) {
                this.desc = desc
            }
            this.isInstall = isInstall
            // An empty pics list is likewise skipped.
            if (pics.isNotEmpty()) {
                this.pics = pics
            }
        }
        return NetRequestFactory.create<IWish>().addWishListRequest(req)
    }

    /**
     * With no arguments this asks for start 0 and fixed 100.
     */
    suspend fun getWishList(start: Int = 0, fixed: Int = 100): WishListResp? {
        return NetRequestFactory.create<IWish>().getWishList(start, fixed)
    }

    /**
     * Sends the given wish ids to the delete endpoint.
     */
    suspend fun deleteWishList(wishIds: List<Int>): BaseResponseInfo? {
        val delWishListReq = DelWishListReq().apply {
            this.wishIds = wishIds
        }
        return NetRequestFactory.create<IWish>().deleteWishList(wishIds)
    }
}
