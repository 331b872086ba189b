/*
 * Binds classification items as cards of three rows through one item provider, so every position
 * reports type 5 and the download button is registered for child clicks. The card group, position
 * / 3, sets each item's width, margins and padding. The row inside that group, position % 3, picks
 * the top, middle or bottom background and whether the divider shows. Widths come from
 * screenWidth, which recalculateScreenWidth resets per column before rebinding every item.
 */
package com.hihonor.gamecenter.bu_classification.china.adapter

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineItemImplProvider
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_classification.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
internal class ThirdClassificationChildAdapter  :
    BaseProviderMultiAdapter<AssemblyInfoBean>() {
    /**
     * Width for one column, from which setRootViewWith subtracts padding. Until
     * recalculateScreenWidth runs, it is not divided by the column count.
     */
    private var screenWidth = SizeHelper.getScreenWidth(AppContext.appContext) -
        AppContext.appContext.resources.getDimension(R.dimen.compat_width_height_92dp).toInt()//当前屏幕的宽度
    private val padding4 = AppContext.appContext.resources
        .getDimensionPixelOffset(R.dimen.padding_s)
    private val padding8 = AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.padding_m)

    init {
        addItemProvider(SingleLineItemImplProvider(R.layout.item_classification_provider_single, true))
        addChildClickViewIds(R.id.btn_download)
    }


    /**
     * Only groups 0 to 2, which are positions 0 to 8, have a branch below, so later positions keep
     * the layout params their view already has. When setRootViewWith returns null, the apply
     * blocks are skipped and only the padding changes.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        super.onBindViewHolder(holder, position)
        val layoutPicture = holder.getView<HwImageView>(R.id.iv_corner)
        //按所在行组设置条目宽度、外边距和内边距
        val paddingStart = if (UIColumnHelper.columnType == 0) 0 else padding4
        // Column type 0 gives no side padding and a padding8 start margin; any other type gives
        // padding4 on both sides and no start margin.
        val paddingEnd = if (UIColumnHelper.columnType == 0) 0 else padding4
        val marginStart = if (UIColumnHelper.columnType == 0) padding8 else 0
        when (position / 3) {
            0 -> {
                //处理第一行屏幕宽度
                val layoutParams = setRootViewWith(
                    padding4 * 4
                )
                layoutParams?.apply {
                    // The first card always starts at padding4 * 2, whatever the column type.
                    this.marginStart = padding4 * 2
                    marginEnd = 0
                    holder.itemView.layoutParams = this
                }
                holder.itemView.setPaddingRelative(0, 0, paddingEnd, 0)
            }

            1 -> {
                //判断等中间部分时，中间无行数据
                if (itemCount > 6) {
                    val layoutParams = setRootViewWith(
                        padding4 * 4
                    )
                    layoutParams?.apply {
                        this.marginStart = marginStart
                        marginEnd = 0
                        holder.itemView.layoutParams = this
                    }
                    holder.itemView.setPaddingRelative(paddingStart, 0, paddingEnd, 0)
                } else {
                    val layoutParams = setRootViewWith(
                        padding4 * 4
                    )
                    layoutParams?.apply {
                        this.marginStart = marginStart
                        marginEnd = padding4 * 2
                        holder.itemView.layoutParams = this
                    }
                    holder.itemView.setPaddingRelative(paddingStart, 0, paddingEnd, 0)
                }
            }

            2 -> {
                val layoutParams = setRootViewWith(
                    padding4 * 4
                )
                layoutParams?.apply {
                    this.marginStart = marginStart
                    marginEnd = padding4 * 2
                    holder.itemView.layoutParams = this
                }
                holder.itemView.setPaddingRelative(paddingStart, 0, paddingEnd, 0)
            }
        }
        getCardBackgroundRes(holder, position)
        holder.setGone(R.id.tv_download_info, true)
        if (LayoutHelper.isRtl(AppContext.appContext)) {
            layoutPicture.rotation = 90f
        }
    }


    /**
     * The divider is made visible first because a recycled view may have had it hidden by an
     * earlier bind; only a row that ends its card hides it.
     */
    private fun getCardBackgroundRes(holder: BaseViewHolder, position: Int) {
        val cardView = holder.getView<ConstraintLayout>(R.id.layout_provider_content)
        val lineView = holder.getView<View>(R.id.line_view)
        lineView.visibility = View.VISIBLE
        var backgroundRes = when (position % 3) {//判断行数
            0 -> {
                R.drawable.card_layout_top_background_no_margin
            }

            1 -> {
                R.drawable.card_layout_middle_background_no_margin
            }
            //是否是最后一行
            2 -> {
                lineView.visibility = View.GONE
                R.drawable.card_layout_bottom_background_no_margin
            }

            else -> {
                R.drawable.card_layout_single_background_no_margin
            }
        }

        // The last item closes its card even when its group is short. With itemCount 5, position 4
        // has remainder 1 and gets the bottom background; with itemCount 4, position 3 stands
        // alone and gets the single background.
        if (position == itemCount - 1) {
            backgroundRes = when (position % 3) {
                0 -> {
                    lineView.visibility = View.GONE
                    R.drawable.card_layout_single_background_no_margin
                }

                1 -> {
                    lineView.visibility = View.GONE
                    R.drawable.card_layout_bottom_background_no_margin
                }

                else -> backgroundRes
            }
        }
        cardView.setBackgroundResource(backgroundRes)
    }

    /**
     * Width is screenWidth less the given padding and padding8 on each side, e.g. 402 - 48 - 48 =
     * 306 for padding 48 and padding8 24. Returns null while screenWidth is not positive.
     */
    private fun setRootViewWith(
        padding: Int
    ): RecyclerView.LayoutParams? {
        return if (screenWidth > 0) {
            RecyclerView.LayoutParams(
                screenWidth - padding - padding8 * 2,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            null
        }
    }

    override fun getItemType(data: List<AssemblyInfoBean>, position: Int) = 5

    /**
     * For example, with a 1080 px screen, a 276 px dimension and commCount 2, type 0 gives (1080 -
     * 276) / 2 = 402. Types 1 and 2 first add padding4 * 4, so with padding4 at 12 the result is
     * (1080 - 276 + 48) / 2 = 426. Any other type is computed like type 0.
     */
    fun recalculateScreenWidth() {
        val columnCount = UIColumnHelper.commCount
        screenWidth = when (UIColumnHelper.columnType) {
            0 -> {
                ((SizeHelper.getScreenWidth(AppContext.appContext) -
                    AppContext.appContext.resources.getDimension(R.dimen.compat_width_height_92dp)) /
                    columnCount).toInt()
            }
            1 -> {
                ((SizeHelper.getScreenWidth(AppContext.appContext) -
                    AppContext.appContext.resources.getDimension(R.dimen.compat_width_height_92dp) +
                    padding4 * 4) / columnCount).toInt()
            }
            2 -> {
                ((SizeHelper.getScreenWidth(AppContext.appContext) -
                    AppContext.appContext.resources.getDimension(R.dimen.compat_width_height_92dp) +
                    padding4 * 4) / columnCount).toInt()
            }
            else -> {
                ((SizeHelper.getScreenWidth(AppContext.appContext) -
                    AppContext.appContext.resources.getDimension(R.dimen.compat_width_height_92dp)) /
                    columnCount).toInt()
            }
        }

        GCLog.d(
            "ThirdClassificationFragment",
            UIColumnHelper.columnType.toString() + " --- " + screenWidth
        )

        // Rebinding applies the new width through setRootViewWith. The scroll goes through the
        // adapter's recyclerView, so call this only once the adapter is attached.
        notifyDataSetChanged()
        recyclerView.scrollToPosition(0)
    }
}
