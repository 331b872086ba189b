/*
 * Shows a community component list in a single AssListRecyclerView and handles its clicks, gift
 * refresh and notice bubbles. initView has to run first because it creates the list and the
 * adapter; until then setData, showBubblePop and the visibility calls do nothing. Child clicks go
 * to itemChildClick. It scrolls for catalogue entries and jumps for banners. For KV items it opens
 * the welfare detail page or the item link, then asks for the red dot to be cleared. A gift
 * clicked while stock remains is held in pendingGiftBean and refreshBean until the lifecycle bound
 * by bindPageLifecycle resumes and refreshGiftCount fetches the count again.
 */
package com.hihonor.gamecenter.bu_base.community.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.CommunityBannerBean
import com.hihonor.gamecenter.base_net.bean.CommunityStrategyCatalogueBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionItemBean
import com.hihonor.gamecenter.base_net.i_community.CommunityReqImpl
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.utils.TimeManager
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_ui.view.AssListRecyclerView
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommunityAssReportHelper
import com.hihonor.gamecenter.bu_base.community.adapter.BaseCommunityAssemblyAdapter
import com.hihonor.gamecenter.bu_base.community.adapter.CommunityAssemblyAdapter
import com.hihonor.gamecenter.bu_base.community.adapter.CommunityRefreshBean
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.ext.init
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper.safeGo
import com.hihonor.gamecenter.com_utils.scope.appCoroutineScope
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.hnbubble.widget.HnBubbleStyle
import com.hihonor.uikit.phone.hnbubble.widget.HnBubblePop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 社区组件列表（游戏圈详情、攻略页）
 */
class CommunityAssView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by initView, so it is null until then; each initView call replaces it with a new
     * list.
     */
    var mAssRecyclerView: AssListRecyclerView? = null
        private set
    /**
     * The adapter returned by initView's factory; only a CommunityAssemblyAdapter also receives
     * onVisible, onInvisible and onDestroy.
     */
    var mAdapter: BaseCommunityAssemblyAdapter<BaseCommunityAssBean>? = null
        private set

    /**
     * Sent as the p_name route argument when a gift item opens the welfare detail page.
     */
    var packageName: String? = null
    /**
     * Serves as the forum for red-dot requests when the clicked row has no forumId of its own. It
     * is also the query for gift counts and the key of the stored bubble record.
     */
    var forumId: String? = null
    /**
     * Only attached to the list as a tag if it is set before initView runs.
     */
    var reportPageParamBean: ReportPageParamBean? = null

    private var pendingGiftBean: ResourcePositionItemBean? = null //当前点击的礼包item
    private var refreshBean: CommunityRefreshBean? = null //当前点击的礼包item的parentPos和childPos

    /**
     * Receives the parent position, child position and resource id, in the order named by
     * setOnKvRedGoneListener.
     */
    internal var onKvRedGoneListener: ((Int, Int, String) -> Unit)? = null

    /**
     * The default factory builds CommunityAssemblyAdapter(1) and runs init with it on the new
     * list; every call adds one more list view to this layout.
     */
    fun initView(
        createAdapter: AssListRecyclerView.() -> BaseCommunityAssemblyAdapter<BaseCommunityAssBean> = {
            CommunityAssemblyAdapter(1).also { init(context, it) }
        }
    ) {
        val rv = AssListRecyclerView(context)
        addView(rv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        mAssRecyclerView = rv
        // The exposure reports read the page fields from this tag.
        reportPageParamBean?.let { rv.setTag(R.id.tag_rv_target_report_page_info, it) }
        // The factory runs with the new list as its receiver, so it can attach its adapter there.
        val adapter = rv.createAdapter()
        mAdapter = adapter
        // Here pos is the row in the outer list, which itemChildClick treats as the parent
        // position.
        adapter.setOnItemChildClickListener { itemAdapter, view, pos ->
            itemChildClick(itemAdapter, view, pos)
        }
    }

    private fun itemChildClick(itemAdapter: BaseQuickAdapter<*, *>, view: View, parentPos: Int) {
        // The child index comes from the clicked view's tag; a missing tag finds no item.
        val childPos = (view.tag as? Int) ?: -1
        // An out-of-range parentPos gives null, which matches no branch below and ends at the
        // cast.
        val item = itemAdapter.getItemOrNull(parentPos)
        when (item) {
            // A catalogue entry brings its section into view; a banner opens what it links to.
            is CommunityStrategyCatalogueBean -> item.catalogues.getOrNull(childPos)?.let { mAssRecyclerView?.scrollToPosition(it.cataloguePosition) }
            is CommunityBannerBean -> item.banners?.getOrNull(childPos)?.let { CommunityAssHelper.communityBannerJump(it, ReportPageCode.COMMUNITY_STRATEGY) }
        }
        val data = item as? ResourcePositionBean ?: return
        GCLog.i(TAG, "itemChildClick(), parentPos=$parentPos  childPos=$childPos")
        // Within a resource row, only clicks on the KV item view lead to a jump or a red-dot
        // request.
        if (view.id != R.id.view_point_kv_item) return
        // A childPos of -1, or one past the end of the item list, finds nothing and ends here.
        val bean = data.resourcePositionItem?.getOrNull(childPos) ?: return
        if (bean.isGiftResource()) {
            // Without a login only the login flow starts; the user has to click again after
            // signing in.
            if (!GcAccountManager.isLoginHonorId()) {
                GcAccountManager.startLogin()
                return
            }
            //礼包
            GoRouterHelper.build("/bu_welfware/AppWelfareDetailActivity")
                .withString("p_name", packageName)
                .safeGo(ActivityManagerHelper.getCurrentActivity())
            // A gift with stock left returns here without a red-dot request. A gift with 0 or null
            // remaining falls through to requestDotGone like a regular entry.
            if ((bean.giftRemainCount ?: 0) > 0) {
                //记录礼包，页面恢复时刷新剩余数量
                pendingGiftBean = bean
                // Each new gift click replaces the previous pending one, so only the latest gift
                // is refreshed.
                refreshBean = CommunityRefreshBean(parentPos, childPos)
                return
            }
        } else {
            //常规入口
            CommunityAssHelper.communityItemJump(bean.linkUrl, bean.topicIdBase)
        }
        //请求消除红点
        requestDotGone(bean, data.forumId ?: forumId, parentPos, childPos)
    }

    /**
     * 请求消除红点
     */
    internal fun requestDotGone(bean: ResourcePositionItemBean?, forumId: String?, parentPos: Int, childPos: Int) {
        val id = bean?.id
        // No request is made unless the item shows a notice and both ids are non-empty.
        if (bean == null || !bean.isShowNotice() || id.isNullOrEmpty() || forumId.isNullOrEmpty()) {
            return
        }
        // Runs on the IO dispatcher through appCoroutineScope and hands the checked forum id and
        // item id, with both positions, to the other requestDotGone.
        appCoroutineScope().launch(Dispatchers.IO) {
            requestDotGone(forumId, id, bean, parentPos, childPos)
        }
    }

    /**
     * 观察生命周期，页面恢复时刷新礼包数量
     */
    fun bindPageLifecycle(owner: LifecycleOwner) {
        // Each call adds its own observer; a resume triggers a refresh, which does nothing when no
        // gift is pending.
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> refreshGiftCount()
                    // Removing the observer on destroy keeps the owner's lifecycle from holding on
                    // to this view.
                    Lifecycle.Event.ON_DESTROY -> owner.lifecycle.removeObserver(this)
                    else -> {}
                }
            }
        })
    }

    /**刷新礼包数量*/
    fun refreshGiftCount() {
        val bean = pendingGiftBean ?: return
        // The pending gift is taken and cleared before the request, so a later resume cannot send
        // it again, even if this request fails.
        pendingGiftBean = null
        // refreshBean is left as it is; without it, both positions fall back to -1.
        val parentPos = refreshBean?.parentPos ?: -1
        val childPos = refreshBean?.childPos ?: -1
        appCoroutineScope().launch(Dispatchers.IO) {
            try {
                // A null forumId is sent as an empty string.
                val resp = (CommunityReqImpl.getSingleton() as ICommunity).getGameCircleGiftCount(forumId.orEmpty())
                val data = resp?.data
                if (resp?.isSuccess() == true && !data.isNullOrEmpty()) {
                    // For example, data "7" gives 7; 0 is the fallback passed for text that
                    // parseInt cannot read.
                    val count = StringUtil.parseInt(data, 0)
                    // The bean is updated before the main-thread step, so later showBubblePop
                    // checks see the new count.
                    bean.giftRemainCount = count
                    withContext(Dispatchers.Main) {
                        CommunityAssViewRefreshGiftCount111(parentPos, this@CommunityAssView, childPos, count, bean)(this)
                    }
                }
            } catch (throwable: Throwable) {
                // Failures are only logged; the pending gift is already cleared, so it is not
                // retried.
                GCLog.e(TAG, "refreshGiftCount() onFailure, message:${throwable.message}")
            }
        }
    }

    fun setData(list: List<BaseCommunityAssBean>?) {
        mAdapter?.setList(list)
        // Without initView there is no list, so no exposure report is scheduled.
        val rv = mAssRecyclerView ?: return
        // The delay gives the new list time to lay out before exposure is measured.
        postDelayed({ CommunityAssReportHelper.reportScrollAssemblyExposure(rv) }, 500L)
    }

    fun setOnKvRedGoneListener(listener: (parentPos: Int, childPos: Int, resId: String) -> Unit) {
        // Replaces any listener set earlier.
        this.onKvRedGoneListener = listener
    }

    /**
     * Forwarded only when the adapter is a CommunityAssemblyAdapter; the same holds for
     * onInvisible and onDestroy.
     */
    fun onVisible() {
        (mAdapter as? CommunityAssemblyAdapter)?.onResume()
    }

    fun onInvisible() {
        (mAdapter as? CommunityAssemblyAdapter)?.onPause()
    }

    fun onDestroy() {
        (mAdapter as? CommunityAssemblyAdapter)?.onDestroy()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration?) {
        // Every row is rebound so it picks up the resources for the new configuration.
        super.onConfigurationChanged(newConfig)
        //配置变化时通知适配器刷新
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * 每次只弹一条，5s后消失：取第一个可见、带提示文案且未弹过的 KV 子项
     */
    fun showBubblePop(list: List<BaseCommunityAssBean>?) {
        // No bubble can show before initView.
        val adapter = mAdapter ?: return
        val key = forumId.orEmpty()
        // The stored record is a comma-joined id list; empty pieces, such as from a trailing
        // comma, are dropped.
        val shownIds = CommunityAssHelper.getBubbleRecordFromKey(key).split(",").filter { it.isNotEmpty() }
        list?.forEachIndexed { parentPos, bean ->
            if (bean !is ResourcePositionBean || bean.resourceType != 2) return@forEachIndexed
            // The visible page of this row's child list; null or a negative value means the row
            // has no shown page.
            val visiblePage = adapter.getChildRvVisiblePosition(parentPos) ?: return@forEachIndexed
            if (visiblePage <= -1) return@forEachIndexed
            val items = bean.resourcePositionItem ?: return@forEachIndexed
            val pageSize = CommunityAssHelper.getKVVisibleItemCount(items.size)
            if (pageSize <= 0) return@forEachIndexed
            // Worked example: with 10 items, a page size of 4 and visiblePage 2, start is 8, so
            // only children 8 and 9 are checked, and child 9 sits at index 1 on its page.
            val start = pageSize * visiblePage
            for (childPos in start until minOf(start + pageSize, items.size)) {
                val item = items[childPos]
                val id = item.id
                if (id.isNullOrEmpty() || item.noticeContent.isNullOrEmpty()) continue
                // Gift ids need stock left and are checked against
                // CommunityAssHelper.giftBubbleRecord; other ids are checked against this forum's
                // stored record.
                val usable = if (item.isGiftResource()) {
                    (item.giftRemainCount ?: 0) > 0 && !CommunityAssHelper.giftBubbleRecord.contains(id)
                } else {
                    !shownIds.contains(id)
                }
                if (usable) {
                    showBubble(adapter, parentPos, childPos - start, item, shownIds)
                    // The first usable item in list order ends the scan, even if showBubble then
                    // skips it for time or a missing anchor, so at most one bubble shows per call.
                    return
                }
            }
        }
    }

    private fun showBubble(
        adapter: BaseCommunityAssemblyAdapter<BaseCommunityAssBean>,
        parentPos: Int,
        indexInPage: Int,
        item: ResourcePositionItemBean,
        shownIds: List<String>
    ) {
        val currentTime = TimeManager.getSyncServerTimeMillis()
        // A missing bound never blocks the bubble.
        val startTime = StringUtil.parseLong(item.noticeStartTime, currentTime)
        val endTime = StringUtil.parseLong(item.noticeEndTime, currentTime)
        // For example, start 1000, end 2000 and current 2500 fall outside, so nothing shows; both
        // ends of the range count as inside.
        if (currentTime < startTime || currentTime > endTime) {
            GCLog.e(TAG, "showBubblePop() Out of time range, return")
            return
        }
        val id = item.id ?: return
        // The item is recorded before its anchor is found, so an item whose view is missing still
        // counts as shown.
        if (item.isGiftResource()) {
            CommunityAssHelper.giftBubbleRecord.add(id)
        } else {
            // The new id is appended to the ids read earlier; for example, a,b plus c is saved as
            // a,b,c.
            CommunityAssHelper.saveBubbleRecordToSp(forumId, (shownIds + id).joinToString(","))
        }
        // Looks up kv_layout in the child list's visible page; a null page index falls back to 0.
        val kvPage = adapter.getChildAdapter(parentPos)
            ?.getViewByPosition(adapter.getChildRvVisiblePosition(parentPos) ?: 0, R.id.kv_layout) as? android.view.ViewGroup
        // indexInPage picks the item's view inside that page; if the page or the child is missing,
        // no bubble is shown.
        val anchorView = kvPage?.getChildAt(indexInPage) ?: return
        val bubblePop = HnBubblePop(context, 258)
        bubblePop.setMessage(item.noticeContent)
        bubblePop.setAnchorView(anchorView)
        bubblePop.arrowDirection = HnBubbleStyle.ArrowDirection.BOTTOM
        // The bubble dismisses itself after 5000 ms.
        bubblePop.dismissDelay(5000)
        bubblePop.show()
    }

    /**
     * Targets the AOP invokers in this package call with the report point's arguments; the
     * report itself is sent by the aspect.
     */
    @AopKeep
    fun `reportStrategyGuideBannerClick$$3f0c58d1d71f238c65e07cbb14e11067$$AndroidAOP`(
        first_page_code: String?, current_page_code: String?, from_page_code: String?,
        forum_id: Long?, item_pos: Int?, res_id: String?, ass_pos: Int?, ass_type: Int?,
        ass_id: String?, link_url: String?,
    ) {
    }

    /**
     * Catalogue-click target, with the same parameters as the banner target.
     */
    @AopKeep
    fun `reportStrategyGuideCatalogueClick$$3f0c58d1d71f238c65e07cbb14e11067$$AndroidAOP`(
        first_page_code: String?, current_page_code: String?, from_page_code: String?,
        forum_id: Long?, item_pos: Int?, res_id: String?, ass_pos: Int?, ass_type: Int?,
        ass_id: String?, link_url: String?,
    ) {
    }

    /**
     * KV-click target; besides the shared page and item fields, it carries red_num and res_type.
     */
    @AopKeep
    fun `reportKVAssClick$$2e06f07603991931b075d647da4e33e5$$AndroidAOP`(
        first_page_code: String?, current_page_code: String?, forum_id: Long?, item_pos: Int?,
        res_id: String?, ass_id: String?, ass_pos: Int?, ass_type: Int?, red_num: Int?,
        from_page_code: String?, res_type: Int?,
    ) {
    }

    companion object {
        private const val TAG = "CommunityAssView"
    }
}

/**
 * 主线程清除红点（requestDotGone 成功后调用）
 */
internal suspend fun CoroutineScope.updateDotGoneUi(
    childItem: ResourcePositionItemBean,
    assView: CommunityAssView,
    parentPos: Int,
    childPos: Int
) = CommunityAssViewRequestDotGone111(childItem, assView, parentPos, childPos)(this)
