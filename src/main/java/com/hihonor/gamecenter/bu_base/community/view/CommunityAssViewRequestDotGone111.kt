/*
 * Clears the notice flag on one KV child item, then reports the parent position, the child
 * position and the item id to the red-dot listener.
 */
package com.hihonor.gamecenter.bu_base.community.view

import com.hihonor.gamecenter.base_net.bean.ResourcePositionItemBean
import kotlinx.coroutines.CoroutineScope

/**
 * 清除 KV 子项红点并通知监听方
 */
internal class CommunityAssViewRequestDotGone111(
    private val childItem: ResourcePositionItemBean,
    private val assView: CommunityAssView,
    private val parentPos:Int,
    private val childPos:Int
) {

    suspend operator fun invoke(scope: CoroutineScope): Unit? {
        childItem.showNotice = 0
        // Returns null when no listener is set. A null id is passed as an empty string.
        return assView.onKvRedGoneListener?.invoke(parentPos, childPos, childItem.id.orEmpty())
    }
}
