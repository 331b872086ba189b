/*
 * Renders the common services row of the mine page as a nested RecyclerView backed by
 * ServicesAdapter. onViewHolderCreated builds the adapter and picks a layout manager from locale
 * and column mode. Later binds, payload updates and width changes only ask the adapter to redraw,
 * through the two notify helpers. Those helpers check mIsDestroy, so refreshes posted before
 * onDestroy do nothing once it has run. The view and adapter fields hold whatever the most recent
 * onViewHolderCreated stored.
 */
package com.hihonor.gamecenter.module.mine.provider

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedOnTouchListener
import com.hihonor.gamecenter.bu_base.adapter.base.BaseDataBindingItemProvider
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.databinding.ItemProviderCommonServiceBinding
import com.hihonor.gamecenter.module.mine.ServicesAdapter
import com.hihonor.gamecenter.module.mine.bean.MinePageItemBase
import com.hihonor.gamecenter.module.mine.constant.MinePageItemType

class CommonServiceItemProvider : BaseDataBindingItemProvider<
        MinePageItemBase, ItemProviderCommonServiceBinding>(),
    View.OnLayoutChangeListener {
    /**
     * Its padding is set to zero in the non-Chinese branch of updateLayoutChange; the Chinese
     * branch does not touch it.
     */
    private var commonLayout: LinearLayout? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Set only by onDestroy and never reset, so once destroyed this provider stops issuing adapter
     * notifications.
     */
    private var mIsDestroy = false
    /**
     * Replaced on each onViewHolderCreated and nulled in onDestroy; every refresh path goes
     * through ?.let, so a null adapter means no refresh.
     */
    private var commonServiceAdapter: ServicesAdapter? = null

    override val itemViewType: Int get() {
        return MinePageItemType.ITEM_TYPE_COMMON_SERVICE
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_common_service
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        GCLog.d(TAG, "onViewHolderCreated")
        val isPhoneColumn = UIColumnHelper.isPhoneColumn()
        commonLayout = viewHolder.getView(R.id.common_layout)
        commonLayout?.setOnTouchListener(AssemblyPressedOnTouchListener())
        recyclerView = viewHolder.getView(R.id.rv_services)
        recyclerView?.let { recyclerView ->
            commonServiceAdapter = ServicesAdapter(isPhoneColumn, recyclerView) {
                val view = viewHolder.getView<View>(R.id.services_click_point)
                view.tag = it
                view.performClick()
            }
            // The layout manager is chosen before the adapter is attached below.
            updateLayoutChange(recyclerView)

            recyclerView.addOnLayoutChangeListener(this)
            recyclerView.adapter = commonServiceAdapter
        }
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Only a width change triggers a refresh: going from 0..720 to 0..1080 does, while a
        // height-only change, with right - left unchanged, does not.
        if (right - left != oldRight - oldLeft) {
            // Posting to the main looper runs the refresh after the current layout pass instead of
            // inside it.
            Handler(Looper.getMainLooper()).post {
                GCLog.d(
                    TAG,
                    "onLayoutChange commonServiceAdapter.size = ${commonServiceAdapter?.itemCount}"
                )
                commonServiceAdapter?.let { notifyDatasetChanged(it) }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(
        holder: BaseViewHolder,
        binding: ItemProviderCommonServiceBinding,
        item: MinePageItemBase
    ) {
        GCLog.d(TAG, "CommonServiceItemProvider convert commonServiceAdapter.size = ${commonServiceAdapter?.itemCount}")
        // Every bind posts a full refresh of the inner list; item is not read, since the adapter
        // holds its own data.
        val updateRunnable = Runnable {
            commonServiceAdapter?.let { notifyDatasetChanged(it) }
        }
        binding.rvServices.post(updateRunnable)
    }

    override fun convert(
        holder: BaseViewHolder,
        binding: ItemProviderCommonServiceBinding,
        item: MinePageItemBase,
        payloads: List<Any>
    ) {
        super.convert(holder, binding, item, payloads)
        GCLog.d(TAG, "convert payloads")
        if (payloads.isNotEmpty()) {
            // The first payload must itself be a list [func, appId]; any other shape, a non-Int
            // entry, or an appId that findPosition cannot resolve ends the method here. For
            // example, payloads = [[1, 42]] with app 42 at position 3 refreshes only item 3.
            val list: List<Any?> = payloads[0] as? List<Any?> ?: return
            val func = (list.getOrNull(0) as? Int) ?: return
            val appId = (list.getOrNull(1) as? Int) ?: return
            val index = commonServiceAdapter?.findPosition(appId) ?: return
            // func 2 refreshes the whole list but still needs appId to resolve; any other func
            // value does nothing.
            when (func) {
                // refresh a single item's content
                1 -> {
                    GCLog.d(TAG, "convert payloads notifyItemChanged REFRESH_ITEM_CONTENT index = $index" +
                                " commonServiceAdapter.size = ${commonServiceAdapter?.itemCount}" )
                    commonServiceAdapter?.let { notifyItemChanged(it, index) }
                }
                // refresh the whole list
                2 -> {
                    GCLog.d(TAG, "convert payloads notifyDataSetChanged REFRESH_SHOW commonServiceAdapter.size = ${commonServiceAdapter?.itemCount}" )
                    commonServiceAdapter?.let { notifyDatasetChanged(it) }
                }
                else -> {}
            }
        }
    }

    /**
     * Both helpers target the adapter's own recyclerView through RecyclerViewHelper and return
     * early once mIsDestroy is set.
     */
    private fun notifyDatasetChanged(adapter: ServicesAdapter) {
        if (mIsDestroy) {
            return
        }
        RecyclerViewHelper.notifyDatasetChangedSafely(
            adapter.recyclerView,
            adapter
        )
    }

    private fun notifyItemChanged(adapter: ServicesAdapter, index: Int) {
        if (mIsDestroy) {
            return
        }
        RecyclerViewHelper.notifyItemChanged(
            adapter.recyclerView,
            adapter,
            index
        )
    }

    /**
     * Re-applies column mode and the layout manager to the most recently created list.
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        GCLog.d(TAG, "onConfigurationChanged")
        recyclerView?.let { updateLayoutChange(it) }
    }

    /**
     * For a zh locale, phone column mode gives a 4-column vertical grid and other widths a single
     * horizontal row; every other language gets a vertical list and zero padding on commonLayout.
     * The adapter's isPhoneColumn is updated first in all cases.
     */
    private fun updateLayoutChange(recyclerView: RecyclerView) {
        val isPhoneColumn: Boolean = UIColumnHelper.isPhoneColumn()
        val language = LanguageHelper.getSysPreferredLocale().language

        // Only the language code is checked, so zh with any region or script counts as Chinese.
        val isChinese = language.startsWith("zh")
        GCLog.d(TAG, "updateLayoutChange isPhoneColumn = $isPhoneColumn")
        commonServiceAdapter?.isPhoneColumn = isPhoneColumn
        if (isChinese) {
            if (!isPhoneColumn) {
                recyclerView.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            } else {
                recyclerView.layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
            }
        } else {
            try {
                commonLayout?.setPadding(0,0,0,0)
                recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }catch (e :Throwable){
                GCLog.e(TAG,"not chinese layout has something wrong, errMsg=${e.message}")
            }
        }
    }

    /**
     * The flag is set first, so runnables already posted to the handler or the list skip their
     * notify; then the adapter is released and detached from the list.
     */
    fun onDestroy() {
        mIsDestroy = true
        commonServiceAdapter?.onDestroy()
        recyclerView?.adapter = null
        commonServiceAdapter = null
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // View ignores adding a listener it already holds, so this re-add after a detach does not
        // stack with the one from onViewHolderCreated.
        recyclerView?.addOnLayoutChangeListener(this)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Removes the listener added in onViewHolderCreated or onViewAttachedToWindow.
        recyclerView?.removeOnLayoutChangeListener(this)
    }

    companion object {
        const val TAG = "CommonServiceItemProvider"
    }
}
