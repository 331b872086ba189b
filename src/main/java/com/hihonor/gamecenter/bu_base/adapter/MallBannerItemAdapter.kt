/*
 * Shows flash-sale schedule entries in a banner, each item in one of three states: finished,
 * started with a running countdown, or not yet started with a reserve button. onCreateViewHolder
 * wires the click and countdown-finish callbacks once per holder, and both map the holder's layout
 * position to a data index through computePage. When a countdown ends, the entry's isFinish flag
 * is set on the shared data and the item is rebound, so bindViewData then picks the finished
 * state. Callers register the reservation handler through clickListener, and it receives the
 * computed index and the clicked view.
 */
package com.hihonor.gamecenter.bu_base.adapter

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.ScheduleBean
import com.hihonor.gamecenter.base_ui.view.CountdownView
import com.hihonor.gamecenter.base_ui.view.banner.BaseBannerAdapter
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.databinding.ItemFlashSaleBannerBinding
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwbutton.widget.HwButton

class MallBannerItemAdapter : BaseBannerAdapter<ScheduleBean>() {

    /**
     * Null until clickListener is called, so clicks before that do nothing.
     */
    private var onReservationClick: ((Int, View) -> Unit)? = null

    private val TAG = "MallBannerItemAdapter"

    fun clickListener(onReservationClick: (Int, View) -> Unit) {
        this.onReservationClick = onReservationClick
    }

    override fun getVisibleItemCount(): Int {
        return UIColumnHelper.getCommCount()
    }

    override fun createLayout(): Int {
        return R.layout.item_flash_sale_banner
    }

    override fun onCreateViewHolder(viewType: Int, viewHolder: BaseBannerAdapter.ViewHolder) {
        super.onCreateViewHolder(viewType, viewHolder)
        // The binding made here is fetched again in bindViewData through getBinding; if no binding
        // exists for the view, bindViewData returns without touching the item.
        val binding = DataBindingUtil.bind<ItemFlashSaleBannerBinding>(viewHolder.itemView)
        if (binding != null) {
            binding.reservationBtn?.setOnClickListener { view ->
                onReservationClick?.invoke(
                    computePage(viewHolder.layoutPosition),
                    view
                )
            }

        }
        if (binding != null) {
            binding.countdownView?.setOnListener(object : CountdownView.OnCountdownListener {
                override fun onFinish() {
                    // The position is read when the countdown ends, not when the holder is
                    // created, so it follows whatever entry the recycled holder shows at that
                    // moment.
                    val itemDate = getData()?.let {
                        it.getOrNull(computePage(viewHolder.layoutPosition))
                    }
                    itemDate?.isFinish = true
                    // RecyclerView throws if an item change is notified while it computes layout;
                    // in that case only the flag is set, and the finished look appears on the
                    // item's next bind.
                    if (getRecyclerView()?.isComputingLayout() == true) {
                        GCLog.e(TAG, "onCreateViewHolder onFinish: recyclerView isComputingLayout , return")
                        return
                    }
                    this@MallBannerItemAdapter.notifyItemChanged(viewHolder.layoutPosition)
                }
            })
        }
    }

    override fun bindViewData(
        holder: BaseBannerAdapter.ViewHolder,
        scheduleBean: ScheduleBean,
        position: Int
    ) {
        val binding = DataBindingUtil.getBinding<ItemFlashSaleBannerBinding>(holder.itemView)?: return
        val context = holder.itemView.context
        binding.bannerImage.setClipToOutline(true)
        // The clip uses a fixed 12dp radius, and width and height are read from the view each time
        // the outline is requested, so the corners follow size changes.
        binding.bannerImage.setOutlineProvider(object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val cornerRadius: Int = SizeHelper.dp2px(12.0f)
                outline.setRoundRect(
                    0, 0, view.getWidth(), view.getHeight(),
                    cornerRadius.toFloat()
                )
            }
        })
        GlideHelper.loadImage(
            binding.bannerImage.context,
            binding.bannerImage,
            scheduleBean.bannerImgUrl,
            0,
            0,
            0,
            intArrayOf(0, R.drawable.ic_flash_sale_banner)
        )
        // The finished state takes precedence over started. The title is pinned to the parent
        // bottom because the countdown and the button are both hidden.
        if (scheduleBean.isFinish) {
            binding.countdownView.stop()
            binding.countdownView.visibility = View.GONE
            binding.reservationBtn.visibility = View.GONE
            binding.titleText.text = context.getString(R.string.flash_sale_finish_title)
            val layoutParams = binding.titleText.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            if (scheduleBean.started) {
                binding.titleText.text = context.getString(R.string.flash_sale_started_title)
                // countdownSeconds is in seconds and is converted to milliseconds; for example, 90
                // becomes 90000 ms with a 1000 ms tick.
                binding.countdownView.init(scheduleBean.countdownSeconds * 1000L, 1000L)
                binding.countdownView.start()
                binding.countdownView.visibility = View.VISIBLE
                binding.reservationBtn.visibility = View.GONE
            } else {
                // An entry that has not started shows its start-time text, and the button label
                // depends on hasOrdered.
                binding.titleText.text = scheduleBean.startTimeDescription ?: ""
                binding.countdownView.stop()
                binding.countdownView.visibility = View.GONE
                binding.reservationBtn.visibility = View.VISIBLE
                reservationBtn(binding.reservationBtn, scheduleBean.orderInfo?.hasOrdered)
            }
            // Clearing the bottom constraint undoes the pin from the finished branch, because the
            // recycled holder may have shown a finished entry before.
            val layoutParams = binding.titleText.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        }
        // startTimeDescription is used in every state, and the generic picture string is used only
        // when it is null.
        val contentDescription = scheduleBean.startTimeDescription
            ?: (binding.bannerImage.getContext()?.getString(R.string.gc_posts_picture) ?: "")
        binding.bannerImage.setFocusable(true)
        binding.bannerImage.setContentDescription(contentDescription)
    }

    /**
     * Only hasOrdered == true shows the booked label; both false and null show the reserve label.
     */
    fun reservationBtn(button: HwButton, hasOrdered: Boolean?) {
        if (hasOrdered == true) {
            button.setText(button.context.getString(R.string.zy_Booked))
        } else {
            button.setText(button.context.getString(R.string.zy_reserve))
        }
    }

}
