/*
 * Binds one community strategy post card in a list: title, cover image with image count and video
 * mark, author avatar, name, group badge and relative post time. convert fills the views from the
 * PostBean of a CommunityStrategyMessageItemBean, then initItemCardBg picks a card background from
 * the list position, list size and column count, while initItemTheme switches text and divider
 * colors on itemStyle. Taps on the user area, group badge and card body go through
 * StrategyMessageClickListener to jumpUserInfoPage or jumpPostDetailPage. Both ignore fast double
 * taps, navigate, then send one click report whose call and arguments depend on isSingleHero and
 * on the page kind.
 */
package com.hihonor.gamecenter.bu_base.community.itemprovider

import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.CommunityStrategyMessageItemBean
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommunityAssReportHelper
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.databinding.CommunityStrategyMessageItemProviderBinding
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * Provider for strategy post cards; itemStyle, context, getAdapter, getChildRvPosition and
 * getReportPageParamBean come from CommunityBaseItemProvider and are read here as they stand.
 */
@NBSInstrumented
class CommunityStrategyMessageItemProvider :
    CommunityBaseItemProvider<BaseCommunityAssBean, CommunityStrategyMessageItemProviderBinding>() {
    /**
     * Fixed view type value this provider reports, so rows of this kind are bound by it.
     */
    override val itemViewType: Int get() {
        return 5
    }

    override val layoutId: Int get() {
        return R.layout.community_strategy_message_item_provider
    }

    /**
     * Returns false for the base class's isNeedPressing hook.
     */
    override fun isNeedPressing(): Boolean {
        return false
    }

    override fun convert(
        viewHolder: BaseViewHolder,
        binding: CommunityStrategyMessageItemProviderBinding,
        item: BaseCommunityAssBean,
    ) {
        // The base binding runs first, so everything below is applied on top of it.
        super.convert(viewHolder, binding, item)
        // Safe cast: for any other bean type, or when postBean is null, no text, image or click
        // listener is set, but the card background below is still computed.
        val messageItem = item as? CommunityStrategyMessageItemBean
        // 帖子信息
        messageItem?.postBean?.let { postBean ->
            binding.tvTitle.text = postBean.subject
            // 图片加载
            loadImage(binding, postBean)
            // 用户信息
            postBean.createUser.let {
                // Avatar URL may be null when createUser is null; header_default is passed as the
                // fallback drawable.
                GlideHelper.loadCircleImage(
                    context,
                    binding.imgHead,
                    it?.headImg,
                    R.drawable.header_default,
                )
                // RTL布局下纯数字用户名按LTR方向显示
                binding.tvName.textDirection = View.TEXT_DIRECTION_INHERIT
                if (LayoutHelper.isRtl(AppContext.appContext)) {
                    // Only in RTL layouts, and only when the name is numeric after
                    // StringUtil.replaceSpacialChar with an empty replacement, is the direction
                    // forced to LTR.
                    if (StringUtil.isNumeric(StringUtil.replaceSpacialChar(it?.userName, ""))) {
                        binding.tvName.textDirection = View.TEXT_DIRECTION_LTR
                    }
                }
                binding.tvName.text = it?.userName
                // When createUser is null this block is skipped and imgGroup keeps whatever
                // visibility it had.
                it?.let {
                    // The badge is shown only when isShowSpecial() is true and groupUrl is
                    // non-empty; otherwise it is GONE and takes no space.
                    if (it.isShowSpecial() && !TextUtils.isEmpty(it.groupUrl)) {
                        binding.imgGroup.visibility = View.VISIBLE
                        GlideHelper.loadImage(
                            context,
                            binding.imgGroup,
                            it.groupUrl,
                        )
                    } else {
                        binding.imgGroup.visibility = View.GONE
                    }
                }
            }
            // A null createDate leaves the time text null, so the field shows blank.
            binding.tvTime.text =
                postBean.createDate?.toLong()?.let { DateTimeUtils.getTimeBeforeString(it) }

            // The three listeners differ only in clickSrc: 0 and 1 both open the author's user
            // page, and 2 opens the post. Each captures the holder, so layoutPosition is read at
            // click time, not at bind time.
            binding.userLayout.setOnClickListener(
                StrategyMessageClickListener(
                    this,
                    postBean,
                    messageItem,
                    viewHolder,
                    0,
                ),
            )
            // The group badge opens the same user page as the user area, with the same user-click
            // report.
            binding.imgGroup.setOnClickListener(
                StrategyMessageClickListener(
                    this,
                    postBean,
                    messageItem,
                    viewHolder,
                    1,
                ),
            )
            // The whole card body opens the post detail page.
            binding.layout2.setOnClickListener(
                StrategyMessageClickListener(
                    this,
                    postBean,
                    messageItem,
                    viewHolder,
                    2,
                ),
            )
        }
        // With no adapter or no data the size is 0, which makes itemBottomLimit negative, so every
        // position counts as bottom row.
        val listSize = getAdapter()?.data?.size ?: 0
        val position = viewHolder.layoutPosition
        // Runs even when the cast above failed, so every row of this type gets a card background.
        initItemCardBg(binding, position, listSize)
    }

    /**
     * Chooses the card background drawable for layout2 from grid geometry. The first columnCount
     * positions are the top row, and the last columnCount positions (position >= listSize -
     * columnCount) are the bottom row. A row can be both, which gives the "single" shapes. Column
     * counts other than 1, 2 or 3 yield null, and layout2's background is then cleared. Every
     * branch picks the translucent variant when itemStyle is not 0.
     */
    private fun initItemCardBg(
        binding: CommunityStrategyMessageItemProviderBinding,
        position: Int,
        listSize: Int,
    ) {
        val columnCount = UIColumnHelper.getCommCount()
        // Example: listSize 5 and 2 columns give 3, so positions 3 and 4 are the bottom row.
        val itemBottomLimit = listSize - columnCount
        // Bottom-row items hide the divider but keep its space (INVISIBLE, not GONE), so card
        // heights stay equal.
        binding.lineView.visibility = if (position >= itemBottomLimit) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        val isBottomLayer = position >= itemBottomLimit
        val drawableRes =
            when {
                // Top-row branch: position 0 up to columnCount - 1.
                position <= columnCount - 1 -> {
                    when (columnCount) {
                        // One column: position 0 is also the bottom row only when listSize <= 1,
                        // giving the single rounded card; otherwise it gets the top shape.
                        1 ->
                            if (isBottomLayer) {
                                if (itemStyle == 0) {
                                    R.drawable.card_layout_single_background_no_margin
                                } else {
                                    R.drawable.card_layout_single_background_translucent_no_margin
                                }
                            } else {
                                if (itemStyle == 0) {
                                    R.drawable.card_layout_top_background_no_margin
                                } else {
                                    R.drawable.card_layout_top_background_translucent_no_margin
                                }
                            }
                        // Two columns. Example: listSize 2 gives limit 0, so position 0 gets
                        // single_left and position 1 gets single_right. Example: listSize 3 gives
                        // limit 1, so position 0 gets top_left and position 1 gets single_right.
                        2 ->
                            if (isBottomLayer) {
                                if (position % 2 == 0) {
                                    // A single item in two columns has no right neighbor, so it
                                    // takes the fully rounded single card instead of the left
                                    // half.
                                    if (listSize == 1) {
                                        if (itemStyle == 0) {
                                            R.drawable.card_layout_single_background_no_margin
                                        } else {
                                            R.drawable.card_layout_single_background_translucent_no_margin
                                        }
                                    } else {
                                        if (itemStyle == 0) {
                                            R.drawable.card_layout_single_left_background_no_margin
                                        } else {
                                            R.drawable.card_layout_single_left_background_translucent_no_margin
                                        }
                                    }
                                } else {
                                    if (itemStyle == 0) {
                                        R.drawable.card_layout_single_right_background_no_margin
                                    } else {
                                        R.drawable.card_layout_single_right_background_translucent_no_margin
                                    }
                                }
                            } else {
                                if (position % 2 == 0) {
                                    if (itemStyle == 0) {
                                        R.drawable.card_layout_top_left_background_no_margin
                                    } else {
                                        R.drawable.card_layout_top_left_background_translucent_no_margin
                                    }
                                } else {
                                    if (itemStyle == 0) {
                                        R.drawable.card_layout_top_right_background_no_margin
                                    } else {
                                        R.drawable.card_layout_top_right_background_translucent_no_margin
                                    }
                                }
                            }
                        // Three columns. Example: listSize 2 gives limit -1, so position 0 gets
                        // single_left and position 1 is last, getting single_right. Example:
                        // listSize 4 gives limit 1, so position 0 gets top_left, position 1 gets
                        // middle and position 2 gets single_right.
                        3 ->
                            if (isBottomLayer) {
                                when (position % 3) {
                                    0 -> {
                                        // A lone first item in a one-item list is the whole row,
                                        // so it takes the single shape.
                                        if (position == listSize - 1) {
                                            if (itemStyle == 0) {
                                                R.drawable.card_layout_single_background_no_margin
                                            } else {
                                                R.drawable.card_layout_single_background_translucent_no_margin
                                            }
                                        } else {
                                            if (itemStyle == 0) {
                                                R.drawable.card_layout_single_left_background_no_margin
                                            } else {
                                                R.drawable.card_layout_single_left_background_translucent_no_margin
                                            }
                                        }
                                    }

                                    1 -> {
                                        // If the middle column is the last item, it closes the row
                                        // with the right-hand shape.
                                        if (position == listSize - 1) {
                                            if (itemStyle == 0) {
                                                R.drawable.card_layout_single_right_background_no_margin
                                            } else {
                                                R.drawable.card_layout_single_right_background_translucent_no_margin
                                            }
                                        } else {
                                            if (itemStyle == 0) {
                                                R.drawable.card_layout_middle_background_no_margin
                                            } else {
                                                R.drawable.card_layout_middle_background_translucent_no_margin
                                            }
                                        }
                                    }

                                    2 -> {
                                        if (itemStyle == 0) {
                                            R.drawable.card_layout_single_right_background_no_margin
                                        } else {
                                            R.drawable.card_layout_single_right_background_translucent_no_margin
                                        }
                                    }

                                    else -> null
                                }
                            } else {
                                when (position % 3) {
                                    0 -> {
                                        if (itemStyle == 0) {
                                            R.drawable.card_layout_top_left_background_no_margin
                                        } else {
                                            R.drawable.card_layout_top_left_background_translucent_no_margin
                                        }
                                    }

                                    1 -> {
                                        if (itemStyle == 0) {
                                            R.drawable.card_layout_middle_background_no_margin
                                        } else {
                                            R.drawable.card_layout_middle_background_translucent_no_margin
                                        }
                                    }

                                    2 -> {
                                        if (itemStyle == 0) {
                                            R.drawable.card_layout_top_right_background_no_margin
                                        } else {
                                            R.drawable.card_layout_top_right_background_translucent_no_margin
                                        }
                                    }

                                    else -> null
                                }
                            }

                        else -> null
                    }
                }

                else -> {
                    // Below the top row: anything not in the last columnCount positions is a
                    // middle card with no rounded corners in its name.
                    if (position < itemBottomLimit) {
                        if (itemStyle == 0) {
                            R.drawable.card_layout_middle_background_no_margin
                        } else {
                            R.drawable.card_layout_middle_background_translucent_no_margin
                        }
                    } else {
                        // Bottom-row items that are not in the top row.
                        when (columnCount) {
                            1 -> {
                                if (itemStyle == 0) {
                                    R.drawable.card_layout_bottom_background_no_margin
                                } else {
                                    R.drawable.card_layout_bottom_background_translucent_no_margin
                                }
                            }

                            // Two columns. Example: listSize 3 gives limit 1, so position 2 is
                            // even and last, and it gets the full bottom shape. With listSize 4,
                            // position 2 gets bottom_left and position 3 gets bottom_right.
                            2 -> {
                                if (position % 2 == 0) {
                                    if (position == listSize - 1) {
                                        if (itemStyle == 0) {
                                            R.drawable.card_layout_bottom_background_no_margin
                                        } else {
                                            R.drawable.card_layout_bottom_background_translucent_no_margin
                                        }
                                    } else {
                                        if (itemStyle == 0) {
                                            R.drawable.card_layout_bottom_left_background_no_margin
                                        } else {
                                            R.drawable.card_layout_bottom_left_background_translucent_no_margin
                                        }
                                    }
                                } else {
                                    if (itemStyle == 0) {
                                        R.drawable.card_layout_bottom_right_background_no_margin
                                    } else {
                                        R.drawable.card_layout_bottom_right_background_translucent_no_margin
                                    }
                                }
                            }

                            // Three columns. Example: listSize 4 gives limit 1, so position 3 (3 %
                            // 3 = 0, and last) gets the full bottom shape. With listSize 6,
                            // positions 3, 4 and 5 get bottom_left, middle and bottom_right.
                            3 -> {
                                when (position % 3) {
                                    0 -> {
                                        if (position == listSize - 1) {
                                            if (itemStyle == 0) {
                                                R.drawable.card_layout_bottom_background_no_margin
                                            } else {
                                                R.drawable.card_layout_bottom_background_translucent_no_margin
                                            }
                                        } else {
                                            if (itemStyle == 0) {
                                                R.drawable.card_layout_bottom_left_background_no_margin
                                            } else {
                                                R.drawable.card_layout_bottom_left_background_translucent_no_margin
                                            }
                                        }
                                    }

                                    1 -> {
                                        // A middle-column item that is last ends the row, so it
                                        // takes bottom_right.
                                        if (position == listSize - 1) {
                                            if (itemStyle == 0) {
                                                R.drawable.card_layout_bottom_right_background_no_margin
                                            } else {
                                                R.drawable.card_layout_bottom_right_background_translucent_no_margin
                                            }
                                        } else {
                                            if (itemStyle == 0) {
                                                R.drawable.card_layout_middle_background_no_margin
                                            } else {
                                                R.drawable.card_layout_middle_background_translucent_no_margin
                                            }
                                        }
                                    }

                                    2 -> {
                                        if (itemStyle == 0) {
                                            R.drawable.card_layout_bottom_right_background_no_margin
                                        } else {
                                            R.drawable.card_layout_bottom_right_background_translucent_no_margin
                                        }
                                    }

                                    else -> null
                                }
                            }

                            else -> null
                        }
                    }
                }
            }
        // A null resource id sets a null background, which clears any background left over from an
        // earlier bind of this recycled view.
        binding.layout2.background = drawableRes?.let {
            ContextCompat.getDrawable(
                context,
                it,
            )
        }
    }

    /**
     * Runs the base theming first. itemStyle 0 uses the regular primary and secondary text colors
     * with a translucent black divider; any other value switches to the inverse text colors and a
     * white divider.
     */
    override fun initItemTheme(
        viewHolder: BaseViewHolder,
        binding: CommunityStrategyMessageItemProviderBinding,
        item: BaseCommunityAssBean,
        itemStyle: Int,
    ) {
        super.initItemTheme(viewHolder, binding, item, itemStyle)
        if (itemStyle == 0) {
            binding.tvTitle.setTextColor(AppContext.getColor(R.color.magic_color_primary))
            binding.tvName.setTextColor(AppContext.getColor(R.color.magic_color_secondary))
            binding.tvTime.setTextColor(AppContext.getColor(R.color.magic_color_secondary))
            binding.lineView.setBackgroundResource(R.color.common_color_33000000)
        } else {
            binding.tvTitle.setTextColor(AppContext.getColor(R.color.magic_primary_inverse))
            binding.tvName.setTextColor(AppContext.getColor(R.color.magic_text_secondary_inverse))
            binding.tvTime.setTextColor(AppContext.getColor(R.color.magic_text_secondary_inverse))
            binding.lineView.setBackgroundResource(R.color.color_white_p_80)
        }
    }

    /**
     * 跳转至贴子详情页面
     */
    private fun jumpPostDetailPage(item: PostBean, messageItem: CommunityStrategyMessageItemBean, viewHolder: BaseViewHolder) {
        // A fast second tap returns before any navigation or reporting.
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        // A null topicId skips navigation, but the click report below is still sent.
        item.topicId?.let {
            CommunityAssHelper.communityItemJump(topicId = it)
        }
        // Position for the report: 0 when isMore is 1. Otherwise it is taken from the adapter's
        // RecyclerView through getChildRvPosition, and it is null if there is no adapter or the
        // view is not an HwRecyclerView.
        val childPos: Int? = if (messageItem.isMore == 1) {
            0
        } else {
            val rv = getAdapter()?.recyclerView as? HwRecyclerView
            rv?.let { getChildRvPosition(it) }
        }
        // One of two fixed page codes, picked by whether CommunityAssReportHelper reports an app
        // detail page; the comparison below relies on these exact strings.
        val pageCode = if (CommunityAssReportHelper.isAppDetailPage()) {
            "8810083603"
        } else {
            "8810873603"
        }
        // Single-hero items use the hero report, which takes strings, so the ids and positions are
        // converted with toString, and the strategy page code fills the page slots.
        if (messageItem.isSingleHero) {
            GCReportManager.reportHeroMoreClick(
                ReportPageCode.COMMUNITY_STRATEGY_MORE.code,
                ReportPageCode.COMMUNITY_STRATEGY_MORE.code,
                ReportArgsHelper.first_page_id.toString(),
                ReportArgsHelper.current_page_id.toString(),
                ReportPageCode.COMMUNITY_STRATEGY.code,
                "",
                ReportArgsHelper.from_ass_id,
                ReportArgsHelper.app_package,
                ReportArgsHelper.app_id.toString(),
                ReportArgsHelper.app_version.toString(),
                ReportArgsHelper.forum_id,
                messageItem.threeTagId,
                messageItem.threeTagName,
                viewHolder.layoutPosition.toString(),
                item.topicId,
                messageItem.isVideo.toString(),
                ReportClickType.STRATEGY_ITEM_CLICK.code.toString(),
                getReportPageParamBean(),
            )
        } else {
            // The app detail variant sends the main_app_* package, id and version; the other
            // variant sends app_*. The rest of the arguments are the same.
            if (pageCode == "8810083603") {
                GCReportManager.reportAppDetailPageMessageClick(
                    pageCode,
                    ReportArgsHelper.first_page_code,
                    ReportArgsHelper.current_page_code,
                    ReportArgsHelper.from_page_code,
                    ReportArgsHelper.first_page_id,
                    ReportArgsHelper.current_page_id,
                    ReportArgsHelper.from_page_id,
                    ReportArgsHelper.from_ass_id,
                    childPos,
                    ReportArgsHelper.main_app_package,
                    ReportArgsHelper.main_app_id,
                    ReportArgsHelper.main_app_version,
                    ReportArgsHelper.forum_id,
                    messageItem.assId,
                    messageItem.assName,
                    viewHolder.layoutPosition,
                    item.topicId,
                    messageItem.isMore,
                    messageItem.isVideo,
                    ReportClickType.STRATEGY_ITEM_CLICK.code,
                    getReportPageParamBean(),
                )
            } else {
                // The click type is STRATEGY_ITEM_CLICK here; jumpUserInfoPage sends the same
                // reports with STRATEGY_USER_CLICK.
                GCReportManager.reportStrategyMessageClick(
                    pageCode,
                    ReportArgsHelper.first_page_code,
                    ReportArgsHelper.current_page_code,
                    ReportArgsHelper.from_page_code,
                    ReportArgsHelper.first_page_id,
                    ReportArgsHelper.current_page_id,
                    ReportArgsHelper.from_page_id,
                    ReportArgsHelper.from_ass_id,
                    childPos,
                    ReportArgsHelper.app_package,
                    ReportArgsHelper.app_id,
                    ReportArgsHelper.app_version,
                    ReportArgsHelper.forum_id,
                    messageItem.assId,
                    messageItem.assName,
                    viewHolder.layoutPosition,
                    item.topicId,
                    messageItem.isMore,
                    messageItem.isVideo,
                    ReportClickType.STRATEGY_ITEM_CLICK.code,
                    getReportPageParamBean(),
                )
            }
        }
    }

    /**
     * 跳转至用户中心
     */
    private fun jumpUserInfoPage(item: PostBean, messageItem: CommunityStrategyMessageItemBean, viewHolder: BaseViewHolder) {
        // Same fast double-tap guard as for the post page.
        if (ViewClickUtil.isFastDoubleClick()) return
        // A logged-out user is sent to login, and nothing is opened or reported for this tap.
        if (!GcAccountManager.isUserLogin()) {
            GcAccountManager.startLogin()
            return
        }
        // Without a userId no page opens, but the report below still goes out. The previous page
        // code passed along is first_page_code.
        item.createUser?.userId?.let {
            GoRouterHelper.build("/community/UserInfoActivity").apply {
                putString("userId", it)
                putString("key_previous_page_code", ReportArgsHelper.first_page_code)
                GoRouterHelper.safeGo(this)
            }
        }
        val childPos: Int? = if (messageItem.isMore == 1) {
            0
        } else {
            val rv = getAdapter()?.recyclerView as? HwRecyclerView
            rv?.let { getChildRvPosition(it) }
        }
        val pageCode = if (CommunityAssReportHelper.isAppDetailPage()) {
            "8810083603"
        } else {
            "8810873603"
        }
        // The hero report reads topicId from messageItem.postBean. At bind time this is the same
        // PostBean passed in as item.
        if (messageItem.isSingleHero) {
            GCReportManager.reportHeroMoreClick(
                ReportPageCode.COMMUNITY_STRATEGY_MORE.code,
                ReportPageCode.COMMUNITY_STRATEGY_MORE.code,
                ReportArgsHelper.first_page_id.toString(),
                ReportArgsHelper.current_page_id.toString(),
                ReportPageCode.COMMUNITY_STRATEGY.code,
                "",
                ReportArgsHelper.from_ass_id,
                ReportArgsHelper.app_package,
                ReportArgsHelper.app_id.toString(),
                ReportArgsHelper.app_version.toString(),
                ReportArgsHelper.forum_id,
                messageItem.threeTagId,
                messageItem.threeTagName,
                viewHolder.layoutPosition.toString(),
                messageItem.postBean?.topicId,
                messageItem.isVideo.toString(),
                ReportClickType.STRATEGY_USER_CLICK.code.toString(),
                getReportPageParamBean(),
            )
        } else {
            if (pageCode == "8810083603") {
                GCReportManager.reportAppDetailPageMessageClick(
                    pageCode,
                    ReportArgsHelper.first_page_code,
                    ReportArgsHelper.current_page_code,
                    ReportArgsHelper.from_page_code,
                    ReportArgsHelper.first_page_id,
                    ReportArgsHelper.current_page_id,
                    ReportArgsHelper.from_page_id,
                    ReportArgsHelper.from_ass_id,
                    childPos,
                    ReportArgsHelper.main_app_package,
                    ReportArgsHelper.main_app_id,
                    ReportArgsHelper.main_app_version,
                    ReportArgsHelper.forum_id,
                    messageItem.assId,
                    messageItem.assName,
                    viewHolder.layoutPosition,
                    item.topicId,
                    messageItem.isMore,
                    messageItem.isVideo,
                    ReportClickType.STRATEGY_USER_CLICK.code,
                    getReportPageParamBean(),
                )
            } else {
                GCReportManager.reportStrategyMessageClick(
                    pageCode,
                    ReportArgsHelper.first_page_code,
                    ReportArgsHelper.current_page_code,
                    ReportArgsHelper.from_page_code,
                    ReportArgsHelper.first_page_id,
                    ReportArgsHelper.current_page_id,
                    ReportArgsHelper.from_page_id,
                    ReportArgsHelper.from_ass_id,
                    childPos,
                    ReportArgsHelper.app_package,
                    ReportArgsHelper.app_id,
                    ReportArgsHelper.app_version,
                    ReportArgsHelper.forum_id,
                    messageItem.assId,
                    messageItem.assName,
                    viewHolder.layoutPosition,
                    item.topicId,
                    messageItem.isMore,
                    messageItem.isVideo,
                    ReportClickType.STRATEGY_USER_CLICK.code,
                    getReportPageParamBean(),
                )
            }
        }
    }

    /**
     * Loads the cover from CommunityAssHelper.getPostImage with topic_img_default as the
     * placeholder. The count badge appears only for more than one image; INVISIBLE keeps its
     * space. The play icon is removed (GONE) for posts that CommunityAssHelper does not treat as
     * video.
     */
    private fun loadImage(
        binding: CommunityStrategyMessageItemProviderBinding,
        item: PostBean,
    ) {
        GlideHelper.loadImage(
            context,
            binding.ivSmallImg,
            CommunityAssHelper.getPostImage(item),
            R.drawable.topic_img_default,
        )
        val imgSize = item.getPostImageSize()
        binding.tvSmallImgCount.text = imgSize.toString()
        binding.tvSmallImgCount.visibility =
            if (imgSize > 1) View.VISIBLE else View.INVISIBLE
        binding.ivVideoPlay.visibility = if (!CommunityAssHelper.isVideoPost(item)) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Nested click listener that holds the provider, post, item bean and holder. clickSrc picks
     * the action: 0 is the user area, 1 the group badge, 2 the card body. Any other value does
     * nothing.
     */
    class StrategyMessageClickListener(
        private val provider: CommunityStrategyMessageItemProvider,
        private val item: PostBean,
        private val messageItem: CommunityStrategyMessageItemBean,
        private val viewHolder: BaseViewHolder,
        private val clickSrc: Int,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (clickSrc) {
                0 -> onUserLayoutClick(item, messageItem, viewHolder, v)
                1 -> onGroupIconClick(item, messageItem, viewHolder, v)
                2 -> onPostLayoutClick(item, messageItem, viewHolder, v)
            }
        }

        private fun onUserLayoutClick(
            item: PostBean,
            messageItem: CommunityStrategyMessageItemBean,
            viewHolder: BaseViewHolder,
            view: View?,
        ) {
            // Each handler brackets its jump between onClickEventEnter and onClickEventExit, so
            // the instrumentation covers the whole navigation and reporting call.
            NBSActionInstrumentation.onClickEventEnter(view)
            provider.jumpUserInfoPage(item = item, messageItem = messageItem, viewHolder = viewHolder)
            NBSActionInstrumentation.onClickEventExit()
        }

        private fun onGroupIconClick(
            item: PostBean,
            messageItem: CommunityStrategyMessageItemBean,
            viewHolder: BaseViewHolder,
            view: View?,
        ) {
            NBSActionInstrumentation.onClickEventEnter(view)
            // The badge tap behaves exactly like the user-area tap.
            provider.jumpUserInfoPage(item = item, messageItem = messageItem, viewHolder = viewHolder)
            NBSActionInstrumentation.onClickEventExit()
        }

        private fun onPostLayoutClick(
            item: PostBean,
            messageItem: CommunityStrategyMessageItemBean,
            viewHolder: BaseViewHolder,
            view: View?,
        ) {
            NBSActionInstrumentation.onClickEventEnter(view)
            // Only the card body leads to the post detail page.
            provider.jumpPostDetailPage(
                item = item,
                messageItem = messageItem,
                viewHolder = viewHolder,
            )
            NBSActionInstrumentation.onClickEventExit()
        }
    }
}
