/*
 * Wraps a game's detail data, possibly null, as a childless list node, so a game card can sit
 * among post detail rows.
 */
package com.hihonor.gamecenter.base_net.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import java.io.Serializable

class PostGameCardBean(var gameData: AppDetailInfoBean?) : BaseNode(), Serializable {

    override val childNode: MutableList<BaseNode>?
        get() = null
}
