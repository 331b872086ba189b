/*
 * Drives one list row (view type 1) that holds up to three side-by-side cards in a scroll view:
 * VIP, Enjoy and Honor coin, each shown or hidden by a flag on the item. convert stores the
 * binding and passes it to initData. initData sets each card's visibility and data, records how
 * many cards are shown in the shared count, then calls initScrollView to size them. Later updates
 * arrive through onVipAndEnjoyItemProviderChanged, onHonorPointsChanged and onHonorPointsDefault.
 * All three act on the stored binding, so none has a visible effect until convert has run once.
 */
package com.hihonor.gamecenter.module.mine.provider

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.response.BalanceBean
import com.hihonor.gamecenter.base_net.response.HonorCoinAccountDetail
import com.hihonor.gamecenter.base_net.response.PromotionBean
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedOnTouchListener
import com.hihonor.gamecenter.bu_base.adapter.base.BaseDataBindingItemProvider
import com.hihonor.gamecenter.bu_base.mvvm.activity.DisplaySideRegionCompat
import com.hihonor.gamecenter.bu_mine.utils.HonorPointsHelper
import com.hihonor.gamecenter.bu_mine.utils.HonorPointsNumUtils
import com.hihonor.gamecenter.bu_mine.widget.EnjoyCardView
import com.hihonor.gamecenter.bu_mine.widget.HonorCoinCardView
import com.hihonor.gamecenter.bu_mine.widget.VipCardView
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.databinding.ItemProviderVipAndEnjoyBinding
import com.hihonor.gamecenter.module.mine.bean.MinePageItemBase
import unnamed.MiscHelperUtils

class VipAndEnjoyItemProvider : BaseDataBindingItemProvider<MinePageItemBase,
        ItemProviderVipAndEnjoyBinding>() {

    /**
     * Holds the last binding passed to convert and stays null until the first bind. Every later
     * update method reads it, so only the most recently bound row gets updated.
     */
    var bindingBd: ItemProviderVipAndEnjoyBinding? = null

    override val itemViewType: Int get() {
        return 1
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_vip_and_enjoy
    }

    override fun convert(
        holder: BaseViewHolder,
        binding: ItemProviderVipAndEnjoyBinding,
        item: MinePageItemBase,
    ) {
        bindingBd = binding
        GCLog.d(TAG, "convert")
        initData(bindingBd, item)
    }

    /**
     * Returns at once on a null binding. Visibilities must be set before initScrollView runs,
     * because it reads them to choose layout params.
     */
    fun initData(binding: ItemProviderVipAndEnjoyBinding?, item: MinePageItemBase) {
        if (binding == null) {
            return
        }
        GCLog.d(TAG, "convert")
        // Counts the true flags, giving 0 to 3; for example, VIP and coin shown with Enjoy hidden
        // gives 2. The result goes into the companion count, which every instance shares.
        val shownLayoutsCount = listOf(
            item.isShowVip,
            item.isShowEnjoy,
            item.isShowHonorCoinCardView
        ).count { it }
        count = shownLayoutsCount

        if (item.isShowVip) {
            binding.vipCardView.visibility = View.VISIBLE
            // A null login flag counts as logged out, so the card gets null data instead of the
            // item's bean.
            if (item.isUserLogin != true) {
                binding.vipCardView.setData(null)
            } else {
                binding.vipCardView.setData(item.welfareAppUpdateVipBean)
            }
        } else {
            binding.vipCardView.visibility = View.GONE
        }

        if (item.isShowEnjoy) {
            binding.enjoyCardView.visibility = View.VISIBLE
            if (item.isUserLogin != true) {
                binding.enjoyCardView.setData(null)
            } else {
                binding.enjoyCardView.setData(item.welfareAppUpdateVipBean)
            }
        } else {
            binding.enjoyCardView.visibility = View.GONE
        }

        // Unlike the other two cards, the coin card gets no data here. Its content arrives through
        // onHonorPointsChanged or onHonorPointsDefault.
        if (item.isShowHonorCoinCardView) {
            binding.honorCoinCardView.visibility = View.VISIBLE
        } else {
            binding.honorCoinCardView.visibility = View.GONE
        }

        initScrollView()
    }

    /**
     * Initialize ScrollView
     */
    fun initScrollView() {
        // Does nothing until convert has stored a binding.
        val binding = bindingBd ?: return
        var screenWidth = AppContext.appContext.resources.displayMetrics.widthPixels
        val sideRegionCompat = DisplaySideRegionCompat
        // A start padding of -1 skips this step. Any other value adds both side paddings to the
        // width used below.
        if (sideRegionCompat.mPaddingStart != -1) {
            screenWidth += sideRegionCompat.mPaddingStart + sideRegionCompat.mPaddingEnd
        }
        MiscHelperUtils.logInfoInteger("screenWidth:", screenWidth, TAG)

        binding.scrollView.visibility = if (count > 0) View.VISIBLE else View.GONE
        // Smooth scrolling is on only with three cards, the case in which their total width can
        // exceed the screen.
        binding.scrollView.isSmoothScrollingEnabled = count >= 3
        if (count <= 0) {
            GCLog.i(TAG, "initScrollView count is 0")
            return
        }

        val layoutItemMinWidth =
            SizeHelper.dp2px(context, PX_SIZE_128)
        val layoutMarginRight =
            SizeHelper.dp2px(context, PX_SIZE_8)
        val paddingValue = SizeHelper.dp2px(context, PX_SIZE_12) * 2
        // Splits the width left over after 12dp padding on each side and 8dp gaps between cards.
        // Example at density 3 on a 1080px screen: two cards give (1080-72-24)/2=492px each. Three
        // cards give (1080-72-48)/3=320px, which is below the 384px minimum, so each card becomes
        // 384px and the row scrolls.
        val calculatedWidth = (screenWidth - paddingValue - (count - 1) * layoutMarginRight) / count

        val viewWidth =
            if (calculatedWidth > layoutItemMinWidth) calculatedWidth else layoutItemMinWidth

        // lp1 carries the 8dp end margin for every card except the last visible one, and lp2
        // carries no margin.
        val lp1 = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            marginEnd = layoutMarginRight
            width = viewWidth
        }
        val lp2 =
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                width = viewWidth
            }

        if (count == 3) {
            binding.vipCardView.layoutParams = lp1
            binding.enjoyCardView.layoutParams = lp1
            binding.honorCoinCardView.layoutParams = lp2
        } else if (count == 2) {
            // With two cards, the earlier visible one takes the margin and the later one takes
            // lp2, judged by the visibilities initData has just set.
            if (binding.vipCardView.visibility == View.GONE) {
                binding.enjoyCardView.layoutParams = lp1
                binding.honorCoinCardView.layoutParams = lp2
            } else if (binding.enjoyCardView.visibility == View.GONE) {
                binding.vipCardView.layoutParams = lp1
                binding.honorCoinCardView.layoutParams = lp2
            } else {
                binding.vipCardView.layoutParams = lp1
                binding.enjoyCardView.layoutParams = lp2
            }
        } else {
            binding.vipCardView.layoutParams = lp1
            binding.enjoyCardView.layoutParams = lp1
            binding.honorCoinCardView.layoutParams = lp1
        }
    }

    /**
     * Resizes the cards first, then returns early on null input, which leaves the coin card
     * unchanged.
     */
    fun onHonorPointsChanged(honorCoinAccountDetail: HonorCoinAccountDetail?) {
        GCLog.d(TAG, "onHonorPointsChanged")
        initScrollView()
        honorCoinAccountDetail ?: return
        val bonusAmount = honorCoinAccountDetail.balance
        // A missing or unparsable amount counts as 0, which empties the title and selects a
        // zero-balance subtitle.
        val amount = toSafeFloat(bonusAmount.amount)
        val pointsConfig = HonorPointsNumUtils.formatHonorPointsBalance(amount)
        // The title and the add marker are set only for Chinese system locales. Other locales keep
        // whatever the account object already carries.
        if (LanguageHelper.getSysPreferredLocale().language.startsWith("zh")) {
            honorCoinAccountDetail.title = if (amount > 0) {
                pointsConfig.count
            } else {
                ""
            }
            honorCoinAccountDetail.isShowAdd = amount > 0 && pointsConfig.isShowAdd
        }

        honorCoinAccountDetail.subTitle =
            initSubtitle(amount, bonusAmount, honorCoinAccountDetail.promotion)
        // The updated account reaches the coin card only when a binding exists and the card is
        // visible.
        bindingBd?.honorCoinCardView?.takeIf { it.visibility == View.VISIBLE }
            ?.setData(honorCoinAccountDetail)
    }

    /**
     * Resets the coin card to its default view. It has no effect before the first convert.
     */
    fun onHonorPointsDefault() {
        bindingBd?.run {
            honorCoinCardView.setDefaultView()
        }
    }

    /**
     * Subtitle Helper
     */
    private fun initSubtitle(
        amount: Float,
        balance: BalanceBean,
        promotion: PromotionBean?,
    ): String {
        // Resets the shared honorPonintsType to 0 before the when below may set it to 2 or 1.
        honorPonintsType = 0
        val hasAmount = amount > 0
        val hasBonus = toSafeFloat(balance.bonusAmount) > 0

        // The first matching branch wins. For example, amount "12.5" with bonusAmount "3" gives
        // the expiring text with "3" and type 2. Amount "0" with a promotion gives the activity
        // text and type 1, and so does a positive amount with a promotion but no bonus.
        return when {
            hasAmount && hasBonus -> {
                honorPonintsType = 2
                HonorPointsHelper.getStringById(
                    R.string.honor_points_expired, balance.bonusAmount
                )
            }

            promotion != null -> {
                honorPonintsType = 1
                AppContext.getString(R.string.honor_coin_activity)
            }

            hasAmount -> AppContext.getString(
                R.string.getting_honor_points
            )

            else -> AppContext.getString(
                R.string.get_honor_points
            )
        }
    }


    /**
     * Null, empty or non-numeric text yields 0f, so bad amounts never throw here.
     */
    private fun toSafeFloat(value: String?): Float = value?.toFloatOrNull() ?: 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // isNeedPressing is true and nothing in this class changes it, so the press-feedback
        // listeners are attached on every holder creation.
        if (isNeedPressing) {
            val vipCardView = viewHolder.getViewOrNull<VipCardView>(R.id.vip_card_view)
            val enjoyCardView = viewHolder.getViewOrNull<EnjoyCardView>(R.id.enjoy_card_view)
            val honorCoinCardView =
                viewHolder.getViewOrNull<HonorCoinCardView>(R.id.honor_coin_card_view)

            // setOnTouchListener returns Unit, so the warning after ?: runs only when the view is
            // missing from the layout.
            vipCardView?.setOnTouchListener(AssemblyPressedOnTouchListener())
                ?: GCLog.w(TAG, "VipCardView with id vip_card_view not found in the layout.")
            enjoyCardView?.setOnTouchListener(AssemblyPressedOnTouchListener())
                ?: GCLog.w(
                    TAG,
                    "EnjoyCardView with id enjoy_card_view not found in the layout."
                )
            honorCoinCardView?.setOnTouchListener(AssemblyPressedOnTouchListener())
                ?: GCLog.w(
                    TAG,
                    "honorCoinCardView with id enjoy_card_view not found in the layout."
                )
        }
    }

    /**
     * Rebinds the stored row with a new item through initData, the same path convert takes.
     */
    fun onVipAndEnjoyItemProviderChanged(item: MinePageItemBase) {
        initData(bindingBd, item)
    }

    companion object {
        const val TAG = "VipAndEnjoyItemProvider"
        private var isNeedPressing = true
        /**
         * Number of visible cards from the latest initData. It lives in the companion, so all
         * instances share it, and initScrollView reads it.
         */
        var count: Int = 0
        /**
         * Subtitle category from the latest initSubtitle call, as 0, 1 or 2.
         */
        var honorPonintsType: Int = 0
        const val PX_SIZE_207 = 207f
        const val PX_SIZE_128 = 128f
        const val PX_SIZE_8 = 8f
        const val PX_SIZE_12 = 12f
        const val MIN_BONUS_AMOUNT = 0
        /**
         * Read once from resources, truncated to whole pixels, when the companion object is first
         * initialized.
         */
        val paddingValue: Int =
            AppContext.appContext.resources.getDimension(
                R.dimen.magic_dimens_element_vertical_large_2
            ).toInt()
    }
}
