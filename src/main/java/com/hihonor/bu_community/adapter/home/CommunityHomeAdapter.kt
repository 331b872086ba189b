/*
 * Drives a multi-type RecyclerView home feed whose rows are title bars, a banner carousel, two
 * horizontal strips (speed gate and forum), hot-post cards, an expand/fold toggle and a search
 * bar. onItemViewHolderCreated wires each holder's nested horizontal list or the single shared
 * banner adapter once, and convert then rebinds row content by item type on every bind. Exposure
 * reporting runs alongside binding: inner scroll listeners, banner page changes and
 * reportAssListExposureList all feed the report* methods. Those methods skip ids already recorded
 * in the alreadyReport* collections until alreadyReportListClear empties them. onVisible and
 * onInvisible gate banner page-change reporting, and onConfigurationChanged recomputes strip
 * spacing and rebinds everything.
 */
package com.hihonor.bu_community.adapter.home

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.bu_community.report.XCommReportManager
import com.hihonor.bu_community.util.CommunityPageHelper
import com.hihonor.gamecenter.base_net.bean.Banner
import com.hihonor.gamecenter.base_net.bean.BannerImageBean
import com.hihonor.gamecenter.base_net.bean.ClubHomePageBean
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.layout.PullToLeftViewGroupLayout
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.bu_base.adapter.HomeChildBannerAdapter
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.decoration.ComHorizontalDecoration
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import unnamed.setPressedTouchListener
import java.util.WeakHashMap

/**
 * 社区首页
 */
public class CommunityHomeAdapter : BaseMultiItemQuickAdapter<ClubHomePageBean, BaseViewHolder>() {

    /**
     * Row-type ids returned by ClubHomePageBean.itemType; each one is mapped to a layout in init
     * and to a branch in convert and getAssPos.
     */
    public companion object {
        // 默认
        public const val ITEM_TYPE_DEFAULT: Int = -1

        // 标题栏
        public const val ITEM_TYPE_TITLE: Int = 0

        // 轮播图
        public const val ITEM_TYPE_BANNER: Int = 1

        /**
         * Row type for the horizontal speed gate strip; it shares its layout with ITEM_TYPE_FORUM,
         * but onItemViewHolderCreated gives it a HomeChildSpeedGateAdapter instead of a
         * HomeChildForumAdapter.
         */
        public const val ITEM_TYPE_SPEED_GATE: Int = 2

        // 热帖列表
        public const val ITEM_TYPE_HOT_POST: Int = 3

        // 全部板块
        public const val ITEM_TYPE_FORUM: Int = 4

        // 点击展开
        public const val ITEM_TYPE_EXPANDED: Int = 5

        // 搜索
        public const val ITEM_TYPE_SEARCH: Int = 6

        /**
         * Forum-strip size threshold: a strip with fewer forums than this gets no loading view for
         * the pull-to-left gesture in convert.
         */
        public const val ITEM_PULL_MORE_NUMBER_LIMIT: Int = 12
    }

    private val margins = SizeHelper.dp2px(24.0f)
    private val spacing = SizeHelper.dp2px(8.0f)
    private var hotItemHeight: Int = 0
    /**
     * Remembers the scroll listener last attached to each inner strip RecyclerView so a rebind can
     * swap it out; weak keys let recycled views be collected without manual cleanup.
     */
    private val innerScrollListeners: WeakHashMap<RecyclerView, RecyclerView.OnScrollListener> =
        WeakHashMap()

    // ----------------Banner--------------start
    public var bannerView: RecyclerView? = null
    /**
     * One banner adapter is shared across binds and created lazily by initBanner; it is null until
     * the first banner holder is created.
     */
    public var bannerAdapter: HomeChildBannerAdapter? = null
    /**
     * A single decoration instance is added to every speed gate and forum strip, so setDecoration
     * in init or onConfigurationChanged changes the spacing of all of them at once.
     */
    private val itemDecoration =
        ComHorizontalDecoration()

    /**
     * Receives banner taps after initBanner has stored the tapped position in the report parameter
     * holders.
     */
    public var onHomeClickListener: OnHomeClickListener? = null

    /**
     * Callback implemented by the host to react to a banner tap.
     */
    public interface OnHomeClickListener {
        /**
         * position is the banner adapter's item position as passed to its item-click listener.
         */
        public fun onBannerClick(position: Int)
    }

    /**
     * Banner ids already sent by reportBannerExposure; an id is reported at most once until
     * alreadyReportListClear.
     */
    public var alreadyReporBannerList: MutableList<String> = mutableListOf()
    /**
     * Speed gate item ids already included in an exposure array; items in this list are left out
     * of later arrays.
     */
    public var alreadyReportSpeedGateList: MutableList<String> = mutableListOf()
    /**
     * Hot-post topic ids already reported by reportHotTopicExposure.
     */
    public var alreadyReportHotPostList: MutableList<String> = mutableListOf()
    /**
     * Forum ids already reported, kept separately per category id so the same forum can still be
     * reported once under each category.
     */
    public var alreadyReportHomeForumColumnMap: LinkedHashMap<String, MutableList<String>> =
        linkedMapOf()
    /**
     * Page context for report fields; each report falls back to ReportArgsHelper values for any
     * field this bean leaves null.
     */
    public var mGcReportPageParamBean: ReportPageParamBean? = null
    /**
     * Only while true does a banner page change trigger reportBannerExposure; toggled by onVisible
     * and onInvisible.
     */
    private var mIsPageVisible: Boolean = false

    /**
     * Registers one layout per row type; BaseMultiItemQuickAdapter picks the layout from each
     * item's itemType, so every type reaching convert needs an entry here.
     */
    init {
        addItemType(
            ITEM_TYPE_DEFAULT, R.layout.item_post_detail_default
        )

        addItemType(
            ITEM_TYPE_SEARCH, R.layout.item_home_search
        )

        addItemType(
            ITEM_TYPE_TITLE, R.layout.item_home_title
        )

        addItemType(
            ITEM_TYPE_BANNER, R.layout.item_home_banner
        )

        addItemType(
            ITEM_TYPE_SPEED_GATE, R.layout.item_home_category_h_scroll
        )

        // Same layout as the speed gate row; the two differ only in the inner adapter and in which
        // title views convert shows.
        addItemType(
            ITEM_TYPE_FORUM, R.layout.item_home_category_h_scroll
        )

        addItemType(
            ITEM_TYPE_EXPANDED, R.layout.item_home_expanded
        )

        addItemType(
            ITEM_TYPE_HOT_POST, R.layout.community_strategy_message_item_provider
        )

        // Clicks on these child ids are dispatched through the adapter's child-click listener; the
        // forum pull-to-left release relies on view_point_child_more being registered here,
        // because convert triggers it with performClick.
        addChildClickViewIds(
            R.id.tv_more, R.id.tv_more_forum, R.id.more_view,
            R.id.view_point_child_more, R.id.search_view
        )

        addChildClickViewIds(R.id.img_group)
        addChildClickViewIds(R.id.user_layout)

        // Strip item spacing is derived from the one-column icon spacing for a 56dp icon, doubled;
        // onConfigurationChanged repeats this after a layout change.
        itemDecoration.setDecoration(
            UIColumnHelper.getCommAppIconSpacing(
                1,
                SizeHelper.getPxFromDp(R.dimen.compat_width_height_56dp)
            ) * 2
        )
    }

    /**
     * Binds one row by its itemType; types with no branch here keep whatever state their layout
     * inflated with.
     */
    override fun convert(helper: BaseViewHolder, item: ClubHomePageBean) {
        when (item.itemType) {
            ITEM_TYPE_TITLE -> {
                helper.setText(R.id.tv_title, item.title)
                helper.setVisible(R.id.tv_more, item.showMore)
                // The red dot needs both the isShowRedDot flag and titleType equal to 3; with
                // either missing it is hidden.
                helper.setVisible(
                    R.id.red_dot,
                    item.isShowRedDot && item.titleType == 3
                )
            }

            // Refreshes the page indicator from the shared banner adapter and rebuilds the banner
            // only when its data differs from this row's bannerData.
            ITEM_TYPE_BANNER -> {
                // Without the indicator view or an existing banner adapter nothing is bound here;
                // initBanner from onItemViewHolderCreated is then the only setup.
                val viewBannerPoint = helper.getViewOrNull<LinearLayout>(R.id.view_banner_point)
                viewBannerPoint?.let { bannerPoint ->
                    bannerAdapter?.let { adapter ->
                        adapter.initPoint(item.homeBannerList?.size ?: 0, bannerPoint)
                        // Re-selects the dot for the adapter's current real page, since initPoint
                        // has just rebuilt the dots.
                        adapter.switchToPoint(adapter.getRealPosition(), bannerPoint)

                        // initBanner stores the converted list into item.bannerData and gives that
                        // same list to the adapter, so a later bind with unchanged data skips the
                        // rebuild.
                        if (adapter.getData() == null || adapter.getData() != item.bannerData) {
                            initBanner(helper)
                        }
                    }
                }
            }

            // The inner adapter and layout manager were attached in onItemViewHolderCreated; this
            // branch only swaps the list and rearranges the header.
            ITEM_TYPE_SPEED_GATE -> {
                val adapterData = item.homeSpeedGateList
                val speedGateRv = helper.getView<HwRecyclerView>(R.id.recycler_view).apply {
                    // Tags the inner list with the outer row's layout position.
                    tag = helper.layoutPosition
                }
                (speedGateRv.adapter as? HomeChildSpeedGateAdapter)?.setList(adapterData)
                val titleLayout = helper.getView<View>(R.id.title_layout)
                titleLayout.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = context.resources.getDimensionPixelSize(
                        R.dimen.magic_dimens_element_vertical_middle_2
                    )
                }
                helper.setGone(R.id.title_text, true)
                helper.setVisible(R.id.tv_more_forum, false)

                // Replaces rather than adds the listener, so a recycled holder keeps exactly one
                // exposure listener that reads this bind's item.
                replaceInnerScrollListener(speedGateRv, object :
                    RecyclerViewReportUtils.RecyclerScrollListener(false) {
                    override fun reportRv(recyclerView: RecyclerView, isOnScrolled: Boolean) {
                        // getVisibleItem returns visible inner positions, or null, in which case
                        // nothing is reported.
                        val visibleItem =
                            RecyclerViewHelper.getVisibleItem(speedGateRv, false) ?: return
                        reportSpeedGateExposure(
                            eventId = "8810200902",
                            positions = visibleItem,
                            data = item.homeSpeedGateList,
                            assId = "F09",
                            assPos = getAssPos(ITEM_TYPE_SPEED_GATE, getItemPosition(item))
                        )
                    }
                })
            }

            // Each hot post occupies its own row; a row with no hotPost stays laid out but
            // invisible so the grid keeps its shape.
            ITEM_TYPE_HOT_POST -> {
                val bean = item.hotPost
                bean?.let {
                    helper.itemView.visibility = View.VISIBLE

                    // loadImage is given the non-null post checked by the enclosing let.
                    loadImage(helper, item.hotPost!!)
                    helper.setText(R.id.tv_title, it.subject)
                    helper.setText(R.id.tv_time, it.createDate?.let { date -> DateTimeUtils.getTimeBeforeString(date.toLong()) })
                    val createUser = it.createUser
                    GlideHelper.loadCircleImage(
                        context,
                        helper.getView<ImageView>(R.id.img_head),
                        createUser?.headImg,
                        R.drawable.header_default
                    )
                    val userName = helper.getView<HwTextView>(R.id.tv_name)
                    val vipLevelIconIv = helper.getView<HwImageView>(R.id.img_group)
                    // Checks whether the user name, with special characters removed, is purely
                    // numeric while the app runs in right-to-left layout.
                    if (LayoutHelper.isRtl(AppContext.appContext) && StringUtil.isNumeric(StringUtil.replaceSpacialChar(createUser?.userName, ""))) {
                        //对于非中文类型的昵称有阿拉伯语言时，需要设置布局的TextDirection（文本方向信息）为ViewCompat.TEXT_DIRECTION_LTR。
                        userName.textDirection = View.TEXT_DIRECTION_LTR
                    } else {
                        userName.textDirection = View.TEXT_DIRECTION_INHERIT
                    }
                    userName.text = createUser?.userName

                    // 设置用户vip等级的显示逻辑
                    createUser?.let { user ->
                        if (user.isShowSpecial() && !TextUtils.isEmpty(user.groupUrl)) {
                            vipLevelIconIv.visibility = View.VISIBLE
                            GlideHelper.loadImage(context, vipLevelIconIv, user.groupUrl)
                        } else {
                            vipLevelIconIv.visibility = View.GONE
                        }
                    }
                } ?: kotlin.run {
                    helper.itemView.visibility = View.INVISIBLE
                }

                // hotPostSize is the number of hot posts in the group and itemIndex the post's
                // index within it; together they decide whether a divider is drawn below this
                // card.
                val size = item.hotPostSize
                // 线图
                val itemIndex = bean?.itemIndex ?: 0
                GCLog.d(
                    "CommunityHomeAdapter", "getCommCount = ${UIColumnHelper.getCommCount()}" +
                        "  itemIndex = $itemIndex" + "  size = $size"
                )
                // Hides the divider on the cards of the last row for the current column count.
                when (UIColumnHelper.getCommCount()) {
                    // One column shows at most three cards: with size 5, min(5, 3) - 1 = 2, so
                    // indices 0 and 1 get a line and index 2 does not.
                    1 -> helper.setVisible(
                        R.id.line_view,
                        itemIndex < minOf(size, 3) - 1
                    )

                    // Two columns: with size 4, indices 0 and 1 show a line and 2 and 3, the last
                    // row, do not.
                    2 -> helper.setVisible(
                        R.id.line_view,
                        itemIndex < size
                            - 2
                    )

                    else -> helper.setVisible(
                        R.id.line_view,
                        itemIndex < size
                            - 3
                    )
                }
            }

            // Forum strip: binds the pull-to-left "more" gesture, the inner forum list, an
            // exposure listener and the category title.
            ITEM_TYPE_FORUM -> {
                val homeCategory = item.homeCategory
                val adapterData = homeCategory?.forumList

                val forumRv = helper.getView<HwRecyclerView>(R.id.recycler_view).apply {
                    tag = helper.layoutPosition
                }

                // Without a loading progress view or pull layout in this holder, the rest of the
                // branch, including the list update and title, is skipped.
                val loadingProgress =
                    helper.getViewOrNull<HwProgressBar>(R.id.loading_progress) ?: return
                val pullMoreView = helper.getViewOrNull<PullToLeftViewGroupLayout>(R.id.pull_more)
                    ?: return
                // The forum count is stored in the pull layout's tag so the release callback reads
                // the count of the latest bind rather than a captured value.
                pullMoreView.apply {
                    tag = adapterData?.size ?: 0
                }.setMoveViews(
                    if ((pullMoreView.tag as Int) < ITEM_PULL_MORE_NUMBER_LIMIT) {
                        null
                    } else {
                        loadingProgress
                    }
                )
                pullMoreView.setOnPullToLeftListener(object :
                    PullToLeftViewGroupLayout.OnPullToLeftListener {
                    override fun onStartToUpload() {}
                    // On release, a count above the threshold fires a click on the more view with
                    // the forum count in its tag, routing through the adapter's child-click
                    // listener; completeToUpload then always resets the gesture.
                    override fun onReleaseFingerToUpload() {
                        val pullCount = pullMoreView.tag as? Int ?: 0
                        if (pullCount > ITEM_PULL_MORE_NUMBER_LIMIT) {
                            helper.getViewOrNull<View>(R.id.view_point_child_more)?.apply {
                                tag = adapterData?.size ?: 0
                            }?.performClick()
                        }
                        pullMoreView.completeToUpload()
                    }
                })
                (forumRv.adapter as? HomeChildForumAdapter)?.apply {
                    this.category = item.homeCategory
                    setList(adapterData)
                }

                // Same one-listener-per-view replacement as the speed gate strip; reports the
                // forums visible inside the strip under the row's category.
                replaceInnerScrollListener(forumRv, object :
                    RecyclerViewReportUtils.RecyclerScrollListener(false) {
                    override fun reportRv(recyclerView: RecyclerView, isOnScrolled: Boolean) {
                        val visibleItem =
                            RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
                        reportHomeForumColumnExposure(
                            eventId = "8810203402",
                            categoryId = item.homeCategory?.categoryId,
                            positions = visibleItem,
                            data = item.homeCategory?.forumList,
                            assId = "F34",
                            assPos = getAssPos(ITEM_TYPE_FORUM, getItemPosition(item))
                        )
                    }
                })

                helper.setGone(R.id.title_text, false)
                helper.setText(R.id.title_text, item.homeCategory?.categoryName)
            }

            // Toggle row: the label, arrow rotation and accessibility description follow
            // isExpanded; the arrow turns 180 degrees while expanded.
            ITEM_TYPE_EXPANDED -> {
                if (item.isExpanded) {
                    helper.setText(R.id.more_text, R.string.gc_fold)
                    helper.getView<HwImageView>(R.id.more_image).rotation = 180f
                    helper.getView<View>(R.id.more_view).contentDescription = context.getString(R.string.gc_fold)
                } else {
                    helper.setText(R.id.more_text, R.string.gc_unfold)
                    helper.getView<HwImageView>(R.id.more_image).rotation = 0f
                    helper.getView<View>(R.id.more_view).contentDescription = context.getString(R.string.gc_unfold)
                }
            }
        }
    }

    /**
     * Maps each Banner to a BannerImageBean with its image, title and num set to 0, keeping the
     * input order; an empty list gives an empty list.
     */
    private fun getBannerUrlList(deskBannerBeans: List<Banner>): List<BannerImageBean> {
        val bannerImageBeans: MutableList<BannerImageBean> = mutableListOf()
        for (deskBannerBean in deskBannerBeans) {
            val bannerImageBean = BannerImageBean()
            bannerImageBean.url = deskBannerBean.bannerImg
            bannerImageBean.num = 0
            bannerImageBean.title = deskBannerBean.bannerTitle
            bannerImageBeans.add(bannerImageBean)
        }
        return bannerImageBeans
    }

    /**
     * Points bannerView at this holder's banner list and fills the shared banner adapter with the
     * banner row's images; the adapter and its listeners are built only on the first call.
     */
    private fun initBanner(viewHolder: BaseViewHolder) {
        val viewBannerV2Bd = viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view_banner) ?: return
        val viewBannerPoint = viewHolder.getViewOrNull<LinearLayout>(R.id.view_banner_point)
        bannerView = viewBannerV2Bd
        // Because the adapter is created once, its click and page listeners keep the indicator
        // view captured on that first call.
        bannerAdapter = bannerAdapter ?: HomeChildBannerAdapter().apply {
            bindingRecyclerView(viewBannerV2Bd)
            setOnItemClickListener(object :
                com.hihonor.gamecenter.base_ui.view.banner.BaseBannerAdapter.OnItemClickListener<BannerImageBean> {
                override fun onItemClick(data: BannerImageBean?, itemPosition: Int) {
                    // The tapped position is written into both report parameter holders before the
                    // host callback, so reports raised by the host can read it.
                    ReportArgsHelper.item_pos = itemPosition
                    XReportParams.AssParams.item_pos = itemPosition
                    onHomeClickListener?.onBannerClick(itemPosition)
                }
            })

            setOnPageChangeListener(object :
                com.hihonor.gamecenter.base_ui.view.banner.BaseBannerAdapter.OnPageChangeListener {
                override fun firstViewisVisable(position: Int) {}

                // Moves the indicator dot and, only while the page is visible, reports the banner
                // at the new position for every row that carries a banner list.
                override fun onPage(size: Int, position: Int) {
                    viewBannerPoint?.let { point ->
                        bannerAdapter?.switchToPoint(position, point)
                        if (mIsPageVisible) {
                            val homeData = this@CommunityHomeAdapter.data
                            for (it in homeData.indices) {
                                val row = homeData[it]
                                row.homeBannerList?.let { homeBannerList ->
                                    val itemPos = position
                                    // Rows whose banner list has no entry at this position are
                                    // skipped.
                                    val banner = homeBannerList.getOrNull(itemPos) ?: return@let
                                    reportBannerExposure(
                                        eventId = "8810200202",
                                        assId = "F02",
                                        assPos = getAssPos(ITEM_TYPE_BANNER, it),
                                        itemPos = itemPos,
                                        bannerId = banner.id,
                                        reportPageParamBean = mGcReportPageParamBean
                                    )
                                }
                            }
                        }
                    }
                }
            })
        }

        // Finds the first banner row; with none, indexOfFirst gives -1, getItemOrNull returns null
        // and the banner is left untouched.
        val position = data.indexOfFirst {
            it.itemType == ITEM_TYPE_BANNER
        }

        getItemOrNull(position)?.homeBannerList?.let { homeBannerList ->
            val bannerImageBean = getBannerUrlList(homeBannerList)
            // Storing the converted list on the row is what lets convert's equality check skip the
            // next rebuild.
            getItemOrNull(position)?.bannerData = bannerImageBean
            bannerAdapter?.setData(bannerImageBean)
            // Posted so centering and the dot reset run after the banner list has been laid out
            // with the new data.
            viewBannerV2Bd.post {
                bannerAdapter?.toCenterPage()
                viewBannerPoint?.let { bannerPoint ->
                    bannerAdapter?.switchToPoint(0, bannerPoint)
                }
            }
        }
    }

    /**
     * 加载图片
     */
    private fun loadImage(holder: BaseViewHolder, it: PostBean) {
        // Shows the post's first image, falling back to the default topic image.
        GlideHelper.loadImage(
            context,
            holder.getView<ImageView>(R.id.iv_small_img),
            CommunityAssHelper.getPostFirstImageUrl(it),
            R.drawable.topic_img_default
        )

        // The count badge appears only for posts with more than one image: with 1 image it is
        // hidden, with 3 it shows "3".
        val postImgSize = it.getPostImageSize()
        holder.setText(R.id.tv_small_img_count, "$postImgSize")
        val showImageNum = postImgSize > 1
        holder.setVisible(R.id.tv_small_img_count, showImageNum)
        holder.setVisible(R.id.iv_video_play, CommunityAssHelper.isVideoPost(it))
    }

    // ----------------Banner--------------end

    public fun onVisible() {
        mIsPageVisible = true
    }

    /**
     * put returns the listener previously stored for this view, which is detached before the new
     * one is added, so rebinding never stacks listeners.
     */
    private fun replaceInnerScrollListener(rv: RecyclerView, listener: RecyclerView.OnScrollListener) {
        innerScrollListeners.put(rv, listener)?.let { rv.removeOnScrollListener(it) }
        rv.addOnScrollListener(listener)
    }

    /**
     * Called when the page is hidden; banner page changes stop reporting.
     */
    public fun onInvisible() {
        mIsPageVisible = false
    }

    /**
     * Reports exposure for every outer row from the first to the last visible position, using each
     * row type's own rules; already-reported ids are skipped by the report methods.
     */
    public fun reportAssListExposureList(recyclerView: RecyclerView) {
        val visibleItemArray = RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
        visibleItemArray.getOrNull(0)?.let { firstVisiblePosition ->
            visibleItemArray.lastOrNull()?.let { lastVisiblePosition ->
                for (i in firstVisiblePosition..lastVisiblePosition) {
                    val bean = data.getOrNull(i) ?: continue
                    val itemPos = i
                    // The ass position is computed per row, so all hot-post rows share one value
                    // and title or search rows are excluded.
                    val assPos = getAssPos(bean.itemViewType, itemPos)
                    when (bean.itemViewType) {
                        ITEM_TYPE_BANNER -> {
                            // Only the banner page currently shown is reported; with no banner
                            // adapter, page 0 is used.
                            val bannerRealPosition = bannerAdapter?.getRealPosition() ?: 0
                            bean.homeBannerList?.getOrNull(bannerRealPosition)?.let { banner ->
                                reportBannerExposure(
                                    eventId = "8810200202",
                                    assId = "F02",
                                    assPos = assPos,
                                    itemPos = bannerRealPosition,
                                    bannerId = banner.id,
                                    reportPageParamBean = mGcReportPageParamBean
                                )
                            }
                        }

                        ITEM_TYPE_SPEED_GATE -> {
                            // The inner strip's visible items can only be read from a bound view,
                            // so rows not laid out by the outer layout manager are skipped.
                            val layoutManager = this.recyclerView.layoutManager
                            val itemView = layoutManager?.findViewByPosition(itemPos) ?: continue
                            val speedGateRv = itemView.findViewById<RecyclerView>(R.id.recycler_view) ?: continue
                            reportSpeedGateExposure(
                                eventId = "8810200902",
                                positions = RecyclerViewHelper.getVisibleItem(speedGateRv, false),
                                data = bean.homeSpeedGateList,
                                assId = "F09",
                                assPos = assPos,
                                reportPageParamBean = mGcReportPageParamBean
                            )
                        }

                        ITEM_TYPE_HOT_POST -> {
                            // Each hot-post row reports its single post, with the post's index in
                            // the group as item position.
                            reportHotTopicExposure(
                                eventId = "8810203302",
                                assId = "F33",
                                assPos = assPos,
                                forumId = bean.hotPost?.forumId,
                                postId = bean.hotPost?.topicId,
                                itemPos = bean.hotPost?.itemIndex,
                                reportPageParamBean = mGcReportPageParamBean
                            )
                        }

                        ITEM_TYPE_FORUM -> {
                            // Same lookup as the speed gate row, reaching the forum strip inside
                            // the bound row view.
                            val layoutManager = this.recyclerView.layoutManager
                            val itemView = layoutManager?.findViewByPosition(itemPos) ?: continue
                            val forumRv = itemView.findViewById<RecyclerView>(R.id.recycler_view) ?: continue
                            reportHomeForumColumnExposure(
                                eventId = "8810203402",
                                categoryId = bean.homeCategory?.categoryId,
                                positions = RecyclerViewHelper.getVisibleItem(forumRv, false),
                                data = bean.homeCategory?.forumList,
                                assId = "F34",
                                assPos = assPos,
                                reportPageParamBean = mGcReportPageParamBean
                            )
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Reports one banner exposure; a null id is ignored and an id already in
     * alreadyReporBannerList is not sent again.
     */
    public fun reportBannerExposure(
        eventId: String,
        assId: String,
        assPos: Int,
        itemPos: Int?,
        bannerId: String?,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        if (bannerId == null) {
            return
        }
        if (alreadyReporBannerList.contains(bannerId)) {
            return
        }
        // The id is recorded before sending, so the same banner is not sent a second time.
        alreadyReporBannerList.add(bannerId)
        // Each page field takes the caller's ReportPageParamBean value when present and otherwise
        // the global ReportArgsHelper value, with a fixed page code as last fallback for
        // current_page_code.
        CommReportManager.report(CommReportBean(eventId, ReportArgsHelper.first_page_code).apply {
            this.first_page_code = reportPageParamBean?.first_page_code ?: ReportArgsHelper.first_page_code
            this.first_page_id = reportPageParamBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString()
            this.current_page_id = reportPageParamBean?.current_page_id ?: ReportArgsHelper.current_page_id.toString()
            this.current_page_code = reportPageParamBean?.current_page_code ?: ReportPageCode.CommunityForum.code
            this.current_page_type = "F20"
            this.ass_id = assId
            this.ass_pos = assPos
            this.item_pos = itemPos
            this.item_id = bannerId
        })
        XCommReportManager.reportHomeBannerExposure(assPos, assId, itemPos, bannerId)
    }

    /**
     * Reports the visible speed gate items not yet sent, as one JSON array in a single event;
     * nothing is sent when positions or data are null or empty.
     */
    public fun reportSpeedGateExposure(
        eventId: String,
        positions: IntArray?,
        data: List<Banner>?,
        assId: String,
        assPos: Int,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        if (positions == null || data == null || data.isEmpty()) {
            return
        }
        val reportArray = JsonArray()
        // Builds entries with 1-based positions: for visible positions [0, 1, 2] where item 1 was
        // already sent, the array holds item_pos "1" and "3".
        positions.forEach {
            val speedGateBannerItem = data.getOrNull(it) ?: return@forEach
            if (alreadyReportSpeedGateList.contains(speedGateBannerItem.id)) {
                return@forEach
            }
            val reportObj = JsonObject().apply {
                addProperty("item_pos", (it + 1).toString())
                addProperty("item_id", speedGateBannerItem.id)
            }
            reportArray.add(reportObj)
            alreadyReportSpeedGateList.add(speedGateBannerItem.id.orEmpty())
        }
        // If every visible item was already reported, no event is sent.
        if (reportArray.size() <= 0) {
            return
        }
        CommReportManager.report(
            CommReportBean(
                eventId, ReportArgsHelper.first_page_code
            ).apply {
                this.first_page_code = reportPageParamBean?.first_page_code ?: ReportArgsHelper.first_page_code
                this.first_page_id = reportPageParamBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString()
                this.current_page_id = reportPageParamBean?.current_page_id ?: ReportArgsHelper.current_page_id.toString()
                this.current_page_code = reportPageParamBean?.current_page_code ?: ReportPageCode.CommunityForum.code
                this.current_page_type = "F20"
                this.ass_id = assId
                this.ass_pos = assPos
                this.exposure = reportArray.toString()
            }
        )
        XCommReportManager.reportHomeSpeedGateExposure(assPos, assId, reportArray.toString())
    }

    /**
     * Reports a single hot post; a null post id or one already in alreadyReportHotPostList is
     * skipped, otherwise the id is recorded first.
     */
    private fun reportHotTopicExposure(
        eventId: String,
        assId: String,
        assPos: Int,
        forumId: String?,
        postId: String?,
        itemPos: Int?,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        if (postId == null) {
            return
        }
        if (alreadyReportHotPostList.contains(postId)) {
            return
        }
        alreadyReportHotPostList.add(postId)
        CommReportManager.report(CommReportBean(eventId, ReportArgsHelper.first_page_code).apply {
            this.first_page_code = reportPageParamBean?.first_page_code ?: ReportArgsHelper.first_page_code
            this.first_page_id = reportPageParamBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString()
            this.current_page_id = reportPageParamBean?.current_page_id ?: ReportArgsHelper.current_page_id.toString()
            this.current_page_code = reportPageParamBean?.current_page_code ?: ReportPageCode.CommunityForum.code
            this.current_page_type = "F20"
            this.ass_id = assId
            // The red-dot field reflects the global For You tab red-dot state at report time, not
            // anything on the post.
            this.has_red_dot =
                if (CommunityPageHelper.isForYouTabShowRedDot) 1 else 0
            this.ass_pos = assPos
            this.forum_id = forumId
            this.post_id = postId
            this.item_pos = itemPos
        })
        XCommReportManager.reportHotPostExposure( assPos, "F33", forumId, postId)
    }

    /**
     * Reports the visible forums of one category strip not yet sent, as a JSON array with 1-based
     * positions, deduplicated per category.
     */
    public fun reportHomeForumColumnExposure(
        eventId: String,
        categoryId: String? = null,
        positions: IntArray?,
        data: List<Forum>?,
        assId: String,
        assPos: Int,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        // A null or empty category id is reported under the category "0", so such strips share one
        // dedupe list.
        val categoryId = if (categoryId.isNullOrEmpty()) "0" else categoryId
        if (positions == null || data == null || data.isEmpty()|| categoryId.isNullOrEmpty()) {
            return
        }

        // Starts an empty list for a category seen for the first time; it is stored in the map
        // only when at least one new forum was added.
        val alreadyReportHomeForumList = alreadyReportHomeForumColumnMap[categoryId] ?: mutableListOf()
        val reportArray = JsonArray()
        positions.forEach {
            val forumBannerItem = data.getOrNull(it) ?: return@forEach
            if (alreadyReportHomeForumList.contains(forumBannerItem.forumId)) {
                return@forEach
            }
            val reportObj = JsonObject().apply {
                addProperty("item_pos", (it + 1).toString())
                addProperty("forum_id", forumBannerItem.forumId)
            }
            reportArray.add(reportObj)
            alreadyReportHomeForumList.add(forumBannerItem.forumId.orEmpty())
        }
        if (reportArray.size() <= 0) {
            return
        }
        alreadyReportHomeForumColumnMap[categoryId] = alreadyReportHomeForumList
        CommReportManager.report(
            CommReportBean(
                eventId, ReportArgsHelper.first_page_code
            ).apply {
                this.first_page_code = reportPageParamBean?.first_page_code ?: ReportArgsHelper.first_page_code
                this.first_page_id = reportPageParamBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString()
                this.current_page_id = reportPageParamBean?.current_page_id ?: ReportArgsHelper.current_page_id.toString()
                this.current_page_code = reportPageParamBean?.current_page_code ?: ReportPageCode.CommunityForum.code
                this.current_page_type = "F20"
                this.category_id = categoryId
                this.ass_id = assId
                this.ass_pos = assPos
                this.exposure = reportArray.toString()
            }
        )
        XCommReportManager.reportHomeForumColumnExposure(assPos, categoryId, assId, reportArray.toString())
    }

    /**
     * Forgets every reported id so the next exposure pass reports all visible items again.
     */
    public fun alreadyReportListClear() {
        alreadyReporBannerList.clear()
        alreadyReportSpeedGateList.clear()
        alreadyReportHotPostList.clear()
        alreadyReportHomeForumColumnMap.clear()
    }

    /**
     * Converts an outer row index into a module position by subtracting title, default and search
     * rows and every hot-post row after the first one up to and including the index; other types
     * return the index unchanged.
     */
    public fun getAssPos(itemViewType: Int, position: Int): Int {
        return when (itemViewType) {
            // Example with rows [SEARCH, TITLE, BANNER, TITLE, HOT, HOT, HOT, TITLE, FORUM]: the
            // banner at 2 gives 0, every hot post gives 1, and the forum at 8 gives 8 - 5 - 1 = 2.
            ITEM_TYPE_BANNER, ITEM_TYPE_SPEED_GATE, ITEM_TYPE_HOT_POST, ITEM_TYPE_FORUM -> {
                var pos = position
                var isTypeHotPost = true
                (0..position).forEach {
                    val bean = data.getOrNull(it)
                    if (bean != null) {
                        if (bean.itemViewType == ITEM_TYPE_TITLE
                            || bean.itemViewType == ITEM_TYPE_DEFAULT || bean.itemViewType == ITEM_TYPE_SEARCH
                        ) {
                            pos -= 1
                        }
                        if (bean.itemViewType == ITEM_TYPE_HOT_POST) {
                            if (isTypeHotPost) {
                                isTypeHotPost = false
                            } else {
                                pos -= 1
                            }
                        }
                    }
                }
                pos
            }

            else -> position
        }
    }

    /**
     * Re-derives the shared strip spacing for the new configuration, rebinds all rows, then
     * recenters and refreshes the banner after layout.
     */
    public fun onConfigurationChanged() {
        itemDecoration.setDecoration(
            UIColumnHelper.getCommAppIconSpacing(
                1,
                SizeHelper.getPxFromDp(R.dimen.compat_width_height_56dp)
            ) * 2
        )
        notifyDataSetChanged()
        bannerView?.post {
            bannerAdapter?.let { bannerAdapter ->
                bannerAdapter.toCenterPage()
                bannerAdapter.notifyDataSetChanged()
                // When all banner items fit on screen the banner adapter is paused; otherwise it
                // is resumed.
                if (bannerAdapter.itemCount <= bannerAdapter.getVisibleItemCount()) {
                    bannerAdapter.onPause()
                } else {
                    bannerAdapter.onResume()
                }
            }
        }
    }

    /**
     * Runs once per created holder, before any convert, to attach per-type infrastructure that
     * must not be rebuilt on every bind.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        when (viewType) {
            ITEM_TYPE_BANNER -> {
                // A newly created banner holder fills the banner immediately instead of waiting
                // for convert's data comparison.
                initBanner(viewHolder)
                viewHolder.itemView.setPressedTouchListener()
            }

            ITEM_TYPE_SPEED_GATE -> {
                val speedGateRv = viewHolder.getViewOrNull<HwRecyclerView>(R.id.recycler_view) ?: return
                // Horizontal linear layout for the strip, with the shared decoration, and item
                // taps forwarded to this adapter's own item-click listener.
                speedGateRv.layoutManager =
                    WrapLinearLayoutManager(speedGateRv.context, RecyclerView.HORIZONTAL, false)
                speedGateRv.addItemDecoration(itemDecoration)
                speedGateRv.adapter = HomeChildSpeedGateAdapter().also {
                    it.setOnItemClickListener(getOnItemClickListener())
                }
            }

            ITEM_TYPE_FORUM -> {
                val forumRv = viewHolder.getViewOrNull<HwRecyclerView>(R.id.recycler_view) ?: return
                forumRv.layoutManager =
                    WrapLinearLayoutManager(forumRv.context, RecyclerView.HORIZONTAL, false)
                forumRv.addItemDecoration(itemDecoration)
                forumRv.adapter = HomeChildForumAdapter().also {
                    it.setOnItemClickListener(getOnItemClickListener())
                }
            }
        }
    }

    /**
     * Sets the page context used as the first choice for report fields by exposure reports passed
     * mGcReportPageParamBean.
     */
    public fun setReportPageParamBean(reportPageParamBean: ReportPageParamBean?) {
        this@CommunityHomeAdapter.mGcReportPageParamBean = reportPageParamBean
    }
}
