/*
 * Backs the reply list by registering four row providers and exposes the reply operation manager
 * to them through a weak reference, so the adapter does not keep that manager alive.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment.adapter

import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.provider.ReplyAppInfoProvider
import com.hihonor.gamecenter.bu_gamedetailpage.provider.ReplyFilterProvider
import com.hihonor.gamecenter.bu_gamedetailpage.provider.ReplyMainCommentProvider
import com.hihonor.gamecenter.bu_gamedetailpage.provider.ReplyPlayerCommentProvider
import com.hihonor.gamecenter.bu_gamedetailpage.viewmodel.ReplyOperationManager
import java.lang.ref.WeakReference

class ReplyCommentAdapter(
    private val wkReplyOperationManager: WeakReference<ReplyOperationManager>,
) : MainPageAssembliesProviderMultiAdapter() {

    /**
     * Each provider added here becomes one row kind the list can show.
     */
    override fun addItemProviders() {
        addItemProvider(ReplyAppInfoProvider())
        addItemProvider(ReplyMainCommentProvider())
        addItemProvider(ReplyFilterProvider())
        addItemProvider(ReplyPlayerCommentProvider())
    }

    /**
     * Returns null once the referenced manager has been collected, so callers must null-check the
     * result.
     */
    val replyOperationManager: ReplyOperationManager?
        get() = wkReplyOperationManager.get()
}
