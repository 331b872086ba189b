/*
 * Registers the default hot-game-activity layout under view type 112 in a multi-type assembly
 * list. It supplies no child adapter (null) and returns true from isNeedPressing, whose effect is
 * defined by BaseParentItemProvider.
 */
package com.hihonor.gamecenter.bu_welfare.center.itemprovider

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseParentItemProvider
import com.hihonor.gamecenter.bu_welfare.R

/**
 * 热门游戏活动的默认布局provider
 */
class WelfareHotGameActivityItemDefaultProvider :
  BaseParentItemProvider<AssemblyInfoBean>() {
  override val itemViewType: Int get() {
    return 112
  }

  override val layoutId: Int get() {
    return R.layout.item_hot_game_activity_default
  }

  override fun provideChildAdapter(): BaseAssembliesProviderMultiAdapter<*>? {
    return null
  }

  override fun isNeedPressing(): Boolean {
    return true
  }
}
