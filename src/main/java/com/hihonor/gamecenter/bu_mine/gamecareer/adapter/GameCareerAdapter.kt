/*
 * Drives a multi-type game career list: each item's viewType picks one of the registered providers
 * that binds it. Three providers get onGetAppInfo to look up a package's app info. On a cache miss
 * it returns null and asks the view model to load it. The loaded result must come back through
 * updateAppInfo, which caches it and refreshes the rows now bound, found through the holders
 * tracked in childrenHolder. onResume is forwarded to the week time provider.
 */
package com.hihonor.gamecenter.bu_mine.gamecareer.adapter

import android.graphics.drawable.Drawable
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.MyGameCareerInfo
import com.hihonor.gamecenter.base_net.response.GameCareerWeekTimeResp
import com.hihonor.gamecenter.bu_mine.bean.MyGameCareerItemBase
import com.hihonor.gamecenter.bu_mine.gamecareer.providers.MyGameCareerAchievementsItemProvider
import com.hihonor.gamecenter.bu_mine.gamecareer.providers.MyGameCareerCommonBottomItemProvider
import com.hihonor.gamecenter.bu_mine.gamecareer.providers.MyGameCareerCommonItemProvider
import com.hihonor.gamecenter.bu_mine.gamecareer.providers.MyGameCareerDateItemProvider
import com.hihonor.gamecenter.bu_mine.gamecareer.providers.MyGameCareerEmptyItemProvider
import com.hihonor.gamecenter.bu_mine.gamecareer.providers.MyGameCareerGameTimeProvider
import com.hihonor.gamecenter.bu_mine.gamecareer.providers.MyGameCareerGroupTitleItemProvider
import com.hihonor.gamecenter.bu_mine.gamecareer.providers.MyGameCareerLevelUpItemProvider
import com.hihonor.gamecenter.bu_mine.gamecareer.providers.MyGameCareerNoItemProvider
import com.hihonor.gamecenter.bu_mine.gamecareer.providers.MyGameCareerNoMoreItemProvider
import com.hihonor.gamecenter.bu_mine.gamecareer.providers.MyGameCareerPlayGameCountProvider
import com.hihonor.gamecenter.bu_mine.gamecareer.providers.MyGameCareerRetryItemProvider
import com.hihonor.gamecenter.bu_mine.gamecareer.providers.MyGameCareerSpaceItemProvider
import com.hihonor.gamecenter.bu_mine.gamecareer.providers.MyGameCareerTitleItemProvider
import com.hihonor.gamecenter.bu_mine.gamecareer.providers.MyGameCareerWeekTimeItemProvider
import com.hihonor.gamecenter.bu_mine.gamecareer.viewmodel.GameCareerViewModel
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.LinkedList

@NBSInstrumented
class GameCareerAdapter(val viewModel: GameCareerViewModel) :
    BaseProviderMultiAdapter<MyGameCareerItemBase>(), LoadMoreModule {
    companion object {
        const val TAG = "GameCareerAdapter"
    }

    /**
     * Cache from package name to a nullable string and drawable pair; only updateAppInfo fills it,
     * and nothing here removes entries.
     */
    private val appInfoMap = HashMap<String, Pair<String?, Drawable?>>()
    /**
     * Holders now bound, so updateAppInfo can reach the rows on screen; added on bind and dropped
     * on recycle.
     */
    private val childrenHolder = LinkedList<BaseViewHolder>()

    init {
        addItemProvider(MyGameCareerNoItemProvider())
        addItemProvider(MyGameCareerTitleItemProvider())
        addItemProvider(MyGameCareerNoMoreItemProvider())
        addItemProvider(MyGameCareerRetryItemProvider())
        addItemProvider(MyGameCareerEmptyItemProvider())
        addItemProvider(MyGameCareerSpaceItemProvider())
        addItemProvider(MyGameCareerDateItemProvider())
        addItemProvider(MyGameCareerCommonItemProvider(::onGetAppInfo))
        addItemProvider(MyGameCareerCommonBottomItemProvider(::onGetAppInfo))
        addItemProvider(MyGameCareerGroupTitleItemProvider())
        addItemProvider(MyGameCareerLevelUpItemProvider())
        addItemProvider(MyGameCareerWeekTimeItemProvider(::onGetAppInfo))
        addItemProvider(MyGameCareerGameTimeProvider())
        addItemProvider(MyGameCareerPlayGameCountProvider())
        addItemProvider(MyGameCareerAchievementsItemProvider())
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // The same holder is rebound often, and without this check it would be listed twice, so
        // updateAppInfo would notify its row twice.
        if (!childrenHolder.contains(holder)) {
            childrenHolder.add(holder)
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        childrenHolder.remove(holder)
    }

    override fun getItemType(data: List<MyGameCareerItemBase>, position: Int): Int {
        // An out-of-range position gives -1 instead of throwing.
        return (data.getOrNull(position) as? MyGameCareerItemBase)?.viewType ?: -1
    }

    /**
     * Returns the cached pair. On a miss it returns null and starts a load, so providers draw a
     * default until updateAppInfo refreshes them.
     */
    fun onGetAppInfo(packageName: String): Pair<String?, Drawable?>? {
        return appInfoMap[packageName].also {
            if (it == null) {
                viewModel.loadAppInfoByPackageName(packageName)
            }
        }
    }

    fun onResume() {
        // 11 is the week time item view type
        (getItemProvider(11) as? MyGameCareerWeekTimeItemProvider)?.onResume()
    }

    fun updateAppInfo(
        appInfo: Pair<String, Pair<String?, Drawable?>>
    ) {
        // Caching before notifying matters: rebound rows call onGetAppInfo again and now get a hit
        // instead of starting another load.
        appInfoMap[appInfo.first] = appInfo.second
        childrenHolder.forEach {
            // A holder awaiting layout can report -1 here; getOrNull then yields null and that
            // holder is skipped.
            val position = it.bindingAdapterPosition
            (data.getOrNull(position) as? MyGameCareerItemBase)?.let { item ->
                when (val dataBean = item.data) {
                    is MyGameCareerInfo -> {
                        // Only rows of view type 4 or 5 whose package matches are fully rebound;
                        // other career info rows are left alone.
                        if (dataBean.packagename == appInfo.first &&
                            (item.viewType == 4 || item.viewType == 5)) {
                            notifyItemChanged(position)
                        }
                    }
                    is GameCareerWeekTimeResp -> {
                        // Week time rows are notified for any package, since one row can list
                        // several games; the package name goes as a payload so the provider can
                        // take a partial-bind path.
                        notifyItemChanged(position, appInfo.first)
                    }
                }
            }
        }
    }
}
