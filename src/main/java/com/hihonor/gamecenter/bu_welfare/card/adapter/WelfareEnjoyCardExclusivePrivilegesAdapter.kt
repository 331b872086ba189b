/*
 * Renders the enjoy-card exclusive privilege coupons from two inputs. The global
 * GcSPHelper.payStatus picks the background, the text color and the icon alpha and tint. Each
 * item's couponType picks the icon drawable, the label and whether the price shows. After both
 * choices, the icon is tinted and the price is formatted in yuan. adaptLayout then gives every
 * item an equal share of a width that is either fixed or taken from the screen.
 */
package com.hihonor.gamecenter.bu_welfare.card.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.WelfareEnjoyCardPrivilegeCouponBean
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.compat.FoldScreenManagerExManager
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.uikit.hwimageview.widget.HwImageView
import com.hihonor.uikit.hwtextview.widget.HwTextView

class WelfareEnjoyCardExclusivePrivilegesAdapter :
    BaseQuickAdapter<WelfareEnjoyCardPrivilegeCouponBean, BaseViewHolder>(R.layout.item_welfare_enjoy_card_exclusive_privileges) {
    override fun convert(
        holder: BaseViewHolder,
        item: WelfareEnjoyCardPrivilegeCouponBean,
    ) {
        val itemIvBg = holder.getView<HwImageView>(R.id.iv_bg)
        val itemIcon = holder.getView<HwImageView>(R.id.iv_icon)
        val itemName = holder.getView<HwTextView>(R.id.tv_name)
        val itemPrice = holder.getView<HwTextView>(R.id.tv_price)
        // These defaults apply when payStatus matches no branch. colorInt holds a color resource
        // id that is only resolved at the end of convert.
        var colorInt = R.color.color_red_923
        var iconTint = "#E46541"
        // Alpha is reset on every bind because statuses 0 and 1 lower it, and a recycled view
        // would otherwise stay dimmed.
        itemIcon.alpha = 1f
        // Statuses 0 and 1 dim the icon and grey the text, 2 and 3 keep the default tint and
        // color, and 4 to 6 use the second tint and color_red_744. For any other value no
        // background resource is set, so the view keeps its previous background.
        when (GcSPHelper.payStatus) {
            0 -> {
                itemIvBg.setBackgroundResource(R.drawable.bg_welfare_enjoy_card_exclusive_privilege_normal)
                colorInt = R.color.color_black_p_40
                itemIcon.alpha = 0.38f
                iconTint = "#000000"
            }

            1 -> {
                itemIvBg.setBackgroundResource(R.drawable.bg_welfare_enjoy_exclusive_privilege_premium)
                colorInt = R.color.color_black_p_40
                itemIcon.alpha = 0.38f
                iconTint = "#000000"
            }

            2 -> {
                itemIvBg.setBackgroundResource(R.drawable.bg_welfare_enjoy_card_exclusive_privilege_normal)
                colorInt = R.color.color_red_923
                iconTint = "#E46541"
            }

            3 -> {
                itemIvBg.setBackgroundResource(R.drawable.bg_welfare_enjoy_card_exclusive_privilege_normal)
                colorInt = R.color.color_red_923
                iconTint = "#E46541"
            }

            4 -> {
                itemIvBg.setBackgroundResource(R.drawable.bg_welfare_enjoy_exclusive_privilege_premium)
                colorInt = R.color.color_red_744
                iconTint = "#CC8F36"
            }

            5 -> {
                itemIvBg.setBackgroundResource(R.drawable.bg_welfare_enjoy_exclusive_privilege_premium)
                colorInt = R.color.color_red_744
                iconTint = "#CC8F36"
            }

            6 -> {
                itemIvBg.setBackgroundResource(R.drawable.bg_welfare_enjoy_exclusive_privilege_premium)
                colorInt = R.color.color_red_744
                iconTint = "#CC8F36"
            }
        }
        // The alpha applies to every status, including unmatched ones, so each background is drawn
        // faint.
        itemIvBg.alpha = .15f
        // This drawable stays when couponType is outside 0 to 3. In that case the name text is not
        // set, and a recycled row keeps its old label.
        var image = ContextCompat.getDrawable(AppContext.appContext, R.drawable.welfare_enjoy_card_privilege_ordinary_unconditional)
        // Visibility is reset before the switch because type 3 hides the price, and recycled rows
        // must show it again.
        itemPrice.setVisibility(View.VISIBLE)
        when (item.couponType) {
            0 -> { /*无条件券*/
                image = ContextCompat.getDrawable(AppContext.appContext, R.drawable.welfare_enjoy_card_privilege_ordinary_unconditional)
                itemName.text = AppContext.appContext.resources.getString(R.string.privilege_unconditional_coupon)
            }

            1 -> { /*门槛券*/
                image = ContextCompat.getDrawable(AppContext.appContext, R.drawable.welfare_enjoy_card_privilege_ordinary_threshold)
                itemName.text = AppContext.appContext.resources.getString(R.string.privilege_threshold_coupon)
            }

            2 -> { /*折扣券*/
                image = ContextCompat.getDrawable(AppContext.appContext, R.drawable.welfare_enjoy_card_privilege_ordinary_discount)
                itemName.text = AppContext.appContext.resources.getString(R.string.privilege_discount_coupon)
            }

            3 -> { /*专属礼包*/
                image = ContextCompat.getDrawable(AppContext.appContext, R.drawable.welfare_enjoy_card_privilege_ordinary_gift)
                itemName.text = AppContext.appContext.resources.getString(R.string.exclusive_gift)
                // INVISIBLE keeps the price's space, so gift rows keep the same layout as coupon
                // rows.
                itemPrice.setVisibility(View.INVISIBLE)
            }
        }
        // SRC_ATOP paints the tint color over the drawable's drawn pixels, so the icon's shape
        // stays but its color follows payStatus.
        val porterDuffColorFilter =
            PorterDuffColorFilter(
                Color.parseColor(iconTint),
                PorterDuff.Mode.SRC_ATOP,
            )
        // getDrawable can return null, so the safe call skips tinting and the image view receives
        // null.
        image?.setColorFilter(porterDuffColorFilter)

        itemIcon.setImageDrawable(image)
        // The price text is filled even for gifts, where it stays hidden.
        itemPrice.text = AppContext.appContext.resources.getString(
            R.string.ren_min_bi,
            WelfareEnjoyCardEx.convertToYuan(item.totalAmount),
        )

        itemName.setTextColor(ContextCompat.getColor(AppContext.appContext, colorInt))
        itemPrice.setTextColor(ContextCompat.getColor(AppContext.appContext, colorInt))
        // The width is recomputed on each bind, so it tracks the current itemCount and fold state.
        adaptLayout(holder.itemView)
    }

    /**
     * In the flag below, && binds tighter than ||, so device type 1 needs no fold checks. The
     * available width is split by integer division across itemCount. itemCount is at least 1
     * whenever a row binds.
     */
    private fun adaptLayout(view: View) {
        // Device type 1 always, device type 2 only when unfolded on a non-vertical inward fold device
        val needDismissRight = HonorDeviceUtils.getDeviceType() == 1 ||
            HonorDeviceUtils.getDeviceType() == 2 &&
            !FoldScreenManagerExManager.isVerticalInWardFoldDevice() && HonorDeviceUtils.getFoldDisplayMode() == 1
        // The cast needs the item view to be a direct RecyclerView child, and a ClassCastException
        // is thrown otherwise.
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        if (needDismissRight) {
            // With 312dp at 936 px, middle_2 at 36 px and 3 items, each width is (936 - 72) / 3 =
            // 288 px.
            layoutParams.width =
                (
                    SizeHelper.getPxFromDp(R.dimen.compat_width_height_312dp) -
                        SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_horizontal_middle_2) * 2
                ) / itemCount
        } else {
            // With a 1080 px screen, large_2 at 48 px, middle_2 at 36 px and 4 items, each width
            // is (1080 - 96 - 72) / 4 = 228 px. Any remainder is dropped.
            layoutParams.width =
                (
                    SizeHelper.getScreenWidth(context) -
                        SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_horizontal_large_2) * 2 -
                        SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_horizontal_middle_2) * 2
                ) / itemCount
        }
        view.layoutParams = layoutParams
    }
}
