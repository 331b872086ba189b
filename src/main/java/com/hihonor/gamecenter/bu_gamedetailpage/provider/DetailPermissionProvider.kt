/*
 * Binds a card with two rows, privacy policy and permission details, from a
 * PermissionPageAssemblyInfoBean. convert hides the whole card when the bean is missing or both
 * row flags are View.GONE. Otherwise it shows each row from its flag, then resetItemCard picks
 * joined or single card backgrounds from what is visible. Clicks on either row go to
 * handleItemClick with a row-specific view id, after a fast double-click guard. initItemTheme and
 * resetItemCard both switch to inverse or immersive resources when itemStyle is non-zero.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.provider

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.bean.PermissionPageAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * 隐私政策 + 权限详情
 */
class DetailPermissionProvider : BuBaseItemProvider<AssemblyInfoBean>() {
    override val itemViewType: Int get() {
        return 10010
    }

    override val layoutId: Int get() {
        return R.layout.item_child_detail_permission
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val permissionPageAssemblyInfoBean = item as? PermissionPageAssemblyInfoBean
        val privacyItemVisible = permissionPageAssemblyInfoBean?.privacyItemVisible
        val permissionItemVisible = permissionPageAssemblyInfoBean?.permissionItemVisible
        // The card is hidden only when both flags equal View.GONE. A null flag does not count
        // here, although that row then falls back to GONE further down.
        if (permissionPageAssemblyInfoBean == null ||
            (privacyItemVisible == View.GONE && permissionItemVisible == View.GONE)
        ) {
            // A hidden card still gets top padding, but no bottom padding.
            viewHolder.itemView.setPadding(
                0,
                SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_horizontal_middle_2),
                0,
                0
            )
            viewHolder.itemView.visibility = View.GONE
            return
        } else {
            // A shown card is padded top and bottom by the same middle horizontal dimension.
            viewHolder.itemView.setPadding(
                0,
                SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_horizontal_middle_2),
                0,
                SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_horizontal_middle_2)
            )
            viewHolder.itemView.visibility = View.VISIBLE
        }
        val appPermissionDetail =
            viewHolder.getViewOrNull<LinearLayout>(R.id.app_permission_detail)
        val policyPrivacy = viewHolder.getViewOrNull<LinearLayout>(R.id.app_privacy_policy)
        // Null row flags default to GONE, so only rows the bean marks visible appear.
        policyPrivacy?.visibility = permissionPageAssemblyInfoBean.privacyItemVisible ?: View.GONE
        appPermissionDetail?.visibility =
            permissionPageAssemblyInfoBean.permissionItemVisible ?: View.GONE
        // Must run after the row visibilities are set, because it chooses backgrounds from them.
        resetItemCard(appPermissionDetail, policyPrivacy)
        policyPrivacy?.setOnClickListener {
            val privacyAgreement =
                permissionPageAssemblyInfoBean.privacyAgreement
            // The agreement check runs before the double-click guard, so a missing agreement shows
            // the unavailable toast even on rapid taps and never reaches handleItemClick.
            if (privacyAgreement.isNullOrEmpty()) {
                GCLog.e(
                    TAG,
                    "mPrivacyPolicy OnClick, mAppDetailInfo == null || TextUtils.isEmpty(mAppDetailInfo.getPrivacyAgreement())"
                )
                XToast.showShortToast(R.string.zy_policy_unavailable)
                return@setOnClickListener
            }
            if (ViewClickUtil.isFastDoubleClick()) {
                GCLog.d(TAG, "isFastDoubleClick")
                return@setOnClickListener
            }
            // handleItemClick gets a fixed view id that tells the two rows apart, not the clicked
            // view's own id.
            handleItemClick(viewHolder, R.id.view_point_privacy_statement)
        }

        appPermissionDetail?.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick()) {
                GCLog.d(TAG, "isFastDoubleClick")
                return@setOnClickListener
            }
            handleItemClick(viewHolder, R.id.view_point_permission_details)
        }
    }

    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        val permissionDetailTv = viewHolder.getViewOrNull<HwTextView>(R.id.permissionDetailTv)
        val policyDetailTv = viewHolder.getViewOrNull<HwTextView>(R.id.policyDetailTv)
        val permissionDetailIv = viewHolder.getViewOrNull<HwImageView>(R.id.permissionDetailIv)
        val policyDetailIv = viewHolder.getViewOrNull<HwImageView>(R.id.policyDetailIv)
        // A non-zero itemStyle gives inverse primary text and the immersive arrow icon on both
        // rows; zero gives the standard ones.
        val isInverse = itemStyle != 0
        permissionDetailTv?.setTextColor(
            ContextCompat.getColor(
                AppContext.appContext,
                if (isInverse) R.color.magic_primary_inverse else R.color.magic_color_text_primary
            )
        )
        policyDetailTv?.setTextColor(
            ContextCompat.getColor(
                AppContext.appContext,
                if (isInverse) R.color.magic_primary_inverse else R.color.magic_color_text_primary
            )
        )
        permissionDetailIv?.setImageResource(if (isInverse) R.drawable.list_item_right_immersive else R.drawable.list_item_right)
        policyDetailIv?.setImageResource(if (isInverse) R.drawable.list_item_right_immersive else R.drawable.list_item_right)
    }

    /**
     * Returns true here, unlike DetailIntroduceProvider, which returns false.
     */
    override fun isNeedPressing(): Boolean {
        return true
    }

    /**
     * When both rows are visible, permission details take the top background and privacy policy
     * the bottom one, forming one card. In every other case both rows get the single background,
     * including a hidden row. A non-zero itemStyle swaps in the immersive variants.
     */
    private fun resetItemCard(appPermissionDetail: View?, appPrivacyPolicy: View?) {
        val isBindPermission = appPermissionDetail?.visibility == View.VISIBLE
        val isBindPrivacyPolicy = appPrivacyPolicy?.visibility == View.VISIBLE
        var topBg = R.drawable.card_layout_top_background
        var bottomBg = R.drawable.card_layout_bottom_background
        var singleBg = R.drawable.card_layout_single_background
        if (itemStyle != 0) {
            topBg = R.drawable.card_layout_top_background_immersive
            bottomBg = R.drawable.card_layout_bottom_background_immersive
            singleBg = R.drawable.card_layout_single_background_immersive
        }
        if (isBindPermission && isBindPrivacyPolicy) {
            appPermissionDetail?.setBackgroundResource(topBg)
            appPrivacyPolicy?.setBackgroundResource(bottomBg)
        } else {
            appPermissionDetail?.setBackgroundResource(singleBg)
            appPrivacyPolicy?.setBackgroundResource(singleBg)
        }
    }

    companion object {
        private const val TAG = "DetailPermissionProvider"
    }
}
