/*
 * Binds a flash-sale list that mixes three row kinds: a banner for the current schedule, session
 * title rows and commodity rows. Each row's data binding is attached when its holder is created,
 * and convert later reads it back by row type. The banner drives a countdown whose finish calls
 * expireRefresh, which marks the first session's items finished and rebinds every row. When the
 * banner shows or leaves the schedule named by mJumpScheduleId, a "mall_schedule_status_change"
 * event is posted on XEventBus. pageIndex and the per-item indexes decide the card background of
 * each commodity row.
 */
package com.hihonor.gamecenter.bu_mall.adapter

import android.graphics.Outline
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.ScheduleOrderInfoBean
import com.hihonor.gamecenter.base_net.utils.CountryCodeProvider
import com.hihonor.gamecenter.base_ui.view.CountdownView
import com.hihonor.gamecenter.bu_base.bean.FlashSaleBean
import com.hihonor.gamecenter.bu_base.bean.ScheduleChangeBean
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_mall.R
import com.hihonor.gamecenter.bu_mall.databinding.ItemFlashSaleListBannerBinding
import com.hihonor.gamecenter.bu_mall.databinding.ItemFlashSaleListCommodityBinding
import com.hihonor.gamecenter.bu_mall.databinding.ItemFlashSaleListTitleBinding
import com.hihonor.gamecenter.bu_mall.utils.FlashSaleLayoutHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.phone.hwbutton.widget.HwButton

/**
 * pageIndex is mutable and is read at bind time, so changing it affects only rows bound
 * afterwards. mJumpScheduleId, mAssId and mAssLocalScheduleStatus are read only to decide whether
 * to post schedule-change events and what to put in them.
 */
class FlashSaleListAdapter(
    var pageIndex: Int,
    private val mJumpScheduleId: Long = 0L,
    private val mAssId: String = "", private val mAssLocalScheduleStatus: Boolean
) :
    BaseMultiItemQuickAdapter<FlashSaleBean, BaseViewHolder>(), LoadMoreModule {
    private val TAG = "FlashSaleListAdapter"

    /**
     * Type -1 gets a layout but no branch in convert, so its rows are inflated and never filled.
     * Registering the two child ids makes taps on the buy and reservation buttons reach the
     * adapter's child-click listener.
     */
    init {
        // item types: -1 none, 0 banner, 1 title, 2 commodity
        addItemType(-1, R.layout.item_provider_none)
        addItemType(0, R.layout.item_flash_sale_list_banner)
        addItemType(1, R.layout.item_flash_sale_list_title)
        addItemType(2, R.layout.item_flash_sale_list_commodity)
        addChildClickViewIds(R.id.flash_sale_btn, R.id.reservation_btn)
    }

    /**
     * Any type other than 0, 1 or 2, including -1, falls through and leaves the view untouched.
     */
    override fun convert(holder: BaseViewHolder, item: FlashSaleBean) {
        when (item.itemType) {
            0 -> {
                bannerConvert(holder, item)
            }

            1 -> {
                titleConvert(holder, item)
            }

            2 -> {
                commodityConvert(holder, item)
            }
        }
    }

    private fun bannerConvert(holder: BaseViewHolder, item: FlashSaleBean) {
        // The safe cast returns early if the holder carries a binding of another row type.
        val binding = holder.getBinding<ViewDataBinding>() as? ItemFlashSaleListBannerBinding ?: return
        val scheduleBean = item.scheduleBean ?: return
        CardStyleHelper.setListCardBackground(holder.itemView, 0, 2)
        binding.bannerImage.clipToOutline = true
        // The outline rounds the image to 12dp corners, and it only clips because clipToOutline is
        // set just above.
        binding.bannerImage.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val radius = SizeHelper.dp2px(12f)
                outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
            }
        }
        GlideHelper.loadImage(
            context,
            binding.bannerImage,
            scheduleBean.bannerImgUrl,
            0,
            0,
            0,
            params = intArrayOf(0, R.drawable.ic_flash_sale_banner)
        )
        // The banner has three states: finished, started with a running countdown, or not yet
        // started with a reservation button.
        if (scheduleBean.isFinish) {
            binding.countdownView.stop()
            binding.countdownView.visibility = View.GONE
            binding.subtitleText.visibility = View.GONE
            binding.titleText.text = context.getString(R.string.flash_sale_finish_title)
        } else {
            binding.subtitleText.visibility = View.VISIBLE
            // Recycled holders can arrive in any earlier state, so each branch resets visibility
            // and re-anchors the subtitle's bottom constraint to whichever view it keeps visible.
            val layoutParams = binding.subtitleText.layoutParams
            if (scheduleBean.started) {
                binding.titleText.text = context.getString(R.string.flash_sale_started_title)
                binding.subtitleText.text = context.getString(R.string.countdown)
                // Seconds are converted to milliseconds and ticked every 1000 ms; for example, 90
                // seconds starts the view at 90000.
                binding.countdownView.init(scheduleBean.countdownSeconds * 1000, 1000)
                binding.countdownView.start()
                binding.countdownView.visibility = View.VISIBLE
                binding.reservationBtn.visibility = View.GONE
                (layoutParams as ConstraintLayout.LayoutParams).bottomToTop =
                    binding.countdownView.id
            } else {
                binding.titleText.text = scheduleBean.startTimeDescription ?: ""
                binding.countdownView.stop()
                binding.countdownView.visibility = View.GONE
                binding.reservationBtn.visibility = View.VISIBLE
                (layoutParams as ConstraintLayout.LayoutParams).bottomToTop =
                    binding.reservationBtn.id
                // A null orderInfo is shown as zero reservations.
                initReservationInfo(binding.subtitleText, scheduleBean.orderInfo)
                binding.titleText.setTypeface(null, Typeface.NORMAL)
                binding.subtitleText.setTypeface(null, Typeface.NORMAL)
                FlashSaleLayoutHelper.bannerReservationBtn(
                    binding.reservationBtn,
                    scheduleBean.orderInfo?.hasOrdered
                )
            }
        }
        GCLog.d(
            TAG,
            "bannerConvert mJumpScheduleId:$mJumpScheduleId , " +
                    "scheduleId:${item.scheduleBean?.scheduleId}, " +
                    "mAssScheduleStatus:$mAssLocalScheduleStatus ," +
                    " started:${item.scheduleBean?.started}"
        )
        //跨场预约变成进行中
        if (item.scheduleBean != null && mJumpScheduleId == item.scheduleBean?.scheduleId && !mAssLocalScheduleStatus && item.scheduleBean?.started == true) {
            // This branch runs when the jump target's banner has started but the local status flag
            // is false. It posts the values 1 and 2. If mAssId is not an integer, toInt throws,
            // runCatching discards the error and nothing is posted.
            kotlin.runCatching {
                XEventBus.post(
                    "mall_schedule_status_change",
                    ScheduleChangeBean(
                        this.mAssId.toInt(),
                        scheduleBean.scheduleId,
                        1,
                        2
                    )
                )
            }
        } else if (mJumpScheduleId > 0 && (mJumpScheduleId != item.scheduleBean?.scheduleId) && mAssLocalScheduleStatus) {
            // This branch runs when a jump target is set, the banner shows a different schedule
            // and the local flag is true. The event carries the banner's scheduleId, not
            // mJumpScheduleId.
            kotlin.runCatching {
                XEventBus.post(
                    "mall_schedule_status_change",
                    ScheduleChangeBean(
                        this.mAssId.toInt(),
                        scheduleBean.scheduleId,
                        2,
                        3
                    )
                )
            }
        }
    }

    private fun commodityConvert(holder: BaseViewHolder, item: FlashSaleBean) {
        val binding = holder.getBinding<ViewDataBinding>() as? ItemFlashSaleListCommodityBinding ?: return
        // On page 0, the first commodity of session 0 is styled as index 1 of 3, or as 1 of 2 when
        // it is the only one. It is not styled as its real index 0. For example, index 0 with a
        // total of 5 becomes (1, 3).
        if (pageIndex == 0 && item.sessionIndex == 0 && item.commodityIndex == 0 && item.commodityTotal > 1) {
            CardStyleHelper.setListCardBackground(
                holder.itemView,
                1,
                3
            )
        } else if (pageIndex == 0 && item.sessionIndex == 0 && item.commodityIndex == 0 && item.commodityTotal == 1) {
            CardStyleHelper.setListCardBackground(
                holder.itemView,
                1,
                2
            )
        } else {
            CardStyleHelper.setListCardBackground(
                holder.itemView,
                item.commodityIndex,
                item.commodityTotal
            )
        }
        // The divider hides only on the last row of a session; with a total of 3, index 2 hides
        // it.
        if (item.commodityTotal - 1 != item.commodityIndex) {
            binding.lineView.visibility = View.VISIBLE
        } else {
            binding.lineView.visibility = View.GONE
        }
        // Without a product, the method returns after styling the card and divider, so the texts
        // keep whatever a recycled holder showed before.
        val productBean = item.productBean ?: return
        binding.nameText.text = productBean.name ?: ""
        binding.currencyText.text = productBean.currency ?: ""
        binding.priceText.text = FlashSaleLayoutHelper.getCommodityPrice(productBean.price)
        binding.describeText.text = productBean.productCatalog?.content ?: ""
        GlideHelper.loadImage(context, binding.commodityImage, productBean.iconUrl, 12, 0)
        FlashSaleLayoutHelper.addCommodityLabel(
            binding.labelLayout,
            productBean.normalTags,
            productBean.thresholdTag
        )
        // The percentage is floored by toInt; for example, 7 left of 20 gives 35.0 and shows
        // "35%". With a total of 0, Double division yields Infinity or NaN, which toInt turns into
        // Int.MAX_VALUE or 0.
        val tempStrInt =
            productBean.remainStockQuantity.toDouble() / productBean.totalStockQuantity * 100
        val remainInventory =
            context.getString(
                R.string.commodity_remaining_inventory,
                "${tempStrInt.toInt()}%"
            )
        // For Basque the sign goes before the number, as in "% 35".
        val tempStr =
            if (LanguageHelper.isBasque(CountryCodeProvider.getDeviceCountryCode())) context.getString(
                R.string.commodity_remaining_inventory,
                "% ${tempStrInt.toInt()}"
            ) else remainInventory
        binding.stocksText.text = tempStr
        // Stock shows only once the schedule has started or finished.
        binding.stocksText.visibility =
            if (item.scheduleBean?.started == true || item.scheduleBean?.isFinish == true) View.VISIBLE else View.GONE
        FlashSaleLayoutHelper.setFlashSaleBtn(binding.flashSaleBtn, item, false)
        // This runs after setFlashSaleBtn, so an in-progress purchase disables the button whatever
        // state that helper set.
        if (item.isPurchasing) {
            binding.flashSaleBtn.isEnabled = false
        }
        if (productBean.hasSoldOut || item.scheduleBean?.isFinish == true) {
            // The row is dimmed to 0.3, with the buy button's id passed to the helper.
            LayoutHelper.setAlpha(binding.root as ViewGroup, 0.3f, R.id.flash_sale_btn)
        } else {
            // nameText's alpha serves as the check for whether this recycled row was dimmed, so
            // full opacity is restored only when needed.
            if (binding.nameText.alpha != 1.0f) {
                LayoutHelper.setAlpha(binding.root as ViewGroup, 1.0f, R.id.flash_sale_btn)
            }
        }
    }

    /**
     * 闪购到期刷新列表
     */
    private fun expireRefresh() {
        // Position 0 is treated as the banner, and its schedule is taken as the one that just
        // expired.
        val bannerBean = getItemOrNull(0)
        val scheduleBean = bannerBean?.scheduleBean ?: return
        // When mAssId equals "F28", the whole refresh is skipped, including the event.
        if (mAssId != "F28") {
            // The event is posted only when the banner shows the jump target schedule.
            if (mJumpScheduleId != 0L && mJumpScheduleId == scheduleBean.scheduleId) {
                kotlin.runCatching {
                    XEventBus.post(
                        "mall_schedule_status_change",
                        ScheduleChangeBean(
                            this.mAssId.toInt(),
                            scheduleBean.scheduleId,
                            2,
                            3
                        )
                    )
                }
            }
            //点击的时候 时间没到 如果这时候有活动到期了就更改状态
            if (!scheduleBean.started) {
                // Nothing is marked finished if the banner had not started.
                return
            }
            val size = data.size
            // Items of session 0 are marked finished until the first item with another
            // sessionIndex. This relies on session 0 rows leading the data list.
            for (index in 0 until size) {
                val flashSaleBean = data.getOrNull(index) ?: continue
                if (flashSaleBean.sessionIndex != 0) {
                    break
                }
                flashSaleBean.scheduleBean?.isFinish = true
            }
            // A full refresh rebinds the banner into its finished branch, which stops and hides
            // the countdown.
            notifyDataSetChanged()
        }
    }

    private fun initBuyBtn(button: HwButton?) {
        button ?: return
        val isZh = TextUtils.equals(LanguageHelper.getSysPreferredLocale().language, "zh")
        // The width is set once per holder at creation: 60dp for Chinese, 80dp otherwise, in the
        // same way the system-preferred language is read.
        button.layoutParams.width = SizeHelper.dp2px(if (isZh) 60f else 80f)
    }

    private fun initReservationInfo(view: TextView, orderInfo: ScheduleOrderInfoBean?) {
        // The count picks the plural form and fills it in. If resource lookup throws, the bare
        // number is shown instead.
        kotlin.runCatching {
            val orderUserCount = orderInfo?.orderUserCount ?: 0
            val quantityString = context.resources.getQuantityString(
                R.plurals.Number_of_reservations, orderUserCount, orderUserCount
            )
            view.text = StringUtil.deleteSpaceInCN(quantityString)
        }.onFailure {
            view.text = "${orderInfo?.orderUserCount ?: 0}"
        }
    }

    private fun titleConvert(holder: BaseViewHolder, item: FlashSaleBean) {
        val binding = holder.getBinding<ViewDataBinding>() as? ItemFlashSaleListTitleBinding ?: return
        val scheduleBean = item.scheduleBean ?: return
        // A null orderInfo shows zero reservations, and hasOrdered is passed to the helper as
        // null.
        binding.timeText.text = scheduleBean.startTimeDescription ?: ""
        initReservationInfo(binding.reservationNumberText, scheduleBean.orderInfo)
        FlashSaleLayoutHelper.reservationBtn(binding.reservationBtn, scheduleBean.orderInfo?.hasOrdered)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        when (viewType) {
            0 -> {
                // Binding here attaches the binding to the item view, which convert later
                // retrieves through getBinding.
                val binding: ItemFlashSaleListBannerBinding? =
                    DataBindingUtil.bind(viewHolder.itemView)
                // The listener is set once per holder. Because expireRefresh always inspects item
                // 0, a finish from any banner holder refreshes based on the first item.
                binding?.countdownView?.setOnListener(object : CountdownView.OnCountdownListener {
                    override fun onFinish() {
                        expireRefresh()
                    }
                })
            }

            1 -> {
                val binding: ItemFlashSaleListTitleBinding? =
                    DataBindingUtil.bind(viewHolder.itemView)
            }

            2 -> {
                val binding: ItemFlashSaleListCommodityBinding? =
                    DataBindingUtil.bind(viewHolder.itemView)
                // Only commodity rows contain the buy button, so only they get its width set.
                initBuyBtn(binding?.flashSaleBtn)
            }
        }
    }
}
