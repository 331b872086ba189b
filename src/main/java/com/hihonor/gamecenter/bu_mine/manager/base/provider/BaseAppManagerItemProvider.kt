/*
 * Base for the app-manager row providers. Each provider hands out a fresh
 * AppManagerProviderMultiAdapter for nested child lists, built with its own itemStyle as the type,
 * so child lists use the same provider set.
 */
package com.hihonor.gamecenter.bu_mine.manager.base.provider

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseParentItemProvider
import com.hihonor.gamecenter.bu_mine.manager.base.adapter.AppManagerProviderMultiAdapter

abstract class BaseAppManagerItemProvider<T : AssemblyInfoBean> : BaseParentItemProvider<T>() {

    override fun provideChildAdapter(): BaseAssembliesProviderMultiAdapter<*> {
        return  AppManagerProviderMultiAdapter(itemStyle)
    }

}
