/*
 * Renders a game-wall card: a title, a subtitle, a rounded background image and a two-row,
 * horizontally scrolling marquee of app icons. Callers pass in positions and the assembly adapter,
 * then call setGameWallData to bind text, margins, icons and the click handler, and
 * setGameWallImageUrl to load the background. On click it records the first visible icon and its
 * start offset, writes the background bitmap and size into companion fields, and routes to the
 * label list activity with a scene transition. A re-entry callback stored as a view tag uses the
 * returned position and offset to restore the marquee scroll. setGameWallAssInfo must run before
 * setGameWallData, because initPad reads pairPosition while binding.
 */
package com.hihonor.gamecenter.bu_base.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.layoutManager.MarqueeLayoutManager
import com.hihonor.gamecenter.base_ui.view.MarqueeRecyclerView
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.MarqueeAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchPerformClickListener
import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.PreventDoubleClickHelp
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.com_utils.image.BitmapUtil
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hwimageview.widget.HwImageView
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlin.math.min

/**
 * A RelativeLayout that inflates its own layout when it is constructed, so every child view lookup
 * below is valid from the init block onward.
 */
@NBSInstrumented
class GameWallView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : RelativeLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    companion object {
        const val TAG = "GameWallView"
        // Number of rows (spans) in the horizontal staggered marquee.
        const val ICON_ROWS_NUM = 2
        // Caps on how many icons the marquee shows: 8 on phone-width columns and 14 on other
        // widths.
        const val GAME_WALL_MAX_ICON_MUN_PHONE = 8 //默认最大显示的图标个数 phone
        const val GAME_WALL_MAX_ICON_MUN_OTHER = 14 //默认最大显示的图标个数 other

        // Intent extra keys that onActivityReenter reads to restore the marquee's scroll position.
        const val CURR_POSITION = "currPosition"
        const val START_OFFSET = "startOffset"

        private const val TRANSITION_DURATION = 600
        private const val LIMIT_TIME = 1000L

        // Mutable companion fields shared by every instance in the process. Each click overwrites
        // them with the background view's size, or 0 when that view is missing.
        var GAME_WALL_SHARE_WIDTH = 0
        var GAME_WALL_SHARE_HEIGHT = 0

        // Holds the phone image URL paired with the loaded background bitmap. It is null until the
        // first click and is overwritten on every click after that. The bitmap half stays null if
        // setGameWallImageUrl has not delivered an image yet.
        var GAME_WALL_BITMAP: Pair<String?, Bitmap?>? = null

        // Max line counts for the title and subtitle: one line each in the two-column layout,
        // otherwise two lines for the title and three for the subtitle.
        private const val GAME_WALL_TITLE_LINE = 2
        private const val GAME_WALL_SUB_TITLE_LINE = 3
        private const val GAME_WALL_SINGLE_LINE = 1
    }

    private var lastUpTime: Long = 0
    private var lastDownTime: Long = 0
    private var assAdapter: MainPageAssembliesProviderMultiAdapter? = null

    private var marqueeRecyclerView: MarqueeRecyclerView? = null
    /**
     * Created once per view and shared by the MarqueeAdapter, the re-entry scroll restore and the
     * click handler's visible-position lookup.
     */
    private val staggeredGridLayoutManager = MarqueeLayoutManager(ICON_ROWS_NUM, RecyclerView.HORIZONTAL)

    private var marqueeAdapter: MarqueeAdapter? = null
    private var tvTitle: HwTextView? = null
    private var tvSubTitle: HwTextView? = null
    private var contentLayout: RoundedConstraintLayout? = null
    private var ivImageBg: HwImageView? = null
    /**
     * The unrounded bitmap from Glide, kept so the click handler can hand it to the next screen.
     * The view itself shows a rounded copy.
     */
    private var bgBitmap: Bitmap? = null
    /**
     * Holds assId as first and the card's position within the assembly as second. While it is
     * null, every reader falls back to 0.
     */
    private var pairPosition: Pair<Int, Int>? = null
    private var assPosition: Int = 0
    private var frameContainer : FrameLayout ? = null

    init {
        initView()
    }

    /**
     * Sets the side margins and line limits based on column type. When the type is 2, cards sit in
     * pairs: the card with second == 0 gets the large margin on its start side and the small one
     * on its end side, and its neighbour gets the mirror image. For example, second = 1 gives
     * start = small, end = large. Any other column type gets the large margin on both sides. The
     * cast requires the inflated game_wall_layout to have margin-capable layout params.
     */
    private fun initPad() {
        val relativeLayout: RelativeLayout = findViewById(R.id.game_wall_layout)
        val marginHorizontalL =
            AppContext.getDimensionPixelOffset(R.dimen.magic_dimens_element_horizontal_middle_2) // 页面给分发左右间距
        val marginHorizontalS =
            AppContext.getDimensionPixelOffset(R.dimen.magic_dimens_element_horizontal_small) // 组件item之间间距
        if (UIColumnHelper.getColumnType() == 2) {
            if (pairPosition?.second == 0) {
                val marginLayoutParams: MarginLayoutParams =
                    relativeLayout.layoutParams as MarginLayoutParams
                marginLayoutParams.marginStart = marginHorizontalL
                marginLayoutParams.marginEnd = marginHorizontalS
                relativeLayout.layoutParams = marginLayoutParams
            } else {
                val marginLayoutParams: MarginLayoutParams =
                    relativeLayout.layoutParams as MarginLayoutParams
                marginLayoutParams.marginStart = marginHorizontalS
                marginLayoutParams.marginEnd = marginHorizontalL
                relativeLayout.layoutParams = marginLayoutParams
            }
            tvTitle?.maxLines = GAME_WALL_SINGLE_LINE
            tvSubTitle?.maxLines = GAME_WALL_SINGLE_LINE
        } else {
            val marginLayoutParams: MarginLayoutParams =
                relativeLayout.layoutParams as MarginLayoutParams
            marginLayoutParams.marginStart = marginHorizontalL
            marginLayoutParams.marginEnd = marginHorizontalL
            relativeLayout.layoutParams = marginLayoutParams
            tvTitle?.maxLines = GAME_WALL_TITLE_LINE
            tvSubTitle?.maxLines = GAME_WALL_SUB_TITLE_LINE
        }
    }

    private fun initView() {
        // attachToRoot = true makes the layout's views children of this view, which is why
        // findViewById on this works straight after.
        LayoutInflater.from(context).inflate(R.layout.view_game_wall, this, true)
        marqueeRecyclerView = findViewById(R.id.marquee_recycler_view)
        tvTitle = findViewById(R.id.tv_main_title)
        tvSubTitle = findViewById(R.id.tv_sub_title)
        contentLayout = findViewById(R.id.ms_icon_layout_content)
        ivImageBg = findViewById(R.id.iv_game_wall_bg)
        frameContainer = findViewById(R.id.frame_container)
        marqueeRecyclerView?.layoutManager = staggeredGridLayoutManager

        // The re-entry callback is stored as a view tag rather than called here. It receives the
        // result intent when a shared-element return comes back to this view.
        setTag(R.id.tag_shared_callback, object : ISharedReenter {
            override fun onActivityReenter(data: Intent) {
                // The marquee is stopped before any repositioning. If the intent has no valid
                // position (-1), it is not resumed here and stays stopped until reStartTimer or
                // another startWork call.
                marqueeAdapter?.stopWork()
                val currPosition = data.getIntExtra(CURR_POSITION, -1)
                val startOffset = data.getIntExtra(START_OFFSET, 0)
                if (currPosition > -1) {
                    // The offset is measured from the start edge, in the same way the click
                    // handler computed it, so the icon returns to where it was.
                    staggeredGridLayoutManager.scrollToPositionWithOffset(currPosition, startOffset)
                    marqueeAdapter?.resumeWork()
                }
            }
        })

    }

    fun onDestroy() {
        marqueeAdapter?.onDestroy()
    }

    fun onPause() {
        marqueeAdapter?.onPause()
    }

    /**
     * Restarts the marquee on the existing RecyclerView. Nothing happens if the recycler or
     * adapter is absent.
     */
    fun reStartTimer() {
        marqueeRecyclerView?.let { marqueeAdapter?.startWork(it) }
    }

    fun setAssAdapter(adapter: MainPageAssembliesProviderMultiAdapter?) {
        assAdapter = adapter
    }

    fun setAssPosition(position: Int) {
        assPosition = position
    }

    /**
     * The assPosition parameter shadows the field of the same name. It is stored only as
     * pairPosition.second and does not change the value that setAssPosition sets.
     */
    fun setGameWallAssInfo(assId: Int, assPosition: Int) {
        pairPosition = Pair(assId, assPosition)
    }


    /**
     * Returns without changing anything if the index is outside imgList, so a stale binding stays
     * on screen. The reportPageInfo argument is used only in the click report.
     */
    fun setGameWallData(assemblyInfoBean: AssemblyInfoBean, imageAssInfoBeanPosition: Int,reportPageInfo: ReportPageParamBean ? = null) {
        val imgAssInfoBean =
            assemblyInfoBean.imgList.getOrNull(imageAssInfoBeanPosition) ?: return
        tvTitle?.text = imgAssInfoBean.imageName
        tvSubTitle?.text = imgAssInfoBean.description
        initPad()
        val iconList = ArrayList<String>()
        imgAssInfoBean.appList?.forEach {
            // Null icon URLs become empty strings, so the list keeps one entry per app.
            iconList.add(it.imgUrl ?: "")
        }
        //手机取前8个
        val maxCount =
            if (UIColumnHelper.isPhoneColumn()) GAME_WALL_MAX_ICON_MUN_PHONE else GAME_WALL_MAX_ICON_MUN_OTHER
        // Trims the list to the column's cap. For example, 20 icons on a phone become the first 8,
        // and 5 icons stay 5.
        val showIconList = iconList.take(min(iconList.size, maxCount))
        val newIconList = ArrayList<String>(showIconList)
        // The adapter is created on the first bind and reused on later binds through update, so
        // the layout manager link stays in place.
        if (marqueeAdapter == null) {
            marqueeAdapter = MarqueeAdapter(context, staggeredGridLayoutManager, newIconList)
            marqueeRecyclerView?.adapter = marqueeAdapter
        } else {
            marqueeAdapter?.update(newIconList)
        }
        // The assembly list is captured when binding and passed to the report parameters when
        // clicked.
        val assBean = assAdapter?.data

        val listener = View.OnClickListener {
            if (ViewClickUtil.isFastDoubleClick()) {
                return@OnClickListener
            }
            // Returns if no Activity can be found through the context chain, because the scene
            // transition needs one.
            val activity = ContextUtils.scanForActivity(context) ?: return@OnClickListener
            // 记录首个可见图标的位置与偏移，供共享元素跳转使用
            val firstVisiblePositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(null)
            val currPosition: Int
            val startOffset: Int
            if (firstVisiblePositions != null && firstVisiblePositions.isNotEmpty()) {
                currPosition = firstVisiblePositions[0]
                val firstView = staggeredGridLayoutManager.findViewByPosition(currPosition)
                // Example: in LTR with left = -30, the offset is -30. In RTL with width 1000 and
                // right = 1030, the offset is also -30.
                startOffset = if (firstView != null) {
                    // In RTL the leading edge is the right side. Measuring from the right edge there
                    // keeps the offset measured from the start edge in both directions.
                    if (firstView.layoutDirection == View.LAYOUT_DIRECTION_RTL) staggeredGridLayoutManager.width - firstView.right else firstView.left
                } else {
                    0
                }
            } else {
                // -1 tells the next screen (and the re-entry callback on return) that nothing was
                // visible to anchor to.
                currPosition = -1
                startOffset = 0
            }
            val link = imgAssInfoBean.link
            // runCatching catches exceptions thrown in the block, such as a non-numeric link part.
            // The early returns inside it exit the whole listener because the lambda is inlined.
            runCatching {
                if (TextUtils.isEmpty(link)) {
                    return@OnClickListener
                }
                // link 格式为 "策略类型-策略id"
                val linkParts = link?.split("-")
                // Only links of exactly two dash-separated parts go further. For example, "3-1001"
                // gives type 3 and id 1001, while "3" or "3-1-2" return silently.
                if (linkParts == null || linkParts.size != 2) {
                    return@OnClickListener
                }
                // Report globals are written before navigation so the target page reads this
                // click's context.
                ReportArgsHelper.second_page_code = ReportPageCode.SECONDARY_ASS_MORE.code
                MainPageItemHelper.setReportParams(
                    assemblyInfoBean,
                    assPosition,
                    pairPosition?.second ?: 0,
                    assBean
                )
                // toInt and toLong throw on text that is not a number, which sends control to
                // onFailure.
                val strategyType = linkParts.getOrNull(0)?.toInt() ?: 0
                val strategyId = linkParts.getOrNull(1)?.toLong() ?: 0L
                val assId = pairPosition?.first ?: 0
                // Each shared element uses its own transitionName. A view that is null contributes
                // a null pair.
                val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    tvTitle?.let { androidx.core.util.Pair<View, String>(it, it.transitionName) },
                    tvSubTitle?.let { androidx.core.util.Pair<View, String>(it, it.transitionName) },
                    marqueeRecyclerView?.let { androidx.core.util.Pair<View, String>(it, it.transitionName) },
                    ivImageBg?.let { androidx.core.util.Pair<View, String>(it, it.transitionName) }
                )
                ReportArgsHelper.item_pos = pairPosition?.second ?: 0
                XReportParams.AssParams.item_pos = pairPosition?.second ?: 0
                // The companion fields are filled before safeGo so that the opened screen can read
                // the bitmap and size.
                GAME_WALL_BITMAP = Pair(imgAssInfoBean.multiPicture?.phoneImageUrl, bgBitmap)
                GAME_WALL_SHARE_WIDTH = ivImageBg?.width ?: 0
                GAME_WALL_SHARE_HEIGHT = ivImageBg?.height ?: 0
                val card = GoRouterHelper.build("/gameCenter/AssemblyLabelListActivity")
                card.putString("key_from_tag", TAG)
                card.putLong(strategyId, "key_strategy_id")
                card.putInt(strategyType, "key_strategy_type")
                card.putInt(assId, "key_strategy_ass_id")
                card.putString("key_share_jump_title", imgAssInfoBean.imageName)
                card.putString("key_ass_id_new", assId.toString())
                card.putBoolean("key_is_share_jump", true)
                card.putBoolean("KEY_IS_INSTALL_SHOW", assemblyInfoBean.isInstallShow)
                // The sequence passed on is 1-based, so second = 0 is sent as 1.
                card.putInt((pairPosition?.second ?: 0) + 1, "KEY_GAME_WALL_SEQUENCE")
                card.putString("key_share_jump_sub_title", imgAssInfoBean.description)
                card.putSerializable("report_page_data", ReportHelper.saveReportPageData())
                card.putString("KEY_SHARE_JUMP_BG", imgAssInfoBean.multiPicture?.phoneImageUrl)
                card.putString("key_origin_channel_info", imgAssInfoBean.itemOriginChannelInfo)
                // Passes the full icon list, not the capped showIconList, to the next screen.
                card.putShareJumpIcons(iconList)
                card.putInt(startOffset, "key_share_start_offset")
                card.putInt(currPosition, "key_share_position")
                assemblyInfoBean.assHasAd?.let { card.putBoolean("key_has_ad", it) }
                card.setOptionsCompat(options)
                // Navigation starts before the click report, so an exception in the report still
                // lands in onFailure after navigating.
                GoRouterHelper.safeGo(card, activity)
                MainAssReportHelper.reportMainAssemblyClick(
                    packageName = imgAssInfoBean.adAppInfo?.packageName,
                    versionCode = imgAssInfoBean.adAppInfo?.versionCode,
                    identifyId = imgAssInfoBean.identifyId,
                    global_link_type = imgAssInfoBean.linkType,
                    global_link_id = imgAssInfoBean.linkId,
                    itemViewType = assemblyInfoBean.itemViewType,
                    exposure_button_type = ReportHelperUtils.getExposureBtnType(imgAssInfoBean.adAppInfo, assemblyInfoBean).toString(),
                    ref_id = imgAssInfoBean.adAppInfo?.refId,
                    origin_channel_info = imgAssInfoBean.adAppInfo?.channelInfo,
                    request_flag_1 = imgAssInfoBean.itemOriginChannelInfo,
                    exItemReportInfo = imgAssInfoBean.exItemReportInfo,
                    reportPageParamBean = reportPageInfo
                )
            }.onFailure {
                // Clears the shared-animation flag whenever anything in the block throws.
                PreventDoubleClickHelp.setIsSharedAnimStarted(false)
            }
        }
        //处理手势
        contentLayout?.setOnTouchListener(AssemblyPressedTouchPerformClickListener(contentLayout!!))
        contentLayout?.setOnClickListener { listener.onClick(this) }
    }

    /**
     * Requests the bitmap with 0, 0 as size arguments. When it arrives, the raw bitmap is kept,
     * and a copy rounded to the banner corner radius and sized to ivImageBg's current width and
     * height is shown.
     */
    fun setGameWallImageUrl(imageUrl: String) {
        GlideHelper.getBitmap(
            context, imageUrl,0,0,
            object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    bgBitmap = resource
                    val radius =  SizeHelper.getPxFromDp(R.dimen.magic_corner_radius_banner)
                    val roundBgBitmap = BitmapUtil.getRoundedCornerBitmap(resource,radius.toFloat(),ivImageBg?.width, ivImageBg?.height)
                    ivImageBg?.setImageBitmap(roundBgBitmap)
                }

            })
    }


}
