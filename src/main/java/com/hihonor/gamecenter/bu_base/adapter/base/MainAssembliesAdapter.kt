/*
 * Base multi-type adapter for AssemblyInfoBean rows, with load-more support, that passes host
 * events (a configuration change, resume and pause, and a visibility refresh) to the item
 * providers registered for specific view types. Each method fetches a provider by its integer type
 * and narrows it with as?. It calls the provider only when that succeeds, so a type with no
 * provider, or a provider of another class, is skipped without error. The class holds no state of
 * its own, and which providers exist depends on what a subclass registers.
 */
package com.hihonor.gamecenter.bu_base.adapter.base

import android.content.res.Configuration
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.BannerItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.MallBannerItemProvider

/**
 * Declared open so a subclass can register the providers in its own initializer and extend
 * onConfigurationChanged; LoadMoreModule is named here and again by the subclass.
 */
open class MainAssembliesAdapter : BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>(), LoadMoreModule {

    /**
     * Does nothing unless the type has a BaseParentItemProvider with an adapter attached. It
     * looks up the first view with id recycler_view_child under that adapter's RecyclerView and
     * fully rebinds it.
     */
    fun refreshChildAdapter(type:Int){
        // The lookup is nullable and chained with ?., so an unregistered type ends the call with
        // nothing rebound.
        getItemProvider(type)?.let {
            if (it is BaseParentItemProvider<*>){
                it.adapter?.let { itemAdapter ->
                    itemAdapter.recyclerView.findViewById<RecyclerView>(R.id.recycler_view_child)?.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Only the type 11 banner reacts here; an override should call super to keep that.
     */
    open fun onConfigurationChanged(configuration: Configuration){
        (getItemProvider(11) as? BannerItemProvider)?.onConfigurationChanged(configuration)
    }

    /**
     * Each of the three lookups stands alone, so a missing banner does not stop the others from
     * resuming; pauseBanners mirrors this list.
     */
    fun resumeBanners(){
        (getItemProvider(11) as? BannerItemProvider)?.resume()
        (getItemProvider(81) as? MallBannerItemProvider)?.resume()
        (getItemProvider(92) as? MallBannerItemProvider)?.resume()
    }

    fun pauseBanners(){
        (getItemProvider(11) as? BannerItemProvider)?.pause()
        (getItemProvider(81) as? MallBannerItemProvider)?.pause()
        (getItemProvider(92) as? MallBannerItemProvider)?.pause()
    }

    /**
     * For 11 and 81, refresh runs before onVisible. The generic argument is erased, so these casts
     * check only for BaseParentItemProvider.
     */
    fun refreshProviders(){
        (getItemProvider(11) as? BannerItemProvider)?.refresh()
        (getItemProvider(11) as? BannerItemProvider)?.onVisible()
        (getItemProvider(81) as? MallBannerItemProvider)?.refresh()
        (getItemProvider(81) as? MallBannerItemProvider)?.onVisible()

        (getItemProvider(33) as? BaseParentItemProvider<AssemblyInfoBean>)?.onVisible()
        (getItemProvider(31) as? BaseParentItemProvider<AssemblyInfoBean>)?.onVisible()
        (getItemProvider(10) as? BaseParentItemProvider<AssemblyInfoBean>)?.onVisible()

        (getItemProvider(23) as? BaseParentItemProvider<AssemblyInfoBean>)?.onVisible()
        (getItemProvider(21) as? BaseParentItemProvider<AssemblyInfoBean>)?.onVisible()
        (getItemProvider(22) as? BaseParentItemProvider<AssemblyInfoBean>)?.onVisible()

        (getItemProvider(34) as? BaseParentItemProvider<AssemblyInfoBean>)?.onVisible()
        (getItemProvider(36) as? BaseParentItemProvider<AssemblyInfoBean>)?.onVisible()
        (getItemProvider(35) as? BaseParentItemProvider<AssemblyInfoBean>)?.onVisible()
        (getItemProvider(37) as? BaseParentItemProvider<AssemblyInfoBean>)?.onVisible()
        (getItemProvider(38) as? BaseParentItemProvider<AssemblyInfoBean>)?.onVisible()

        (getItemProvider(79) as? BaseParentItemProvider<AssemblyInfoBean>)?.onVisible()
        (getItemProvider(26) as? BaseParentItemProvider<AssemblyInfoBean>)?.onVisible()
        (getItemProvider(5) as? BaseParentItemProvider<AssemblyInfoBean>)?.onVisible()

        (getItemProvider(48) as? BaseParentItemProvider<AssemblyInfoBean>)?.onVisible()
        (getItemProvider(49) as? BaseParentItemProvider<AssemblyInfoBean>)?.onVisible()

        (getItemProvider(92) as? BaseParentItemProvider<AssemblyInfoBean>)?.onVisible()
    }
}
