/*
 * Binds each BriefMsgBean into an item_my_msg row of a list that supports load-more, filling the
 * title, body, time, app name, a badge label, an optional cover image and an optional icon. The
 * body goes into a FoldTextView limited to three lines, with a separate hint view below it.
 * Listeners on the FoldTextView set the hint's visibility and switch its text between collapse and
 * expand. The expanded state is kept on the bean in isExpand and passed back through setContent,
 * so a recycled row shows the state the user last chose for that item. Tapping the hint flips the
 * flag and the view together.
 */
package com.hihonor.gamecenter.bu_messagecenter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.BriefMsgBean
import com.hihonor.gamecenter.base_ui.view.foldview.FoldTextView
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_messagecenter.databinding.ItemMyMsgBinding
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import unnamed.setPressedTouchListener

class MsgCenterGameDynamicsAdapter :
    BaseDataBindingAdapter<BriefMsgBean, ItemMyMsgBinding>(R.layout.item_my_msg),
    LoadMoreModule {

    /**
     * The pressed-touch listener is attached once per created holder, not in convert, so rebinding
     * a recycled holder does not attach it again.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        viewHolder.itemView.setPressedTouchListener()
    }

    /**
     * Runs on every bind, including recycled holders, so each optional part below sets its
     * visibility in both directions, or a label or image from the previous item would remain.
     * item.time is multiplied by 1000, so it is treated as seconds and turned into milliseconds,
     * and a null time is passed as 0.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: BriefMsgBean
    ) {
        //头部
        holder.setText(R.id.tv_msg_title, item.title)
            .setText(R.id.tv_msg_dec, item.body)
            .setText(
                R.id.tv_msg_time,
                DateTimeUtils.getTimeToShortHourAndSeconds(
                    (item.time ?: 0) * 1000
                )
            )
        val foldTv = holder.getView<FoldTextView>(R.id.tv_msg_dec)// 展开整段内容
        val foldTvHint = holder.getView<HwTextView>(R.id.tv_msg_dec_fold)// 展开收起逻辑
        val detailImg = holder.getView<HwImageView>(R.id.iv_msg_cover)// 下方图片
        val flagText = holder.getView<TextView>(R.id.msg_label)// 上方flag

        // Collapsed line limit for the body. A body longer than this stays truncated until the
        // user expands it.
        val maxLine = 3

        foldTv.setMaxLine(maxLine)
        // Passing item.isExpand restores the saved state for this item, so a row that was expanded
        // before scrolling away opens expanded again.
        foldTv.setContent(item.body, item.isExpand)
        // 设置展开收起逻辑
        foldTv.setOnMaxLineListener({ isShow, view ->
            view?.visibility = if (isShow) View.VISIBLE else View.GONE
        }, foldTvHint)

        // 根据展开状态切换提示文字
        foldTv.setOnContentChangedListener(
            { isExpand ->
                foldTvHint.text =
                    AppContext.appContext.resources.getString(
                        if (isExpand) {
                            R.string.pu_away
                        } else {
                            R.string.unfold
                        }
                    )
            },
            foldTvHint
        )

        //flag
        item.badgeType?.also {
            // Badge codes "1", "2" and "3" each show badgeDesc on their own background drawable.
            // Any other code hides the label, and the run branch below hides it when badgeType is
            // null.
            when (it) {
                "1" -> {
                    flagText.visibility = View.VISIBLE
                    flagText.text = item.badgeDesc
                    flagText.background =
                        AppContext.getDrawable(R.drawable.msg_label_update_bg)
                }

                "2" -> {
                    flagText.visibility = View.VISIBLE
                    flagText.text = item.badgeDesc
                    flagText.background =
                        AppContext.getDrawable(R.drawable.msg_label_inner_test_bg)
                }

                "3" -> {
                    flagText.visibility = View.VISIBLE
                    flagText.text = item.badgeDesc
                    flagText.background = AppContext.getDrawable(R.drawable.msg_label_first_bg)
                }

                else -> {
                    flagText.visibility = View.GONE
                }
            }
        } ?: run {
            flagText.visibility = View.GONE
        }
        // 点击切换展开/收起
        foldTvHint.setOnClickListener {
            // Ignores rapid repeat taps, so one double tap does not expand and then collapse at
            // once.
            if (ViewClickUtil.isFastDoubleClick()) return@setOnClickListener
            // The flag is stored on the bean before the view switches, so the chosen state
            // survives recycling and the next convert passes it back to setContent.
            item.isExpand = !item.isExpand
            foldTv.switchContent()
        }

        // 下方图片
        if (!item.imgUrl.isNullOrEmpty()) {
            detailImg.visibility = View.VISIBLE
            GlideHelper.loadImage(
                context, detailImg, item.imgUrl,
                8, R.drawable.shape_icon_stroke_small
            )
        } else {
            detailImg.visibility = View.GONE
        }
        //头部图片
        val titleIcon: HwImageView = holder.getView(R.id.iv_msg_icon)
        if (!item.iconUrl.isNullOrEmpty()) {
            titleIcon.visibility = View.VISIBLE
            GlideHelper.loadImage(
                context,
                titleIcon,
                item.iconUrl,
                4,
                R.drawable.shape_icon_stroke_small
            )
        } else {
            // INVISIBLE keeps the icon's layout space when there is no icon URL. The cover image
            // above uses GONE instead and takes no space when hidden.
            titleIcon.visibility = View.INVISIBLE
        }
        holder.setText(R.id.tv_msg_name, item.appName)
    }
}
