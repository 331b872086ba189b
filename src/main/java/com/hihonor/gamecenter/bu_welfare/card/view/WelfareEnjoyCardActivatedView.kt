/*
 * A horizontal picker for enjoy-card product combos, with a summary line under it. initData builds
 * a fresh adapter and wires its click handler, lays the list out horizontally, replaces the scroll
 * listener, loads the products and scrolls to the preselected one. Clicks and visible items are
 * reported, and mExposureList keeps each product id to one exposure report until clearExposureList
 * runs. updateData reuses the adapter that initData created, so before the first initData call it
 * only refreshes the summary and reports exposure.
 */
package com.hihonor.gamecenter.bu_welfare.card.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.gamecenter.base_net.response.ProductComboBean
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.bu_base.ext.init
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.adapter.WelfareEnjoyCardComboAdapter
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardReportHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * 畅玩卡-套餐档位选择view
 */
class WelfareEnjoyCardActivatedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Replaced by a new instance on every initData call, so outside references go stale after a
     * re-init.
     */
    var mComboAdapter: WelfareEnjoyCardComboAdapter? = null

    private var mRecyclerView: HwRecyclerView? = null

    private var mSummaryView: HwTextView? = null

    /**
     * Kept with mActivatedType so that reportEnterExposure can report without being passed them;
     * both stay 1 until initData sets them.
     */
    private var mCardType = 1

    private var mOnItemClickListener: OnItemClickListener? = null

    /**
     * Guards the item decoration so that repeated initData calls do not stack extra spacing on the
     * same RecyclerView.
     */
    private var isInit = false

    private var mActivatedType = 1

    private var mFromCardHome = false

    /**
     * Held so the previous listener can be removed before a new one is added.
     */
    private var mScrollListener: RecyclerView.OnScrollListener? = null

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.item_activated_view, this, true)
        mRecyclerView = findViewById(R.id.price_recycler)
        mSummaryView = findViewById(R.id.price_summary)
    }

    private fun getButtonParam(activatedType: Int): String {
        // Both branches give the decimal text of activatedType, so 3 becomes "3" and 2 becomes
        // "2".
        return if (activatedType == 3) "3" else activatedType.toString()
    }

    //首页/兑换页，左侧留白不同
    private fun getPageViewLeftPadding(fromCardHome: Boolean): Int {
        return if (fromCardHome) {
            SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_horizontal_middle)
        } else {
            SizeHelper.getPxFromDp(R.dimen.compat_width_height_20dp)
        }
    }

    //首页/兑换页，左侧留白不同，左右两侧标准相同
    private fun getSummaryViewLeftPadding(fromCardHome: Boolean): Int {
        // Page padding plus 4dp; initData applies it to both the start and end margins of the
        // summary.
        return getPageViewLeftPadding(fromCardHome) +
            SizeHelper.getPxFromDp(R.dimen.compat_width_height_4dp)
    }

    fun initData(
        productList: ArrayList<ProductComboBean>?,
        cardType: Int = 1,
        activatedType: Int = 1,
        onItemClickListener: OnItemClickListener?,
        recyclerViewSpacing: Int = SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_20dp),
        fromCardHome: Boolean = false,
        currencySymbol: String = "",
        isNewcomerDiscount: Boolean = false,
        selectedProductPosition: Int = 0,
    ) {
        mCardType = cardType
        mActivatedType = activatedType
        mFromCardHome = fromCardHome
        mOnItemClickListener = onItemClickListener
        mComboAdapter = WelfareEnjoyCardComboAdapter(
            cardType,
            mFromCardHome,
            getPageViewLeftPadding(fromCardHome),
            selectedProductPosition,
        ).apply {
            setCurrencySymbol(currencySymbol)
        }

        mComboAdapter?.setNewcomerDiscount(isNewcomerDiscount)

        // Selection is set before the placeholder check, so a placeholder still shows as selected
        // but triggers no summary, callback or report.
        mComboAdapter?.setOnItemClickListener { adapter, _, position ->
            mComboAdapter?.setSelectItem(position)
            val productComboBean: ProductComboBean? =
                adapter.data.getOrNull(position) as? ProductComboBean
            if (productComboBean?.placeholder == true) {
                return@setOnItemClickListener
            }

            updatePriceSummaryText(productComboBean)

            onItemClickListener?.onProductClick(productComboBean, position)
            WelfareEnjoyCardReportHelper.reportActivatedViewClick(
                productComboBean,
                cardType,
                position, activatedType, 1, "", ""
            )
        }

        // The spacing from the first call stays in effect even if later calls pass a different
        // recyclerViewSpacing.
        if (!isInit) {
            val linearCommonDecoration = LinearCommonDecoration(
                SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_vertical_xsmall),
                0, recyclerViewSpacing, recyclerViewSpacing,
            )
            mRecyclerView?.addItemDecoration(linearCommonDecoration)
            isInit = true
        }

        mRecyclerView?.init(
            AppContext.appContext,
            mComboAdapter,
            WrapLinearLayoutManager(
                AppContext.appContext,
                RecyclerView.HORIZONTAL,
                false,
            ),
        )

        // Removing the old listener first leaves exactly one exposure listener after each
        // initData.
        mScrollListener?.let { mRecyclerView?.removeOnScrollListener(it) }
        mScrollListener = object :
            RecyclerViewReportUtils.RecyclerScrollListener(
                mIsPageVisible = true,
            ) {
            override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {
                // Reads the adapter's current data and the cardType and activatedType captured
                // from this initData call.
                reportActivatedViewExposure(rv, mComboAdapter?.data, cardType, activatedType)
            }
        }
        mScrollListener?.let { mRecyclerView?.addOnScrollListener(it) }
        // The list is loaded after the adapter and layout manager are attached.
        mComboAdapter?.setList(productList)
        mRecyclerView?.apply {
            // 滚动到选中的套餐
            post {
                this@WelfareEnjoyCardActivatedView.mRecyclerView?.smoothScrollToPosition(selectedProductPosition)
            }
        }
        // Margins are only set when the params are ConstraintLayout params; assigning them back
        // requests a new layout.
        val lp = mSummaryView?.layoutParams
        if (lp is ConstraintLayout.LayoutParams) {
            lp.marginStart = getSummaryViewLeftPadding(fromCardHome)
            lp.marginEnd = getSummaryViewLeftPadding(fromCardHome)
        }
        mSummaryView?.layoutParams = lp
        // Reports the items visible right away, without waiting for a scroll.
        reportEnterExposure(productList)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(
        productList: ArrayList<ProductComboBean>?,
        currencySymbol: String,
        isNewcomerDiscount: Boolean = false,
    ) {
        mComboAdapter?.setList(productList)
        mComboAdapter?.setCurrencySymbol(currencySymbol)
        // Currency and discount are set before notifyDataSetChanged so that rebound items show the
        // new values.
        mComboAdapter?.setNewcomerDiscount(isNewcomerDiscount) //需要刷新 折扣数据
        mComboAdapter?.notifyDataSetChanged()
        // The summary resets to the first product, not the adapter's selection; an empty or null
        // list leaves the text unchanged.
        val item = productList?.getOrNull(0)
        updatePriceSummaryText(item)
        reportEnterExposure(productList)
    }

    fun updatePriceSummaryText(comboBean: ProductComboBean?) {
        // A null combo leaves the previous summary text in place.
        comboBean?.apply {
            mSummaryView?.let { summaryView ->
                val summary = if (WelfareEnjoyCardEx.isSubscriptionProducts(productType)) {
                    AppContext.appContext.getString(
                        R.string.activated_selected_with_renewal_summary,
                        AppContext.appContext.getString(
                            R.string.ren_min_bi,
                            WelfareEnjoyCardEx.convertToYuan(nextPrice),
                        ),
                    )
                } else {
                    if (cardType == 3) {
                        WelfareEnjoyCardEx.getNumStringById(
                            R.plurals.activated_selected_with_upgrade_summary,
                            monthCount,
                        )
                    } else {
                        AppContext.appContext.getString(
                            R.string.activated_selected_summary,
                            WelfareEnjoyCardEx.getSubscriptionProductName(monthCount),
                        )
                    }
                }
                summaryView.text = summary
            }
        }
    }

    private fun reportEnterExposure(productList: ArrayList<ProductComboBean>?) {
        mRecyclerView?.let { recyclerView ->
            reportActivatedViewExposure(recyclerView, productList, mCardType, mActivatedType)
        }
    }

    // 上报进入详情页 或 滑动后 的曝光
    fun reportActivatedViewExposure(
        recyclerView: RecyclerView,
        productList: List<ProductComboBean>?,
        cardType: Int,
        activatedType: Int,
    ) {
        // A placeholder first item marks a list that has no real products yet, so nothing is
        // reported.
        if (productList?.getOrNull(0)?.placeholder == true) {
            return
        }
        val visibleItem = RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
        val array = JsonArray()
        for (position in visibleItem.indices) {
            // Positions index the adapter's data; productList is only used for the placeholder
            // check above.
            val itemPos = visibleItem.getOrNull(position) ?: 0
            val product = mComboAdapter?.data?.getOrNull(itemPos)
            // Products with no id share the key "", so only the first such item is ever reported.
            if (mExposureList.contains(product?.productId ?: "")) {
                continue
            }
            mExposureList.add(product?.productId ?: "")
            val obj = JsonObject().apply {
                addProperty("badge_type", WelfareEnjoyCardReportHelper.getBadgeType(product))
                addProperty("is_repeat", WelfareEnjoyCardReportHelper.getRepeatParam(product))
                // Positions are reported 1-based, so adapter position 0 is sent as 1.
                addProperty("item_pos", itemPos + 1)
                addProperty("product_id", product?.pmsProductId)
                addProperty("period", product?.monthCount)
                addProperty(ReportConstant.KEY_AMOUNT, product?.price)
            }
            array.add(obj)
        }
        // If every visible product was already reported, no event is sent.
        if (array.isEmpty) {
            return
        }
        // The JSON array of newly visible items is sent as the method parameter.
        WelfareEnjoyCardReportHelper.reportWelfareEnjoyCardActivatedExposure(
            cardType,
            method = array.toString(),
            button = getButtonParam(activatedType),
        )
    }

    /**
     * After clearing, products that are already visible are reported again on the next exposure
     * check.
     */
    fun clearExposureList() {
        mExposureList.clear()
    }

    private val mExposureList = arrayListOf<String>()

    /**
     * Callback for the host, given the clicked product and its adapter position; placeholder items
     * never reach it.
     */
    interface OnItemClickListener {
        // 点击处理
        fun onProductClick(product: ProductComboBean?, position: Int)
    }
}
