package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_comment.IComment

class DetailsViewModel {

    /**
     * Suspends until the delete request returns; both arguments go to the comment service
     * unchanged.
     */
    suspend fun deleteComment(commentId: Int, packageName: String): BaseResponseInfo {
        // The service is looked up on every call, not stored in this class.
        return NetRequestFactory.getNetRequestByClass(IComment::class.java)
            .deleteGameComment(commentId, packageName)
    }

}
