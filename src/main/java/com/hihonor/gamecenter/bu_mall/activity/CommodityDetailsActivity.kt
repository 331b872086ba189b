/*
 * Shows one flash-sale commodity. Product and schedule ids and referral-page values come from
 * intent extras, the view model loads the details, and setData renders them each time
 * commodityDetailsLiveData emits. Rendering fills the image, labels, price, two catalog sections,
 * a voucher list, a countdown or start-time hint and the buy button, then reports the page visit.
 * Tapping buy disables the button and calls startFlashSale; the startFlashSaleLiveData observer
 * re-enables it and either opens PaymentFragment or maps the error code to button text and a
 * toast. A "refresh_flash_sale_all" event carrying 0 reloads the details.
 */
package com.hihonor.gamecenter.bu_mall.activity

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.CommodityDetailsBean
import com.hihonor.gamecenter.base_net.response.StartFlashSaleResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportPageVisitManager
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.view.CountdownView
import com.hihonor.gamecenter.bu_base.bean.FlashSaleBean
import com.hihonor.gamecenter.bu_base.databinding.ItemVoucherBinding
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.fragment.PaymentFragment
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.uitls.PayRiskControlHelper
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_mall.R
import com.hihonor.gamecenter.bu_mall.databinding.ActivityCommodityDetailsBinding
import com.hihonor.gamecenter.bu_mall.fragment.FlashSaleListFragment
import com.hihonor.gamecenter.bu_mall.utils.FlashSaleLayoutHelper
import com.hihonor.gamecenter.bu_mall.utils.MallReportHelper
import com.hihonor.gamecenter.bu_mall.viewmodel.CommodityDetailsViewModel
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.image.GlideHelper

class CommodityDetailsActivity : BaseUIActivity<CommodityDetailsViewModel, ActivityCommodityDetailsBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_commodity_details
    }

    override fun getActivityTitle(): String = getString(R.string.commodity_details)

    override fun initParam(): Boolean {
        intent?.extras?.let {
            // A missing extra becomes -1. The purchase guard in flashSaleBtnClick checks the
            // loaded bean's productId, not this value.
            viewModel.productId = it.getLong("productId", -1)
            viewModel.scheduleId = it.getLong("scheduleId", -1)
            // The referral values are only stored here and are pushed into the shared report
            // params in onResume.
            mFromPageCode = it.getString("from_page_code").orEmpty()
            mFromPageId = it.getInt("from_page_id", 0)
            mFromAssId = it.getString("from_ass_id").orEmpty()
            mFirstPageId = it.getString("first_page_id").orEmpty()
        }
        // The id is "1" followed by the product id, so product 42 gives "142" and a missing extra
        // gives "1-1". onDestroy clears it through detailsPageExit.
        PayRiskControlHelper.detailsPageId = "1" + viewModel.productId
        return super.initParam()
    }

    override fun initView() {
        binding.activity = this
        binding.countdownView.setOnListener(object : CountdownView.OnCountdownListener {
            override fun onFinish() {
                // Runs only when details are loaded. It marks the schedule in the live-data bean
                // as finished in place, so later reads of that bean also see it as finished, then
                // redraws the button from it.
                viewModel.commodityDetailsLiveData.value?.data?.let {
                    val flashSaleBean = FlashSaleBean()
                    it.schedule?.isFinish = true
                    flashSaleBean.scheduleBean = it.schedule
                    flashSaleBean.productBean = it
                    FlashSaleLayoutHelper.setFlashSaleBtn(binding.flashSaleBtn, flashSaleBean, true)

                    binding.timeHintText.text = getString(R.string.flash_sale_finish_title)
                    hideCountdownView()
                }
            }
        })
    }

    override fun getBottomBlurViewId(): Int {
        return R.id.flash_sale_btn_container
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }

    override fun initData() {
        viewModel.getCommodityDetails()
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        // The loading view is shown before refetching so the retry view is replaced while the
        // request runs.
        showLoadingView()
        viewModel.getCommodityDetails()
    }

    override fun supportLoadAndRetry() = true

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        XEventBus.observe<Int>(this, "refresh_flash_sale_all", true) {
            GCLog.i("BaseUIActivity", "purchase state:$it")
            // Only 0 reloads the details; any other value is only logged.
            if (it == 0) {
                initData()
            }
        }
        viewModel.commodityDetailsLiveData.observe(this) {
            // A response without data shows the empty view instead of rendering.
            if (it.data != null) {
                setData(it.data!!)
            } else {
                showEmptyView()
            }
        }
        viewModel.startFlashSaleLiveData.observe(this) { resp ->
            GCLog.i("BaseUIActivity", "startFlashSaleLiveData observe")
            // flashSaleBtnClick disabled the button, so it is re-enabled here for every result;
            // some error branches disable it again.
            binding.flashSaleBtn.isEnabled = true
            if (resp.isSuccess() && resp.data != null) {
                // The response is stamped with elapsedRealtime, a monotonic clock since boot,
                // before it goes to PaymentFragment.
                resp.data?.currentTime = SystemClock.elapsedRealtime()
                PaymentFragment.show(resp.data!!, supportFragmentManager)
            } else {
                dealFlashSaleError(resp)
            }
        }
    }

    private fun dealFlashSaleError(resp: StartFlashSaleResp) {
        // The toast text starts as the server message; only the else branch swaps in the generic
        // string, so 8005 and the mapped codes show the server text.
        var msg = resp.errorMessage
        when (resp.errorCode) {
            FlashSaleListFragment.FLASH_SALE_CODE_8001 -> {
                binding.flashSaleBtn.text = getString(R.string.finish)
                binding.flashSaleBtn.isEnabled = false
            }
            FlashSaleListFragment.FLASH_SALE_CODE_8002 -> {
                // 已抢完
                binding.flashSaleBtn.text = getString(R.string.sell_out)
                binding.flashSaleBtn.isEnabled = false
            }
            FlashSaleListFragment.FLASH_SALE_CODE_8003 -> {
                // 结束
                binding.flashSaleBtn.text = getString(R.string.finish)
                binding.flashSaleBtn.isEnabled = false
            }
            FlashSaleListFragment.FLASH_SALE_CODE_8004 -> {
                // 超出购买限制数量
                binding.flashSaleBtn.text = getString(R.string.purchase_limits)
                binding.flashSaleBtn.isEnabled = false
            }
            FlashSaleListFragment.FLASH_SALE_CODE_8005 -> {
                // 直接提示服务端返回的信息
            }
            else -> {
                msg = getString(R.string.flash_sale_error)
                GCLog.e("FlashSaleListViewModel startFlashSale,flash sale fail,code ${resp.errorCode}")
            }
        }
        // Every error path ends in exactly one toast, including the codes that also change the
        // button.
        showToast(msg)
    }

    /**
     * Called on each emission of the details live data, so every field is overwritten rather than
     * appended.
     */
    private fun setData(it: CommodityDetailsBean) {
        GlideHelper.loadImage(
            this,
            binding.commodityImage,
            it.introImageUrl,
            12,
            R.drawable.shape_icon_stroke_mediums
        )

        binding.titleText.text = it.name.orEmpty()
        // The helper object is only aliased; both label and price formatting go through it.
        val flexboxLayout = FlashSaleLayoutHelper
        flexboxLayout.addCommodityLabel(
            binding.labelLayout,
            it.normalTags,
            it.thresholdTag
        )
        binding.currencyText.text = it.currency.orEmpty()
        binding.priceText.text = flexboxLayout.getCommodityPrice(it.price)

        // Each catalog title and body is hidden when it is null or empty, independently of the
        // other.
        binding.describeHintText.visibility = getVisibility(it.productCatalog?.title)
        binding.describeText.visibility = getVisibility(it.productCatalog?.content)

        binding.otherDescribeHintText.visibility = getVisibility(it.scheduleCatalog?.title)
        binding.otherDescribeText.visibility = getVisibility(it.scheduleCatalog?.content)

        binding.describeHintText.text = it.productCatalog?.title.orEmpty()
        binding.describeText.text = it.productCatalog?.content.orEmpty()

        binding.otherDescribeHintText.text = it.scheduleCatalog?.title.orEmpty()
        binding.otherDescribeText.text = it.scheduleCatalog?.content.orEmpty()

        // The voucher list is cleared first, so a reload does not stack a second set of cards.
        binding.voucherListLayout.removeAllViews()
        val reportArgs = ReportPageParamBean()
        reportArgs.current_page_code = ReportPageCode.FLASH_SALE_COMMODITY_DETAILS.code
        reportArgs.current_page_id = ""
        // One voucher card is inflated per cargo. Its click callback sends the coupon click to
        // both report managers with the view model's product id.
        it.cargos?.forEachIndexed { index, voucherBean ->
            val voucherBinding = ItemVoucherBinding.inflate(LayoutInflater.from(this))

            VoucherEx.setVoucherData(
                voucherBinding,
                voucherBean,
                7,
                reportArgs
            ) {
                MallReportHelper.reportCommodityCouponClick(viewModel.productId.toString(), voucherBean.couponName)
                // 财行数据库上报：优惠券点击
                XMarketingReportManager.reportCommodityCouponClick(
                    "F45",
                    viewModel.productId.toString(),
                    voucherBean.couponName
                )
            }
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // margin bottom
            it.cargos?.let { cargos ->
                if (index + 1 < cargos.size) {
                    params.bottomMargin =
                        resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_middle)
                }
            }

            binding.voucherListLayout.addView(voucherBinding.root, params)
        }

        // Only a started schedule shows the countdown. A null or not-started schedule shows the
        // start-time text, or empty text when there is no schedule.
        it.schedule?.takeIf { schedule -> schedule.started }?.let { schedule ->
            // 进行中
            binding.timeHintText.text = getString(R.string.almost_sold_out)
            binding.countdownView.visibility = View.VISIBLE
            binding.countdownView.setContextColor(R.color.magic_color_fg_inverse)
            binding.countdownView.setTextBackgroundColor(R.color.game_accent)
            // The total is in milliseconds with a one-second tick, so 90 countdown seconds becomes
            // 90000.
            binding.countdownView.init(
                schedule.countdownSeconds * 1000,
                1000
            )
            binding.countdownView.start()
        } ?: run {
            binding.timeHintText.text = it.schedule?.startTimeDescription.orEmpty()
            binding.countdownView.stop()
            hideCountdownView()
        }
        // The bean is kept in a field so addSpecialReportVisitParam can report the button status
        // later.
        flashSaleBean = FlashSaleBean().apply {
            scheduleBean = it.schedule
        }
        flashSaleBean?.productBean = it

        FlashSaleLayoutHelper.setFlashSaleBtn(binding.flashSaleBtn, flashSaleBean!!, true)
        // 曝光上报
        MallReportHelper.reportCommodityDetailsVisit(
            viewModel.productId.toString(), MallReportHelper.getBtnStatus(flashSaleBean!!)
        )

        // The page visit is sent here, after data is known, because isNeedReportPageVisit turns
        // off the automatic report.
        XReportPageVisitManager.reportPageVisit(addSpecialReportVisitParam())
    }

    private fun getVisibility(content: String?): Int {
        return if (!content.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    // 清空倒计时文字和左边距，控件本身仍保持可见
    private fun hideCountdownView() {
        val layoutParams = binding.countdownView.layoutParams as ConstraintLayout.LayoutParams?
        layoutParams?.marginStart = 0
        binding.countdownView.layoutParams = layoutParams
        binding.countdownView.text = ""
        binding.countdownView.visibility = View.VISIBLE
    }

    override fun isNeedReportPageVisit(): Boolean {
        return false
    }

    override fun addSpecialReportVisitParam(): LinkedHashMap<String, String> {
        val para = LinkedHashMap<String, String>()
        para["product_id"] = viewModel.productId.toString()
        // Before any data has loaded, the status comes from an empty FlashSaleBean.
        para["status"] = MallReportHelper.getBtnStatus(flashSaleBean ?: FlashSaleBean()).toString()
        return para
    }

    fun flashSaleBtnClick(view: View) {
        // Returns silently when offline; the button stays enabled and no request is made.
        if (!isNetAvailable()) {
            return
        }
        viewModel.commodityDetailsLiveData.value?.data?.let {
            // No request is made for a negative id, a product that cannot be bought, or a sold-out
            // product.
            if (it.productId < 0 || !it.canBuy || it.hasSoldOut) {
                return
            }
            view.isEnabled = false
            // The schedule id comes from the loaded details (0 when there is no schedule), while
            // both reports below use the intent's scheduleId.
            viewModel.startFlashSale(it.productId, it.schedule?.scheduleId ?: 0L)
            // 曝光上报
            MallReportHelper.reportCommodityDetailsBuyClick(
                viewModel.productId.toString(),
                viewModel.scheduleId.toString()
            )
            // 财行数据上报：点击事件
            XMarketingReportManager.reportCommodityBuyClick(
                "F48",
                viewModel.productId.toString(),
                viewModel.scheduleId.toString()
            )
        }
    }

    private var flashSaleBean: FlashSaleBean? = null
    private var mFromPageCode: String = ""
    private var mFromPageId: Int = 0
    private var mFromAssId: String = ""
    private var mFirstPageId: String = ""

    /**
     * Each time the page comes to the foreground, the shared static report params are set to this
     * page's values, so later events carry them.
     */
    override fun onResume() {
        super.onResume()
        XReportParams.PagesParams.current_page_type = "F55"
        XReportParams.PagesParams.first_page_type = "F55"
        ReportArgsHelper.from_page_code = mFromPageCode
        ReportArgsHelper.from_page_id = mFromPageId
        XReportParams.AssParams.from_ass_id = mFromAssId
        XReportParams.PagesParams.first_page_id = mFirstPageId
    }

    override fun onDestroy() {
        super.onDestroy()
        PayRiskControlHelper.detailsPageExit()
        // The event-bus observer is removed by key and owner so the reload callback does not
        // outlive the activity.
        XEventBus.removeObserve("refresh_flash_sale_all", this)
    }
}
