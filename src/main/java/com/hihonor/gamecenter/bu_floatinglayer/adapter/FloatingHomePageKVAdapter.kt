/*
 * Binds home-page shortcut entries and changes each row's layout according to the adapter's
 * itemCount. dispatchDescription maps the trimmed kvKey to a label, and dispatchDefaultDrawable
 * maps the key to a default icon. Rows whose key has no label are returned from before any view is
 * touched. A single entry uses the wide rl_item layout, while two to four entries use the compact
 * ll_item layout with a width and margins chosen per count. Each bound row then sends an exposure
 * report with its 0-based layout position. Exceptions are logged under TAG.
 */
package com.hihonor.gamecenter.bu_floatinglayer.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_floatinglayer.R
import com.hihonor.gamecenter.bu_floatinglayer.bean.FloatingLayerKVModuleBean
import com.hihonor.gamecenter.bu_floatinglayer.report.XFloatingLayerReportManager
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * 首页模块 kv 索引首页
 *
 */

class FloatingHomePageKVAdapter(mContext: Context) :
    BaseQuickAdapter<FloatingLayerKVModuleBean, BaseViewHolder>(R.layout.item_floating_layer_kv) {

    companion object {
        const val TAG = "FloatingHomePageKVAdapter"
    }

    override fun convert(holder: BaseViewHolder, itemData: FloatingLayerKVModuleBean) {
        try {

            // The key is trimmed so that " GIFT " still matches. A null or blank key stops binding
            // here.
            val kvKey = itemData?.kvKey?.trim()
            if (kvKey.isNullOrEmpty()) return

            val tvDescriptionDes = dispatchDescription(kvKey)

            // Any key other than GIFT, COUPON, MY or MEMBER yields "", so such rows keep their
            // layout defaults or their previous content.
            if (tvDescriptionDes.isBlank()) return

            val rlItem = holder.getView<RelativeLayout>(R.id.rl_item)
            val tvKVKey1View = holder.getView<HwTextView>(R.id.tv_kv_text_1)
            val ivKVKey1View = holder.getView<HwImageView>(R.id.iv_kv_icon_1)
            val ivArrow = holder.getView<HwImageView>(R.id.iv_arrow)
            // In right-to-left layouts the arrow is mirrored about its vertical axis so it points
            // along the reading direction.
            if (LayoutHelper.isRtl()) {
                ivArrow.rotationY = 180f
            }


            val llItem = holder.getView<LinearLayout>(R.id.ll_item)
            val tvKvText = holder.getView<HwTextView>(R.id.tv_kv_text)
            val ivKvIcon = holder.getView<HwImageView>(R.id.iv_kv_icon)

            // The item's measured width is used as the fixed width for the two-entry and
            // three-entry cases.
            val measuredWidth = SizeHelper.getMeasuredWidth(holder.itemView)

            // A count outside 1 to 4, such as 0 or 5, matches no branch. The item view then keeps
            // its previous layout params and the previous visibility of rl_item and ll_item.
            when (itemCount) {
                1 -> {
                    rlItem.visibility = View.VISIBLE
                    llItem.visibility = View.GONE
                    val params =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                        )
                    holder.itemView.layoutParams = params
                }
                2 -> {
                    rlItem.visibility = View.GONE
                    llItem.visibility = View.VISIBLE
                    // With two entries, each item gets 23dp on both sides and is centred.
                    val marginLeftRight = SizeHelper.dp2px(23f)
                    val params =
                        LinearLayout.LayoutParams(
                            measuredWidth,
                            LinearLayout.LayoutParams.MATCH_PARENT
                        )
                    params.marginStart = marginLeftRight
                    params.marginEnd = marginLeftRight
                    params.gravity = Gravity.CENTER
                    holder.itemView.layoutParams = params
                }
                3 -> {
                    rlItem.visibility = View.GONE
                    llItem.visibility = View.VISIBLE
                    // With three entries, only an 8dp end margin separates the items.
                    val marginEnd = SizeHelper.dp2px(8f)
                    val params =
                        LinearLayout.LayoutParams(
                            measuredWidth,
                            LinearLayout.LayoutParams.MATCH_PARENT
                        )
                    params.marginEnd = marginEnd
                    params.gravity = Gravity.CENTER
                    holder.itemView.layoutParams = params
                }
                4 -> {
                    rlItem.visibility = View.GONE
                    llItem.visibility = View.VISIBLE
                    // With four entries, each item gets a fixed 61dp width and no margin.
                    val marginEnd = 0
                    val params =
                        LinearLayout.LayoutParams(
                            SizeHelper.dp2px(61f),
                            LinearLayout.LayoutParams.MATCH_PARENT
                        )
                    params.marginEnd = marginEnd
                    params.gravity = Gravity.CENTER
                    holder.itemView.layoutParams = params
                }
            }

            // This fills the same view set the when made visible: ll_item views for two or more
            // entries, rl_item views otherwise. A blank icon shows the key's default drawable
            // directly. Otherwise that drawable is passed to GlideHelper.loadImage together with
            // the icon URL.
            if (itemCount >= 2) {
                tvKvText.text = tvDescriptionDes
                if (itemData.icon.isNullOrBlank()){
                    ivKvIcon.setImageResource(dispatchDefaultDrawable(itemData.kvKey))
                }else {
                    GlideHelper.loadImage(context, ivKvIcon, itemData.icon, dispatchDefaultDrawable(
                        itemData.kvKey
                    ))
                }

            } else {
                tvKVKey1View.text = tvDescriptionDes
                if (itemData.icon.isNullOrBlank()){
                    ivKVKey1View.setImageResource(dispatchDefaultDrawable(itemData.kvKey))
                }else {
                    GlideHelper.loadImage(context, ivKVKey1View, itemData.icon, dispatchDefaultDrawable(
                        itemData.kvKey
                    ))
                }

            }

            XFloatingLayerReportManager.reportItemExposure(
                ass_id = "F74",
                item_pos = holder.layoutPosition
            )

        } catch (ex: Exception) {
            GCLog.e(TAG, ex.message)
        }
    }


    /**
     * COUPON, MY and unknown keys all share ic_mine_my_welfare; only GIFT and MEMBER have their
     * own icons. The method receives itemData.kvKey as it is, not the trimmed value.
     */
    private fun dispatchDefaultDrawable(kvKey: String?): Int {
        return when (kvKey) {
            "GIFT" -> {
                //礼包
                (R.drawable.ic_floating_gift)
            }
            "COUPON" -> {
                //代金券
                (R.drawable.ic_mine_my_welfare)
            }
            "MY" -> {
                //我的资产
                (R.drawable.ic_mine_my_welfare)
            }
            "MEMBER" -> {
                //会员特权
                (R.drawable.ic_mine_vip)
            }
            else -> {
                (R.drawable.ic_mine_my_welfare)
            }
        }
    }

    /**
     * Returns "" for null or unknown keys, which convert treats as the signal to skip the row.
     */
    private fun dispatchDescription(kvKey: String?): String {
        return when (kvKey) {
            "GIFT" -> {
                //礼包
                context.getString(R.string.app_gift)
            }
            "COUPON" -> {
                //代金券
                context.getString(R.string.app_my_voucher)
            }
            "MY" -> {
                //我的资产
                context.getString(R.string.app_my_assets)
            }
            "MEMBER" -> {
                //会员特权
                context.getString(R.string.vip_privilege)
            }
            else -> {
                ""
            }
        }
    }
}
