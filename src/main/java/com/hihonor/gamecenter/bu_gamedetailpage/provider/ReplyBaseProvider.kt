/*
 * Shared base for the reply-list providers. It gives each of them the ReplyOperationManager held
 * by the owning ReplyCommentAdapter.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.provider

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_gamedetailpage.comment.adapter.ReplyCommentAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.viewmodel.ReplyOperationManager

abstract class ReplyBaseProvider : BuBaseItemProvider<AssemblyInfoBean>() {
    /**
     * Looked up again on each access. It is null if the adapter is not a ReplyCommentAdapter or
     * that adapter holds no manager.
     */
    val replyOperationManager: ReplyOperationManager?
        get() {
            return (adapter as? ReplyCommentAdapter)?.replyOperationManager
        }
}
