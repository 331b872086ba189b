/*
 * Shows a sale hint bubble above the detail page's download button, or above one of two buttons
 * when the spare button is visible. setData decides whether the bubble should appear and positions
 * it with constraint margins and a capped width. It then stores the sale data and reveals the
 * bubble only after a posted task has measured the content and placed the arrow. showOrHide later
 * toggles visibility, but only once data has been stored and only for the side the bubble was
 * placed on. mSaleInfo, mIsBubbleShowLeftBtn and mVisibleSaleId carry that state between the two
 * calls, and an early return in setData leaves them as they were.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.BriefIntroductionSaleInfos
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.LayoutBubbleviewCustomBinding
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailActivityBinding
import com.hihonor.gamecenter.com_utils.utils.SizeHelper.getPxFromDp
import com.hihonor.gamecenter.com_utils.utils.SizeHelper.getScreenWidth
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class BubbleDownloadWelfareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val TAG = "BubbleDownloadWelfareView"

    /**
     * Upper bound for the bubble width; setMarginAndMaxWidth clamps any requested maximum to it.
     */
    private val mMaxWidth = getPxFromDp(R.dimen.compat_width_height_160dp)

    private val mDP8 = getPxFromDp(R.dimen.compat_margin_padding_8dp)

    /**
     * Inflated with attachToParent true, so the layout is already a child of this view.
     */
    private val mBinding: LayoutBubbleviewCustomBinding?

    // 是否为单按钮场景
    private var mIsSingleBtn = false

    // 两个按钮场景用，当前是显示在左侧还是右侧
    private var mIsBubbleShowLeftBtn = false

    // 固定的数据内容详情
    private var mSaleInfo: BriefIntroductionSaleInfos? = null

    // 当前显示的saleId，作为唯一性标识
    private var mVisibleSaleId: Long? = null

    /**
     * Holds the id stored by setData, 0 after showOrHide(false), or null if setData never got past
     * its checks.
     */
    fun getVisibleSaleId() = mVisibleSaleId

    init {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_bubbleview_custom,
            this,
            true
        )
    }

    /**
     * Returning true means skip. For normal type, any downloadState other than NONE or CANCELED
     * blocks the bubble; otherwise, with orderInfo, being reserved blocks it. A null bean returns
     * false.
     */
    private fun interceptShow(appInfoBean: AppInfoBean?): Boolean {
        if (appInfoBean?.isNormalType() == true) {
            // 一键下载，下载中或已下载不显示;
            if (appInfoBean.downloadState != DownloadStatus.NONE.status &&
                appInfoBean.downloadState != DownloadStatus.CANCELED.status
            ) {
                return true
            }
        } else if (appInfoBean?.orderInfo != null) {
            // 预约状态，预约中之后不显示
            if (appInfoBean.isReserved()) {
                return true
            }
        }
        return false
    }

    @SuppressLint("SdkConstantName")
    private fun setMarginAndMaxWidth(
        margin: Int,
        maxWidth: Int = mMaxWidth,
        isSingleBtn: Boolean = true
    ) {
        // Only ConstraintLayout params are adjusted.
        val layoutParams = this.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.apply {
            // Clamps to mMaxWidth, e.g. a request of 500px with a 480px cap becomes 480px.
            this.matchConstraintMaxWidth = if (maxWidth > mMaxWidth) mMaxWidth else maxWidth
            // A single button on a non-phone column anchors to the parent start. Every other case
            // anchors to the parent end, and the opposite constraint is UNSET so that a constraint
            // from an earlier call does not remain.
            if (isSingleBtn && !UIColumnHelper.isPhoneColumn()) {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.UNSET
                marginStart = margin
            } else {
                startToStart = ConstraintLayout.LayoutParams.UNSET
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                marginEnd = margin
            }
        }
        this.layoutParams = layoutParams
    }

    /**
     * Moves the arrow horizontally by its start margin; reassigning layoutParams requests a new
     * layout.
     */
    private fun setSharpAngleLeftMargin(leftMargin: Int) {
        mBinding?.apply {
            this.viewSharpAngle?.apply {
                val layoutParams = this.layoutParams as? MarginLayoutParams
                layoutParams?.marginStart = leftMargin
                this.layoutParams = layoutParams
            }
        }
    }

    /**
     * 是否已经完成设置数据
     */
    fun isInitialized(): Boolean {
        return mSaleInfo != null
    }

    /**
     * 设置各类数据
     */
    @SuppressLint("SdkConstantName")
    fun setData(
        binding: ZyAppDetailActivityBinding,
        saleInfo: BriefIntroductionSaleInfos,
        appInfoBean: AppInfoBean?
    ) {
        // Hidden first so every early return below leaves the bubble gone.
        visibility = View.GONE
        if (binding.llSpareBtn.visibility == View.VISIBLE) {
            // 双按钮场景：泡泡显示在左按钮或右按钮上方，最大宽不超过160dp
            mIsSingleBtn = false
            val dp26 = getPxFromDp(R.dimen.compat_margin_padding_26dp)
            val dp16 = getPxFromDp(R.dimen.compat_margin_padding_16dp)

            // Subtype 1 targets the left button. The margin is applied as an end margin from the
            // parent end, e.g. on a 1080px screen with dp16=48px and dp26=78px: end margin 588px
            // and max width 540-156=384px.
            if (saleInfo.subtype == 1) {
                if (appInfoBean?.isNormalType() == true || appInfoBean?.isReserved() == true) {
                    // 普通下载类型或已预约时不显示
                    GCLog.d(TAG, "two btn type reserve return")
                    return
                }
                // 显示在左侧
                val paddingStart = getScreenWidth() / 2 + dp16
                setMarginAndMaxWidth(paddingStart, getScreenWidth() / 2 - dp26 * 2, false)
                mIsBubbleShowLeftBtn = true
            } else {
                // A null bean gives a null downloadState, which matches neither status, so this
                // branch also returns.
                if (appInfoBean?.downloadState != DownloadStatus.NONE.status &&
                    appInfoBean?.downloadState != DownloadStatus.CANCELED.status
                ) {
                    // 已下载中不显示
                    GCLog.d(TAG, "two btn type downloaded return")
                    return
                }
                // 距右边缘的边距
                val paddingEnd = when (UIColumnHelper.getCommCount()) {
                    2 -> getScreenWidth() / 8 + dp16 * 2
                    3 -> getScreenWidth() * 2 / 12 + dp16 * 2
                    else -> {
                        getPxFromDp(R.dimen.compat_margin_padding_24dp)
                    }
                }
                // 显示在右侧
                setMarginAndMaxWidth(paddingEnd, getScreenWidth() / 2 - dp26 * 2, false)
                mIsBubbleShowLeftBtn = false
            }
        } else {
            mIsSingleBtn = true
            mIsBubbleShowLeftBtn = false
            if (interceptShow(appInfoBean)) {
                GCLog.d(TAG, "one btn type downloaded or reserved return")
                return
            }
            // 单按钮场景：
            val commCount: Int = UIColumnHelper.getCommCount()
            // Column counts other than 1 to 3 leave the existing layout params unchanged.
            when (commCount) {
                1 -> {
                    val paddingStart = getPxFromDp(R.dimen.compat_margin_padding_40dp)
                    setMarginAndMaxWidth(
                        paddingStart,
                        maxWidth = getScreenWidth() / 2 - paddingStart
                    )
                }
                2 -> {
                    // E.g. on a 1600px screen with mDP8=24px: 1600*4.5/8-24 = 876px start margin.
                    setMarginAndMaxWidth((getScreenWidth() * 4.5f / 8 - mDP8).roundToInt())
                }
                3 -> {
                    setMarginAndMaxWidth((getScreenWidth() * 6.5f / 12 - mDP8).roundToInt())
                }
            }
        }
        // Stored only after every check passes, which is what isInitialized and showOrHide rely
        // on.
        mSaleInfo = saleInfo
        mVisibleSaleId = saleInfo.id
        mBinding?.apply {
            sellingPointDownloadWelfare?.setSingleData(saleInfo)
            val ivSaleIcon1 = sellingPointDownloadWelfare?.binding?.ivSaleIcon1
            val tvSale1Style2Left = sellingPointDownloadWelfare?.binding?.tvSale1Style2Left
            // 延迟显示以保证宽度正确
            this@BubbleDownloadWelfareView.visibility = View.INVISIBLE
            ivSaleIcon1?.run {
                // The bubble becomes visible only when this posted task runs. If ivSaleIcon1 is
                // null, it stays hidden.
                post {
                    // The arrow offset is the left text's measured width plus a gap: 22dp with
                    // icon and text visible, 21dp with the icon only, 10dp with the text only,
                    // otherwise 0. E.g. 120px text plus a 66px gap gives 186px.
                    val sharpAngleLeftMargin = Ref.IntRef().apply {
                        element = tvSale1Style2Left?.measuredWidth ?: 0
                        element += if (ivSaleIcon1?.visibility == View.VISIBLE) {
                            if (tvSale1Style2Left?.visibility == View.VISIBLE) {
                                getPxFromDp(R.dimen.compat_margin_padding_22dp)
                            } else {
                                getPxFromDp(R.dimen.compat_margin_padding_21dp)
                            }
                        } else {
                            if (tvSale1Style2Left?.visibility == View.VISIBLE) {
                                getPxFromDp(R.dimen.compat_margin_padding_10dp)
                            } else {
                                0
                            }
                        }
                    }
                    applySharpAngleAndShow(sharpAngleLeftMargin)
                }
            }
        }
    }

    private fun applySharpAngleAndShow(sharpAngleLeftMargin: Ref.IntRef) {
        // 设置箭头在不同样式的位置关系
        setSharpAngleLeftMargin(sharpAngleLeftMargin.element)
        visibility = View.VISIBLE
    }

    /**
     * 显示或隐藏泡泡
     */
    @SuppressLint("SdkConstantName")
    fun showOrHide(isShow: Boolean, isLeftBtn: Boolean = false) {
        // Calls before setData has stored sale info are ignored.
        if (mSaleInfo == null) return
        // 容错，不是当前展示的按钮下的，不显示
        if (isLeftBtn != mIsBubbleShowLeftBtn) return

        visibility = if (isShow) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (!isShow) {
            // Reset to 0 rather than null, so getVisibleSaleId returns 0 after a hide.
            mVisibleSaleId = 0L
        }
    }
}
