/*
 * Wraps the community service's private-letter calls. Each method builds a fresh request with the
 * current site and, when one exists, the logged-in user id. It sends the request through a service
 * obtained from NetRequestFactory and returns the non-null response. The two list calls take
 * paging from the inherited loadPageIndex and loadPageSize, so those must be set before fetching.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.DeleteLetterReq
import com.hihonor.gamecenter.base_net.request.LetterReadStatusReq
import com.hihonor.gamecenter.base_net.request.PrivateLetterReq
import com.hihonor.gamecenter.base_net.request.PrivateLetterUsersReq
import com.hihonor.gamecenter.base_net.response.CommunityBaseResp
import com.hihonor.gamecenter.base_net.response.PrivateLetterResp
import com.hihonor.gamecenter.base_net.response.PrivateLetterUsersResp
import com.hihonor.gamecenter.base_net.util.CommunitySiteHelper
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class LetterRepository : BaseRepository() {

    /**
     * Sent unchanged with every read-status update; no other method uses it.
     */
    private val operationType = "2"

    suspend fun deleteLetter(userId: String, userNos: List<String>): CommunityBaseResp {
        // The !! turns a null service response into a NullPointerException rather than returning
        // null to the caller.
        return NetRequestFactory.create<ICommunity>().deleteLetter(
            DeleteLetterReq().apply {
                this.userNos = userNos
                site = CommunitySiteHelper.site
                this.userId = userId
                // When no user is logged in, the elvis return only skips this assignment. Since it
                // runs last, the other fields are already set and the request is still sent
                // without loginUserId.
                loginUserId = CommunityUserInfoManager.instance.getUserId() ?: return@apply
            }
        )!!
    }

    suspend fun getLetterUsers(): PrivateLetterUsersResp {
        return NetRequestFactory.create<ICommunity>().getPrivateLetterUsers(
            PrivateLetterUsersReq().apply {
                site = CommunitySiteHelper.site
                // Paging is sent as text, so a page index of 1 becomes "1".
                pageIndex = loadPageIndex.toString()
                pageSize = loadPageSize.toString()
                loginUserId = CommunityUserInfoManager.instance.getUserId() ?: return@apply
            }
        )!!
    }

    suspend fun getLetters(
        userId: String
    ): PrivateLetterResp {
        return NetRequestFactory.create<ICommunity>().getPrivateLetter(
            PrivateLetterReq().apply {
                site = CommunitySiteHelper.site
                this.userId = userId
                pageIndex = loadPageIndex.toString()
                pageSize = loadPageSize.toString()
                loginUserId = CommunityUserInfoManager.instance.getUserId() ?: return@apply
            }
        )!!
    }

    suspend fun setLetterReadStatus(
        userNos: List<String>
    ): CommunityBaseResp {
        return NetRequestFactory.create<ICommunity>().setLetterReadStatus(LetterReadStatusReq().apply {
            this.userNos = userNos
            site = CommunitySiteHelper.site
            // The qualified this is required because the request has its own operationType
            // property, which the bare name would resolve to, assigning it to itself.
            this.operationType = this@LetterRepository.operationType
            loginUserId = CommunityUserInfoManager.instance.getUserId() ?: return@apply
        })!!
    }
}
