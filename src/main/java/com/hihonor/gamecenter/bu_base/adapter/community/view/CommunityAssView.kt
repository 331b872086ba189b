/*
 * Shows a community resource-position block as a non-scrolling list and handles taps on its
 * key-visual tiles and on its switch button. A tap on a tile first reports the click. It then
 * either opens a gift detail page (only after login) or follows the tile's link, and asks the
 * server to clear the tile's red dot. When a gift with stock left is opened, the item and its
 * positions are kept. The next ON_RESUME seen through observeLifecycle fetches the new remaining
 * count, redraws that tile, and clears its dot once the count reaches zero. The switch button
 * shows one notice bubble for a visible tile not shown before; shown ids are stored through
 * CommunityAssHelper.
 */
package com.hihonor.gamecenter.bu_base.adapter.community.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionItemBean
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.core.NetRequestType
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.utils.TimeManager
import com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint
import com.hihonor.gamecenter.base_report.aop.aspect.VarReportAspect
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.boot.export.AccountManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.community.adapter.CommunityAssemblyAdapter
import com.hihonor.gamecenter.bu_base.adapter.community.adapter.CommunityRefreshBean
import com.hihonor.gamecenter.bu_base.adapter.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommunityAssReportHelper
import com.hihonor.gamecenter.bu_base.ext.initRecyclerView
import com.hihonor.gamecenter.bu_base.router.ARouterHelper
import com.hihonor.gamecenter.com_utils.scope.appCoroutineScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.hnbubble.widget.HnBubbleStyle
import com.hihonor.uikit.phone.hnbubble.widget.HnBubblePop
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * JvmOverloads also creates a (context, attrs) constructor, the one used when the view is inflated
 * from XML; defStyleAttr then defaults to 0.
 */
class CommunityAssView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Built in code rather than inflated, and public so hosts can reach it; init adds it with full
     * width and WRAP_CONTENT height.
     */
    val recyclerView: HwRecyclerView = HwRecyclerView(getContext())
    /**
     * Assigned once in init before any listener is attached; every later use goes through a
     * null-safe call.
     */
    private var adapter: CommunityAssemblyAdapter? = null

    /**
     * Passed as the "p_name" extra when the gift detail page is opened.
     */
    var pageName: String? = null
    /**
     * Used to clear red dots, to fetch gift counts (an empty string is sent when null) and as the
     * key for the shown notice ids.
     */
    var forumId: String? = null

    /**
     * Set only when a gift with more than zero remaining is opened; refreshGiftCount takes it and
     * resets it to null, so each opening gives at most one refresh.
     */
    private var pendingGiftBean: ResourcePositionItemBean? = null //当前点击的礼包item
    /**
     * Unlike pendingGiftBean this is not reset by refreshGiftCount, so it keeps the positions of
     * the last gift opened.
     */
    var refreshBean: CommunityRefreshBean? = null //当前点击的礼包item的parentPos和childPos
        private set

    companion object {
        const val DEFAULT_FLAGS: Int = 0
        private const val TAG = "CommunityAssView"

        /**
         * Built once when the companion is initialized and reused for every call to
         * reportCircleDetailsKVClick.
         */
        private val reportStaticPart: JoinPoint.StaticPart
        private fun ajc_preClinitIfNeed(): JoinPoint.StaticPart {
            val factory = Factory("CommunityAssView.kt", CommunityAssView::class.java)
            // The parameter names here are listed in the same order as the argument array built in
            // reportCircleDetailsKVClick, so the aspect sees each value under its name.
            return factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11",
                    "reportCircleDetailsKVClick",
                    "com.hihonor.gamecenter.bu_base.adapter.community.view.CommunityAssView",
                    "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.Integer",
                    "first_page_code:current_page_code:from_page_code:item_pos:from_ass_id:res_id:red_num",
                    "",
                    "void"
                ),
                498
            )
        }

        /**
         * Runs at class load, so the static part exists before any instance can report.
         */
        init {
            reportStaticPart = ajc_preClinitIfNeed()
        }
    }

    /**
     * The method only builds a join point and hands it to VarReportAspect; the event id sits in
     * the annotation.
     */
    @VarReportPoint(eventId = "8810750903")
    fun reportCircleDetailsKVClick(
        first_page_code: String?,
        current_page_code: String?,
        from_page_code: String?,
        item_pos: String?,
        from_ass_id: String?,
        res_id: String?,
        red_num: Int?
    ) {
        // This view is passed as both this and target, with the seven arguments in declared order.
        val joinPoint: JoinPoint = Factory.makeJP(
            reportStaticPart,
            this,
            this,
            arrayOf<Any?>(
                first_page_code,
                current_page_code,
                from_page_code,
                item_pos,
                from_ass_id,
                res_id,
                red_num
            )
        )
        // The report itself is made inside VarReportAspect; nothing else happens in this method.
        VarReportAspect.aspectOf().report(joinPoint)
    }

    init {
        addView(
            recyclerView, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        )

        // Created before the RecyclerView setup below, because initRecyclerView receives it.
        adapter = CommunityAssemblyAdapter(1)
        recyclerView.setHasFixedSize(true)
        recyclerView.let { rv ->
            getContext()?.let { ctx ->
                val linearLayoutManager = WrapLinearLayoutManager(getContext())
                // Scrolling is off on the layout manager, so this list does not scroll on its own
                // and takes its height from WRAP_CONTENT.
                linearLayoutManager.setScrollEnabled(false)
                rv.initRecyclerView(ctx, adapter, linearLayoutManager)
            }
        }
        adapter?.H { _, _, _ -> }
        // Child clicks from every row end up in itemChildClick, with the row index as pos.
        adapter?.setOnItemChildClickListener { itemAdapter, view, pos ->
            itemChildClick(itemAdapter, view, pos)
        }
    }

    /**
     * parentPos is the outer row; the tile index comes from the clicked view's tag and is -1 when
     * the tag is not an Int.
     */
    private fun itemChildClick(itemAdapter: BaseQuickAdapter<*, *>, view: View, parentPos: Int) {
        val childPos = (view.tag as? Int) ?: -1
        val data = itemAdapter.getItemOrNull(parentPos)
        GCLog.i(TAG, "itemChildClick(), parentPos=$parentPos  childPos=$childPos")
        when (view.id) {
            R.id.view_point_kv_item -> {
                if (data is ResourcePositionBean) {
                    // getOrNull returns null for an out-of-range childPos such as -1, which skips
                    // the whole tile branch.
                    val item = data.resourcePositionItem?.getOrNull(childPos)
                    val forumId = data.forumId
                    item?.let { bean ->
                        GCLog.i(TAG, "kvJumpPage(), parentPos=$parentPos  childPos=$childPos isGiftResource=${bean.isGiftResource()}")

                        //上报
                        val arg = ReportArgsHelper
                        // The click is reported before the login check, so it is sent even when
                        // the user is only sent to log in.
                        reportCircleDetailsKVClick(
                            arg.firstPageCode,
                            ReportPageCode.COMM_CIRCLE_DETAIL.code,
                            arg.fromPageCode,
                            childPos.toString(),
                            arg.fromAssId,
                            bean.id,
                            bean.giftRemainCount
                        )
                        if (bean.isGiftResource()) {
                            // Without login the user is sent to login and the method returns: no
                            // page opens and the dot stays, so a second tap is needed after
                            // logging in.
                            if (!AccountManager.isLogin()) {
                                AccountManager.login()
                                return@itemChildClick
                            } else {
                                //礼包
                                ARouterHelper.build("/bu_welfware/AppWelfareDetailActivity")
                                    .withString("p_name", pageName).navigation()
                                // A null count counts as 0. Example: giftRemainCount 3 keeps the
                                // item and returns, leaving the dot for refreshGiftCount. A count
                                // of 0 falls through to requestDotGone at once.
                                val isGiftUsableCount =
                                    (bean.giftRemainCount ?: 0) > 0 //还剩余可以领取数量
                                if (isGiftUsableCount) {
                                    //记录礼包，页面恢复时刷新剩余数量
                                    pendingGiftBean = bean
                                    refreshBean = CommunityRefreshBean(parentPos, childPos)
                                    return@itemChildClick
                                }
                            }
                        } else {
                            //常规入口
                            CommunityAssHelper.jumpLink(bean.linkUrl, bean.topicIdBase)
                        }
                        //请求消除红点
                        requestDotGone(bean, forumId, parentPos, childPos)
                    }
                }
            }

            // Here childPos is taken from the switch button's own tag.
            R.id.view_point_kv_switch -> {
                //切换按钮，触发消息弹窗
                showBubblePop2(adapter?.data)

                // The child list of this row is looked up so that the tile at childPos can be
                // reported as exposed.
                val childRv = adapter?.getViewByPosition(
                    parentPos, R.id.recycler_view_child
                )
                if (childRv is RecyclerView) {
                    CommunityAssReportHelper.reportChildExposure(
                        childRv,
                        parentPos,
                        childPos,
                        intArrayOf(childPos)
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * 请求消除红点
     * */
    private fun requestDotGone(
        bean: ResourcePositionItemBean?,
        forumId: String?,
        parentPos: Int,
        childPos: Int
    ) {
        // Network is used only for tiles that show a notice and have both a non-empty id and a
        // non-empty forumId.
        if (bean == null) {
            return
        }
        val id: String? = bean.id
        if (!bean.isShowNotice() || id.isNullOrEmpty() || forumId.isNullOrEmpty()) {
            return
        }
        // Runs in the app-wide scope, so it is not cancelled when this view goes away.
        appCoroutineScope().launch(
            Dispatchers.b(),
            block = {
                kotlin.runCatching {
                    val ts = NetRequestFactory<ICommunity>().create(NetRequestType.COMMUNITY)
                    val response = ts.clearRedDot(forumId, id)
                    // Only a successful response changes state; otherwise the dot stays and a
                    // later click tries again.
                    if (response.isSuccess) {
                        withContext(Dispatchers.Main) {
                            // The flag change and the listener call both run on the main thread;
                            // the listener gets the tile's row and index.
                            bean.showNotice = 0
                            onKvRedGoneListener?.invoke(parentPos, childPos)
                        }
                    }
                }.onFailure {
                    // Any exception, from the network or from parsing, is only logged and never
                    // reaches the caller.
                    GCLog.i(TAG, "requestDotGone() onFailure, message:${it.message}")
                }
            }
        )
    }

    /**
     * 观察生命周期 然后触发相应事件
     * */
    fun observeLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // Called on every resume; it returns at once unless a gift with stock was
                        // opened.
                        refreshGiftCount()
                    }

                    // The observer removes itself on destroy, so the lifecycle stops holding this
                    // view.
                    Lifecycle.Event.ON_DESTROY -> owner.lifecycle.removeObserver(this)
                    else -> {}
                }
            }
        })
    }

    /**
     * 触发曝光埋点逻辑
     * */
    fun reportKvExposure() {
        // Lets hosts trigger exposure reporting again, for example after the page becomes visible.
        CommunityAssReportHelper.reportExposure(recyclerView)
    }

    /**刷新礼包数量*/
    fun refreshGiftCount() {
        val bean = pendingGiftBean
        //礼包刷新
        if (bean == null || !bean.isGiftResource()) {
            return
        }
        // Cleared before the request, so another resume during the request does not send a second
        // one; a failed request is not retried.
        pendingGiftBean = null
        appCoroutineScope().launch(
            Dispatchers.b(),
            block = {
                kotlin.runCatching {
                    val ts = NetRequestFactory<ICommunity>().create(NetRequestType.COMMUNITY)
                    val response = ts.getGiftRemainCount(forumId ?: "")
                    if (response.isSuccess && !response.data.isNullOrEmpty()) {
                        // Only numeric data is used; parseInt falls back to 0.
                        if (StringUtil.isNumber(response.data)) {
                            val count: Int = StringUtil.parseInt(response.data, 0)
                            bean.giftRemainCount = count
                            //有parentPos和childPos，刷新对应位置child的kv区
                            val parentPos = refreshBean?.parentPos ?: -1
                            val childPos = refreshBean?.childPos ?: -1
                            withContext(Dispatchers.Main) {
                                // Checked on the main thread against the current list size, since
                                // the list may have been replaced while the request ran.
                                if (parentPos == -1 ||
                                    parentPos >= (adapter?.data?.size ?: 0)
                                ) {
                                    return@withContext
                                }
                                val child = adapter?.getChildAdapter(parentPos) ?: return@withContext
                                val parentCount =
                                    (adapter?.data?.getOrNull(parentPos) as? ResourcePositionBean)?.resourcePositionItem?.size
                                        ?: 0

                                // Tiles are grouped into child rows of maxSpan each. Example: if
                                // getSpanCount returns 4, childPos 5 sits in child row 1.
                                val maxSpan = CommunityAssHelper.getSpanCount(parentCount)
                                val kvIndex = childPos / maxSpan
                                GCLog.i(
                                    TAG,
                                    "refreshGiftCount() notifyItemChanged,parentPos=$parentPos kvViewIndex=$kvIndex count=$count"
                                )
                                // RecyclerView passes this payload to the child adapter's bind for
                                // row kvIndex instead of doing a plain full rebind.
                                child.notifyItemChanged(
                                    kvIndex,
                                    "REFRESH_GIFT_COUNT"
                                )

                                //可以领取的礼包从有到无，需要隐藏小红点
                                if (count <= 0) {
                                    requestDotGone(bean, forumId, parentPos, childPos)
                                }
                            }
                        }
                    }
                }.onFailure {
                    GCLog.i(TAG, "kvJumpPage() onFailure, message:${it.message}")
                }
            }
        )
    }

    /**
     * Replaces the whole list; exposure is reported 500 ms later through the captured
     * recyclerView.
     */
    fun setData(list: MutableList<BaseCommunityAssBean>?) {
        adapter?.setList(list)
        val rv = recyclerView
        postDelayed(
            { CommunityAssReportHelper.reportExposure(rv) }, 500L
        )
    }

    /**
     * Set by the host; called on the main thread after a dot is cleared on the server.
     */
    private var onKvRedGoneListener: ((Int, Int) -> Unit)? = null

    fun setOnKvRedGoneListener(listener: (parentPos: Int, childPos: Int) -> Unit) {
        this.onKvRedGoneListener = listener
    }

    /**
     * Every row is rebound after a configuration change such as a rotation.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        //配置变化时通知适配器刷新
        adapter?.notifyDataSetChanged()
    }

    //每次只弹一条，5s后消失
    fun showBubblePop2(list: MutableList<BaseCommunityAssBean>?) {
        // Returns without a bubble for an empty list, for a tile outside its time window, or when
        // the anchor view cannot be found.
        GCLog.i(TAG, "showBubblePop() start")
        if (list.isNullOrEmpty()) {
            return
        }
        // Ids of regular tiles already shown for this forum, stored as one comma-separated string.
        val seedId = CommunityAssHelper.getShownNoticeIds(forumId ?: "")
        val seedList = if (seedId.isNotEmpty()) {
            var array = seedId.split(",").toTypedArray()
            array.toMutableList()
        } else {
            mutableListOf()
        }
        var findItem: ResourcePositionItemBean? = null
        var tempParentIndex: Int = -1
        var tempChildIndex: Int = -1
        var tempChildCount: Int = 0

        // Scans the rows in order and stops at the first one that has a usable tile.
        for (i in list.indices) {
            val bean = list.getOrNull(i)
            if (bean !is ResourcePositionBean) {
                continue
            }
            // Only rows with resourceType 2 are searched. Rows whose child list is not laid out,
            // or has no visible-index tag, are skipped.
            if (bean.resourceType == 2) {
                val visibleChild = adapter?.getViewByPosition(i, R.id.recycler_view_child)
                //rv当前显示位置
                val rvVisiblePos =
                    ((visibleChild as? RecyclerView)?.getTag(R.id.child_rv_visible_index) as? Int) ?: continue
                if (rvVisiblePos <= -1) continue
                val childCnt = bean.resourcePositionItem?.size ?: 0
                for (j in 0 until childCnt) {
                    val childItem = bean.resourcePositionItem?.getOrNull(j) ?: continue
                    tempParentIndex = i
                    tempChildIndex = j
                    tempChildCount = childCnt
                    // The child list shows one row of span tiles at a time. Example: span 4 and
                    // visible index 2 give tiles 8 to 11.
                    val visibleStartPos = CommunityAssHelper.getSpanCount(childCnt) * rvVisiblePos
                    val visibleEndPos =
                        visibleStartPos + CommunityAssHelper.getSpanCount(childCnt) - 1
                    GCLog.i(
                        TAG,
                        "showBubblePop() rvVisiblePos=$rvVisiblePos visibleStartPos=$visibleStartPos visibleEndPos=$visibleEndPos tempChildIndex=$tempChildIndex"
                    )
                    if (tempChildIndex in visibleStartPos..visibleEndPos) {
                        if (childItem.isGiftResource()) {
                            val giftId = childItem.id
                            // A gift needs an id, a count above zero, notice text, and an id not
                            // yet in the shown-gift list.
                            val usableGift =
                                giftId != null &&
                                        childItem.isGiftResource() &&
                                        (childItem.giftRemainCount ?: 0) > 0 &&
                                        (!childItem.noticeContent.isNullOrEmpty()) &&
                                        CommunityAssHelper.getShownGiftIds().indexOf(
                                            giftId
                                        ) == -1
                            if (usableGift) {
                                findItem = childItem
                                break
                            }
                        } else {
                            //常规入口
                            val id = childItem.id
                            // A regular tile needs notice text, a non-empty id, and an id not in
                            // this forum's stored list.
                            val usableId = seedList.indexOf(id) == -1
                            val usableContent = !childItem.noticeContent.isNullOrEmpty()
                            if (usableContent && !id.isNullOrEmpty() && usableId) {
                                findItem = childItem
                                break
                            }
                        }
                    }
                }
            }

            if (findItem == null) {
                continue
            } else {
                break
            }
        }

        // tempParentIndex is set for every tile scanned, so findItem alone shows whether a match
        // was found.
        if (findItem == null || tempParentIndex < 0) return

        GCLog.i(
            TAG,
            "showBubblePop() find show item, parentIndex=$tempParentIndex childIndex=$tempChildIndex "
        )
        // An unparseable start or end time falls back to now, so a missing value does not rule the
        // tile out.
        val currentTime: Long = TimeManager.getCurrentTime()
        val startTime: Long = StringUtil.parseLong(findItem.noticeStartTime, currentTime)
        val endTime: Long = StringUtil.parseLong(findItem.noticeEndTime, currentTime)
        if (currentTime < startTime || currentTime > endTime) {
            GCLog.e(
                TAG,
                "showBubblePop() Out of time range, return"
            )
            return
        }

        // The id is recorded as shown before the anchor lookup, so it counts as shown even if a
        // later step returns early.
        val id = findItem.id
        if (id != null) {
            if (findItem.isGiftResource()) {
                CommunityAssHelper.getShownGiftIds().add(id)
            } else {
                // Appends the new id to this forum's stored list, for example "a,b" becomes
                // "a,b,c".
                val seedStr = if (seedId.isNotEmpty()) {
                    "$seedId,$id"
                } else {
                    id
                }
                CommunityAssHelper.saveShownNoticeIds(forumId ?: "", seedStr)
            }
        }

        val targetAdapter = adapter?.getChildAdapter(tempParentIndex) ?: return
        val parentCount = tempChildCount

        // Splits the tile index into child row and column. Example: span 4 and index 6 give row 1,
        // column 2.
        val caculateKvViewIndex =
            tempChildIndex / CommunityAssHelper.getSpanCount(parentCount)
        val calculateIndex =
            tempChildIndex % CommunityAssHelper.getSpanCount(parentCount)

        val targetKvLayout =
            targetAdapter.getViewByPosition(
                caculateKvViewIndex,
                R.id.kv_layout
            )

        // kv_layout must be a ViewGroup whose children are the tiles in index order, so the column
        // picks the anchor.
        if (targetKvLayout == null || targetKvLayout !is ViewGroup) {
            return
        }

        val anchorView = targetKvLayout.getChildAt(calculateIndex) ?: return

        val layout: View =
            LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_bubble_pup,
                null
            )
        // The inflated root must be an HnBubblePop, or this cast throws.
        val bubblePop: HnBubblePop = layout as HnBubblePop
        val contentView = bubblePop.findViewById<TextView?>(R.id.content_view)
        contentView?.text = findItem.noticeContent ?: ""

        bubblePop.setWindowBlurEnable(true)

        // The vertical offset comes from a dimension resource, so it scales with screen density.
        val bubbleOffsetY = AppContext.context.resources.getDimensionPixelOffset(
            R.dimen.magic_dimens_element_horizontal_middle_2
        )
        bubblePop.setBubbleOffsetY(bubbleOffsetY)
        bubblePop.setAnchorView(anchorView)
        bubblePop.setArrowDirection(HnBubbleStyle.ArrowDirection.BOTTOM)
        bubblePop.dismissDelay(5000)
        bubblePop.show()
    }
}
