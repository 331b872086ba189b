/*
 * Shows a pager of receipt-guidance images for one of three account types and lets the user page
 * through it or close it. setData must run before initView. It picks one of three drawable lists,
 * and initView copies that list into the view model only when the view model holds none, so data
 * already in the view model wins. The pager, the dot indicator, the Next/Finish buttons and the
 * page listener all take the page count from viewModel.adapterData. Closing pops the activity's
 * back stack, and onDestroy removes the page listeners and resets the status and navigation bar
 * colours.
 */
package com.hihonor.gamecenter.bu_mine.refund.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ReceiptViewPageBinding
import com.hihonor.gamecenter.bu_mine.refund.adapter.ReceiptGuidanceAdapter
import com.hihonor.gamecenter.bu_mine.refund.viewmodel.ReceiptViewPageViewModel
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarUtils
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.uikit.hwviewpager.widget.HwViewPager
import unnamed.MiscHelperUtils

/**
 * 收款指引视图页
 */
class ReceiptViewPageFragment : BaseUIFragment<ReceiptViewPageViewModel, ReceiptViewPageBinding>() {

    /**
     * Log tag used in initView.
     */
    private val TAG = "ReceiptViewPageFragment"
    // 适配器传递数据
    private var receiptGuidanceAdapterData: List<Int>? = null
    // 适配器默认图片
    private val receiptHonorAccountGuidanceList = listOf(
        R.drawable.honor_account_receipt_guidance_1,
        R.drawable.honor_account_receipt_guidance_2,
        R.drawable.honor_account_receipt_guidance_3,
        R.drawable.honor_account_receipt_guidance_4
    )
    private val receiptAlipayGuidanceList = listOf(
        R.drawable.alipay_receipt_guidance_1,
        R.drawable.alipay_receipt_guidance_2,
        R.drawable.alipay_receipt_guidance_3,
        R.drawable.alipay_receipt_guidance_4,
        R.drawable.alipay_receipt_guidance_5
    )
    /**
     * The WeChat guide has eight pages, so its last index is 7, and only there does the Finish
     * button replace Next.
     */
    private val receiptWechatGuidanceList = listOf(
        R.drawable.wechat_receipt_guidance_1,
        R.drawable.wechat_receipt_guidance_2,
        R.drawable.wechat_receipt_guidance_3,
        R.drawable.wechat_receipt_guidance_4,
        R.drawable.wechat_receipt_guidance_5,
        R.drawable.wechat_receipt_guidance_6,
        R.drawable.wechat_receipt_guidance_7,
        R.drawable.wechat_receipt_guidance_8
    )

    override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?,
        savedInstanceState: Bundle?): Int {
        return R.layout.receipt_view_page
    }

    override fun initData() {
    }

    override fun initView() {
        // viewModel 中没有适配器数据时，使用 setData 设置的数据
        if (viewModel.adapterData.isNullOrEmpty()) {
            // If setData was never called, this field is null and the pager gets no images.
            viewModel.adapterData = receiptGuidanceAdapterData
        }
        MiscHelperUtils.logDebugInteger("initView ", viewModel.adapterData?.size, TAG)

        // 设置标题栏高度为状态栏高度
        setTopBarStatusBarHeight()
        // 设置沉浸式状态栏
        setStatusBar(AppContext.getColor(R.color.magic_mask_extrathick))
        // A detached fragment has a null context, which leaves the pager with a null adapter.
        val adapter = context?.let { ReceiptGuidanceAdapter(viewModel.adapterData, it) }
        binding.vpReceiptGuidance.adapter = adapter
        binding.dpReceiptGuidance.setViewPager(binding.vpReceiptGuidance)
        // Every page is kept offscreen, so all guidance images stay loaded. With no data the limit
        // is 0.
        binding.vpReceiptGuidance.offscreenPageLimit = viewModel.adapterData?.size ?: 0
        // Restores the index that the Next button saved in the view model, so a rebuilt view
        // reopens on that page.
        binding.vpReceiptGuidance.currentItem = viewModel.currentItem
        binding.vpReceiptGuidance.addOnPageChangeListener(object : HwViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float,
                positionOffsetPixels: Int) {
            }

            // The check reads the pager's currentItem, not the position argument. For example,
            // with four Honor pages index 3 hides Next and shows Finish, and any other index
            // reverses this. With no data the target index is -1 and is never matched.
            override fun onPageSelected(position: Int) {
                // 当前页面位置到达最后一页时，隐藏下一页按钮，显示完成按钮
                if (binding.vpReceiptGuidance.currentItem == ((viewModel.adapterData?.size ?: 0) -1)) {
                    binding.llButton.visibility = View.INVISIBLE
                    binding.llButtonFinish.visibility = View.VISIBLE
                } else {
                    binding.llButton.visibility = View.VISIBLE
                    binding.llButtonFinish.visibility = View.GONE
                }
            }

        })
        // Finish and Skip both just pop the back stack and leave the guide.
        binding.btnFinish.setOnClickListener {
            // 关闭页面
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding.btnSkip.setOnClickListener {
            // 关闭页面
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding.btnNext.setOnClickListener {
            // The index is saved before moving, for initView to restore later.
            viewModel.currentItem = binding.vpReceiptGuidance.currentItem
            // 如果当前页面位置小于最后一页，跳转到下一页，反之关闭页面
            if (viewModel.currentItem < ((viewModel.adapterData?.size ?: 0) - 1)) {
                binding.vpReceiptGuidance.currentItem = viewModel.currentItem + 1
            } else {
                // 关闭页面
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }

    override fun lazyLoad() {

    }

    override fun onDestroy() {
        // Listeners are cleared and bar colours restored after the base teardown, so the binding
        // must still be usable here.
        super.onDestroy()
        // 清除 ViewPager 注册的页面切换监听
        binding.vpReceiptGuidance.clearOnPageChangeListeners()
        // 沉浸式状态栏
        setStatusBar(AppContext.getColor(R.color.magic_color_bg_cardview))
    }

    /**
     * Must be called before initView. Any value other than the three type constants falls back to
     * the Honor account guide.
     */
    fun setData(guidanceType: Int) {
        receiptGuidanceAdapterData = when (guidanceType) {
            RECEIPT_GUIDANCE_TYPE_HONOR_ACCOUNT -> {
                receiptHonorAccountGuidanceList
            }
            RECEIPT_GUIDANCE_TYPE_ALIPAY -> {
                receiptAlipayGuidanceList
            }
            RECEIPT_GUIDANCE_TYPE_WECHAT -> {
                receiptWechatGuidanceList
            }
            else -> {
                receiptHonorAccountGuidanceList
            }
        }
    }

    /**
     * 设置状态栏颜色
     */
    private fun setStatusBar(color: Int) {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)  //关闭 fitsSystemWindows
            .statusBarColorInt(color)  //设置状态栏背景颜色
            .navigationBarColorInt(color)  //设置导航栏背景颜色
            .statusBarDarkFont(true)  //设置状态栏深色字体
            .navigationBarDarkIcon(true)  //设置导航栏深色图标
            .keyboardEnable(false)  //关闭输入法自动适应
            .init()  //初始化
    }

    /**
     * 设置标题栏高度为状态栏高度
     */
    private fun setTopBarStatusBarHeight() {
        // Returns early, leaving the margins untouched, when the fragment is not attached.
        val activity = activity ?: return
        val context = context ?: return
        val isNeedRemoveStatusBarHeight = HonorDeviceUtils.isNeedRemoveStatusBarHeight(activity)
        // On devices where HonorDeviceUtils reports that the status bar height should be removed,
        // the top margin is 0. Otherwise the container is pushed down by the status bar height so
        // it clears the transparent bar.
        val statusBarHeight = if (isNeedRemoveStatusBarHeight) 0 else ImmersionBarUtils.getStatusBarHeight(context)
        val layoutParams = binding.rlContainer.layoutParams as ViewGroup.MarginLayoutParams
        // Only the top margin changes; the left, right and bottom margins are kept.
        layoutParams.setMargins(layoutParams.leftMargin, statusBarHeight, layoutParams.rightMargin, layoutParams.bottomMargin)
    }

    /**
     * Guidance types accepted by setData.
     */
    companion object {
        const val RECEIPT_GUIDANCE_TYPE_HONOR_ACCOUNT = 0
        const val RECEIPT_GUIDANCE_TYPE_ALIPAY = 1
        const val RECEIPT_GUIDANCE_TYPE_WECHAT = 2
    }

}
