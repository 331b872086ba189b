/*
 * Binds each AppInfoBean to a single-line list row: icon, name, rating, a download-info line and a
 * description picked by proType, a minors-limit tip, and a progress install button. Each button's
 * animation and lifecycle observer follow the row's attach and detach from the window. Partial
 * payload updates either rebind only the button or only redraw the card background. Call
 * bindLifecycle before rows are bound or attached, or buttons receive a null lifecycle and no
 * observer is added.
 */
package com.hihonor.gamecenter.bu_mine.voucher.detail

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.bu_base.uitls.ReserveTimeUtil
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil

class VoucherDetailAdapter(data: MutableList<AppInfoBean>) :
    BaseQuickAdapter<AppInfoBean, BaseViewHolder>(
        R.layout.item_provider_single_line,
        data
    ) {
    /**
     * Set by bindLifecycle and read when buttons are bound, attached and detached; while null,
     * observer registration is skipped.
     */
    private var lifecycle: Lifecycle? = null

    init {
        // Registering both ids sends taps on the button and on the content area to the adapter's
        // child-click listener rather than the item click listener.
        addChildClickViewIds(R.id.btn_download)
        addChildClickViewIds(R.id.layout_provider_content)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The button is looked up as nullable, so a holder without it is skipped. Attach starts
        // the animation and adds the observer, and detach undoes both, so an off-screen row does
        // not keep observing.
        val btn = holder.getViewOrNull<XProgressButton>(R.id.btn_download)
        btn?.apply {
            startAnimation()
            this@VoucherDetailAdapter.lifecycle?.let { addObserver(it) }
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val btn = holder.getViewOrNull<XProgressButton>(R.id.btn_download)
        btn?.apply {
            stopAnimation()
            this@VoucherDetailAdapter.lifecycle?.let { removeObserver(it) }
        }
    }

    override fun convert(holder: BaseViewHolder, item: AppInfoBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only the first payload is examined. 1 or 2 rebinds just the install button, any other
        // value only recomputes the card background from position and list size, and an empty list
        // changes nothing here.
        if (payloads.isNotEmpty()) {
            if (payloads[0] == 1) {
                initInstallBtn(holder.getView(R.id.btn_download), item)
            } else if (payloads[0] == 2) {
                initInstallBtn(holder.getView(R.id.btn_download), item)
            } else {
                CardStyleHelper.setListCardBackground(
                    holder.itemView,
                    holder.layoutPosition,
                    data.size
                )
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: AppInfoBean) {
        // The bean records its current row position.
        item.itemPosition = holder.layoutPosition
        //设置分割线
        if (holder.layoutPosition == 0) {
            holder.getView<View>(R.id.line_view).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.line_view).visibility = View.VISIBLE
        }
        GlideHelper.loadImage(
            context,
            holder.getView<ImageView>(R.id.iv_app_icon),
            item.imgUrl,
            12,
            0
        )
        holder.setText(R.id.tv_app_name, item.name)
        // download holds the reservation count, downText holds secondary info (test tip or file
        // size), and rightText goes to tv_desc.
        var download = ""
        var downText = ""
        var rightText = ""
        // The rating views are shown by default because a recycled holder may still have them
        // hidden from a reservation row.
        holder.setGone(com.hihonor.gamecenter.bu_base.R.id.app_detail_rate_bar, false)
        holder.setGone(com.hihonor.gamecenter.bu_base.R.id.game_detail_score_num, false)
        when (item.proType) {
            // inner test apps: test tip and test end time
            6, 67 -> {
                downText = item.innerTestInfo?.tip ?: ""
                // The resource string is a format template; spaces are stripped via
                // deleteSpaceInCN, then its placeholder is filled with the localized test end
                // time, or with an empty time string when there is no test info.
                rightText = StringUtil.deleteSpaceInCN(
                    AppContext.appContext.getString(com.hihonor.gamecenter.bu_base.R.string.provide_test_end_time)
                )
                rightText = String.format(
                    rightText,
                    DateTimeUtils.getDateLocalization(
                        item.innerTestInfo?.overTm ?: "",
                        AppContext.appContext
                    )
                )
            }

            // reservation count and release time
            7 -> {
                // Missing order info counts as zero reservations. The formatted count is converted
                // back to an int to choose the plural form and is also the display argument.
                val number = item.orderInfo?.num ?: 0L
                val numDown = DiffLanguageMatchNumUtils.getDownNum(number)
                download = context.resources.getQuantityString(
                    R.plurals.Number_of_reservations,
                    StringUtil.str2Int(numDown),
                    numDown
                )
                download = StringUtil.deleteSpaceInCN(download)
                val publishTime = item.orderInfo?.publishTime ?: ""
                rightText = ReserveTimeUtil.getFullReserveTime(
                    item.orderInfo?.formalOnlineDesc ?: "",
                    publishTime
                )
                // Reservation rows hide both rating views.
                holder.setGone(com.hihonor.gamecenter.bu_base.R.id.app_detail_rate_bar, true)
                holder.setGone(com.hihonor.gamecenter.bu_base.R.id.game_detail_score_num, true)
            }

            else -> {
                TransToAppInfoHelper.initAppInfoBean(item)
                // A size string of exactly "0 B" is shown as empty text.
                downText = if (item.fileSizeString == "0 B") "" else item.fileSizeString ?: ""
                rightText = item.classifyAndLabel ?: ""
            }
        }
        // Zero stars is shown as "/" instead of "0.0".
        val score = if (item.stars == 0f) "/" else item.stars.toString()
        holder.setText(R.id.game_detail_score_num, score)
        // With a reservation count, the line is the count, then two spaces, then downText. In the
        // reservation case downText stays empty, so the count is followed by the trailing spaces.
        if (download.isEmpty()) {
            holder.setText(R.id.tv_download_info, downText)
        } else {
            holder.setText(
                R.id.tv_download_info,
                "$download"
                        + "  "
                        + downText
            )
        }
        holder.setText(R.id.tv_desc, rightText)
        // The tip stays hidden unless the item is age-forbidden and the minors content limit is
        // on.
        holder.setGone(
            R.id.tv_tip_limit,
            (!item.ageForbidden || !MinorsModeSetting.getContentLimit())
        )
        initInstallBtn(holder.getView(R.id.btn_download), item)
        // The background depends on position and data.size, which is why the payload path can
        // redraw it alone.
        CardStyleHelper.setListCardBackground(holder.itemView, holder.layoutPosition, data.size)
        holder.getViewOrNull<View>(R.id.selling_point_container)?.visibility = View.GONE
        holder.itemView.minimumHeight = SizeHelper.dp2px(76f)
    }

    /**
     * Passes the stored lifecycle, which may be null, into the button's binding.
     */
    private fun initInstallBtn(xProgressButton: XProgressButton, appInfoBean: AppInfoBean) {
        xProgressButton.setText(appInfoBean, lifecycle = lifecycle)
    }

    fun bindLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
    }
}
