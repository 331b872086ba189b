/*
 * Abstract base for community multi-provider adapters over BaseCommunityAssBean subtypes, with
 * empty ItemType and ItemStyle interfaces that serve only as named scopes.
 */
package com.hihonor.gamecenter.bu_base.adapter.community.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean

/***
 * 社区多类型的基类
 * @see BaseCommunityAssBean
 *
 */
abstract class BaseCommunityAssemblyAdapter<T : BaseCommunityAssBean> :
    BaseProviderMultiAdapter<T>() {

    // Item类型
    interface ItemType {
        companion object
    }

    /***
     * 各个UI样式
     * */
    interface ItemStyle {
        companion object
    }
}
