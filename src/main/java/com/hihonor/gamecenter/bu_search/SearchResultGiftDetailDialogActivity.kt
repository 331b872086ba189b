/*
 * Shows a gift's name, app icon, prize list and a tip inside a draggable bottom sheet that acts as
 * a dialog. initParam reads the serialized GiftInfoBean and the reverse flag from the intent, and
 * initView then uses them to fill the views. When the sheet reaches HIDDEN, the listener finishes
 * the activity. Back press hides the sheet instead of finishing directly, so closing goes through
 * that listener. Open and close transition animations are turned off in both onCreate and finish.
 */
package com.hihonor.gamecenter.bu_search

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.bu_base.adapter.GiftPrizeListAdapter
import com.hihonor.gamecenter.bu_base.ext.getNavigationBarHeight
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_search.databinding.ActivityWelfareGiftDetailBinding
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hwbottomsheet.widget.HwBottomSheet
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class SearchResultGiftDetailDialogActivity :
    BaseUIActivity<SearchAppViewModel, ActivityWelfareGiftDetailBinding>() {
    /**
     * No top bar; the bottom sheet is the whole visible UI.
     */
    override fun getTopbarStyle(): TOPBAR_STYLE {
        return TOPBAR_STYLE.NONE
    }

    private var mGiftInfoBean: GiftInfoBean? = null
    /**
     * Nullable, but only a value of true selects the reserve tip.
     */
    private var mIsReverse: Boolean? = false

    /**
     * Keeps the decor view's left, top and right padding and replaces only the bottom padding. A
     * null window leaves everything unchanged.
     */
    private fun setNavigationPadding(rootWindow: Window?, paddingHeight: Int) {
        rootWindow?.let {
            it.decorView?.setPadding(
                it.decorView.paddingLeft,
                it.decorView.paddingTop,
                it.decorView.paddingRight,
                paddingHeight
            )
        }
    }

    /**
     * The window does not fit system windows and the navigation bar is transparent, so onResume
     * adds the bar height as bottom padding to keep content above it.
     */
    override fun setStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentNavigationBar()
            .navigationBarColor(R.color.common_color_white)
            .init()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_welfare_gift_detail
    }

    override fun initParam(): Boolean {
        intent?.let {
            // If reading the serialized extra throws, the activity finishes. The reverse flag is
            // still read afterwards, and the call still returns super's result.
            runCatching {
                mGiftInfoBean = IntentUtils.safeGetSerializableExtra(intent, GIFT_INFO_BEAN, GiftInfoBean::class.java)
            }.onFailure {
                finish()
            }
            mIsReverse = intent.getBooleanExtra(IS_REVERSE, false)
        }
        return super.initParam()
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }

    override fun initData() {

    }

    override fun initView() {
        // Clears only the top padding of the drag content and keeps the other three sides.
        binding.dragContent.setPadding(
            binding.dragContent.paddingLeft, 0, binding.dragContent.paddingRight,
            binding.dragContent.paddingBottom
        )
        binding.slidingLayout.setDragViewBackgroundColor(AppContext.getColor(R.color.common_color_white))
        binding.slidingLayout.addSheetSlideListener(object : HwBottomSheet.SheetSlideListener {
            override fun onSheetSlide(panel: View, slideOffset: Float) {
            }

            override fun onSheetStateChanged(
                panel: View,
                previousState: HwBottomSheet.SheetState,
                newState: HwBottomSheet.SheetState
            ) {
                // Finishing on HIDDEN makes hiding the sheet, from a drag or from back press,
                // close the activity.
                if (newState == HwBottomSheet.SheetState.HIDDEN) {
                    finish()
                }
            }
        })
        // With no gift bean, the name, list, icon and tip stay unfilled.
        mGiftInfoBean?.let { giftInfoBean ->
            binding.appGiftName.text = mGiftInfoBean?.giftName

            binding.recyclerView.isNestedScrollingEnabled = false
            binding.recyclerView.clipToPadding = false
            binding.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            binding.recyclerView.layoutManager = LinearLayoutManager(
                this, RecyclerView.HORIZONTAL, false
            )
            // The item click callback is left empty.
            val giftAdapter = GiftPrizeListAdapter(this, giftInfoBean.giftContent) {
            }
            val itemDecoration = giftAdapter.provideItemDecoration()
            // The decoration is added only when none exists, so calling initView again does not
            // stack extra spacing.
            if (binding.recyclerView.itemDecorationCount == 0) {
                binding.recyclerView.addItemDecoration(itemDecoration)
            }
            binding.recyclerView.adapter = giftAdapter
            GlideHelper.loadImage(this, binding.ivAppIcon, giftInfoBean.appIcon, 4, 0)
            // true selects the reserve tip; false or null selects the install tip.
            if (mIsReverse == true) {
                binding.tvTip.text =
                    AppContext.appContext.resources
                        .getString(R.string.search_result_welfare_gift_detail_reserve_tip)
            } else {
                binding.tvTip.text =
                    AppContext.appContext.resources
                        .getString(R.string.search_result_welfare_gift_detail_install_tip)
            }
        }
    }


    override fun onBackPressed() {
        // super is not called. Setting HIDDEN triggers the sheet listener, which finishes the
        // activity.
        binding.slidingLayout.sheetState = HwBottomSheet.SheetState.HIDDEN
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the bottom padding follows the current navigation bar height.
        setNavigationPadding(window, this@SearchResultGiftDetailDialogActivity.getNavigationBarHeight())
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the opening transition has no animation.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
    }

    companion object {
        /**
         * Intent extra keys read in initParam. Callers must use these exact keys.
         */
        const val GIFT_INFO_BEAN = "giftInfoBean"
        const val IS_REVERSE = "isReverse"
    }
}
