/*
 * Shows prize goods as rows with a rounded icon and a name. showLitter picks a compact layout and
 * a smaller corner radius, and isImmersive picks an inverse text colour. Taps pass the bound
 * position to onClickItem once a fast double-tap filter lets them through. provideItemDecoration
 * supplies matching spacing.
 */
package com.hihonor.gamecenter.bu_base.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.GiftGoodsBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
open class GiftPrizeListAdapter(
    context: Context,
    list: List<GiftGoodsBean>?,
    showLitter: Boolean = false,
    private val isImmersive: Boolean = false,
    private var onClickItem: ((Int) -> Unit)
) : RecyclerView.Adapter<GiftPrizeListAdapter.AppGiftPrizeViewHolder>() {
    var itemW = 0

    val mContext: Context = context
    /**
     * Kept as given. Changing it means the adapter must be notified.
     */
    private val mDatas: List<GiftGoodsBean>? = list
    private val isLitter: Boolean = showLitter

    override fun onBindViewHolder(
        holder: AppGiftPrizeViewHolder,
        @SuppressLint("RecyclerView")
        position: Int
    ) {
        // Tags the row before the null check, so rows are tagged even with no data.
        NBSActionInstrumentation.setRowTagForList(holder, position)

        mDatas ?: return
        // Compact rows get radius 4 and normal rows 8.
        val radius = if (isLitter) 4 else 8
        GlideHelper.loadImage(mContext,
            holder.mPrizeIcon,
            mDatas[position].merchIconUrl,
            radius,0)
        holder.mPrizeName.text = mDatas[position].merchName
        // Captures the position at bind time, and that is the value onClickItem receives.
        holder.itemView.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // ignore rapid repeated taps
            if (ViewClickUtil.isFastDoubleClick()) {
                GCLog.i(TAG, "GiftPrizeListAdapter return current isFastDoubleClick")
                // Exit is paired with the enter call before the early return.
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            onClickItem(position)
            NBSActionInstrumentation.onClickEventExit()
        }
        // Both branches set a colour on every bind, so recycled rows never keep the other colour.
        if (isImmersive) {
            holder.mPrizeName.setTextColor(
                ContextCompat.getColor(
                    AppContext.appContext,
                    R.color.magic_primary_inverse
                )
            )
        } else {
            holder.mPrizeName.setTextColor(
                ContextCompat.getColor(
                    AppContext.appContext,
                    R.color.textColorPrimary
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppGiftPrizeViewHolder {
        // viewType is ignored. The layout depends only on isLitter, which is fixed per adapter.
        val layoutId = if (isLitter) R.layout.item_gift_prize_info_little else R.layout.item_gift_prize_info
        val contentView = LayoutInflater.from(mContext).inflate(layoutId, parent, false)
        return AppGiftPrizeViewHolder(contentView)
    }

    /**
     * Zero when the list is null, so onBindViewHolder is not called with a null list.
     */
    override fun getItemCount(): Int = mDatas?.size ?: 0

    class AppGiftPrizeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mPrizeIcon: ImageView = itemView.findViewById(R.id.iv_prize_icon)
        var mPrizeName: TextView = itemView.findViewById(R.id.tv_prize_name)
    }

    companion object {
        const val TAG = "GiftPrizeListAdapter"
    }

    /**
     * Builds a new decoration on each call, from dimension resources of 9dp, 0, 12dp and 12dp in
     * the order LinearCommonDecoration takes them. It uses the app context, not mContext.
     */
    fun provideItemDecoration(): RecyclerView.ItemDecoration {
        return LinearCommonDecoration(
            AppContext.appContext
                .resources
                .getDimensionPixelSize(R.dimen.compat_margin_padding_9dp),
            0,
            AppContext.appContext
                .resources
                .getDimensionPixelSize(R.dimen.compat_margin_padding_12dp),
            AppContext.appContext
                .resources
                .getDimensionPixelSize(R.dimen.compat_margin_padding_12dp)
        )
    }
}
