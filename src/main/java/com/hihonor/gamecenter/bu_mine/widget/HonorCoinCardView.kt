/*
 * Card that fills a title, a description and an optional add icon from an account detail response,
 * or shows a fixed default state. Construction inflates the layout, adjusts the background logo
 * for layout direction, and sizes the coin title at 9sp for tall-font languages and 14sp
 * otherwise. setData copies response fields in, and setDefaultView hides the title and icon and
 * shows a prompt.
 */
package com.hihonor.gamecenter.bu_mine.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.gamecenter.base_net.response.HonorCoinAccountDetail
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.TextSizeHelper
import com.hihonor.uikit.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class HonorCoinCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var mTitle: HwTextView? = null
    private var ivAdd: HwImageView? = null
    private var tvDesc: HwTextView? = null
    private var bgLogo: HwImageView? = null
    private var mTitleHonorCoin: HwTextView? = null
    /**
     * Text sizes in sp, used for the coin title in initView.
     */
    val SIZE_14 = 14F
    val SIZE_9 = 9F

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_honor_coin_card, this, true)
        mTitle = findViewById(R.id.tv_card_title)
        ivAdd = findViewById(R.id.iv_add_honor_coin_card)
        tvDesc = findViewById(R.id.tv_honor_coin_card_desc)
        bgLogo = findViewById(R.id.bg_logo)
        mTitleHonorCoin = findViewById(R.id.tv_honor_coin)
        LayoutHelper.rotationLayoutFromIsRtl(bgLogo)
        // 根据系统语言的字体高度设置标题字号
        if (TextSizeHelper.isTallFontLanguage(context)) {
            mTitleHonorCoin?.setTextSize(COMPLEX_UNIT_SP, SIZE_9)
        } else {
            mTitleHonorCoin?.setTextSize(COMPLEX_UNIT_SP, SIZE_14)
        }
    }

    /**
     * A null detail leaves the card unchanged. The title is only ever made visible here, never
     * hidden, so an empty title keeps whatever visibility it had before. The subtitle is always
     * assigned, and the add icon follows isShowAdd.
     */
    fun setData(honorCoinAccountDetail: HonorCoinAccountDetail?) {
        if (honorCoinAccountDetail == null) return
        if (!honorCoinAccountDetail.title.isNullOrEmpty()) {
            mTitle?.visibility = VISIBLE
            mTitle?.text = honorCoinAccountDetail.title
        }
        tvDesc?.text = honorCoinAccountDetail.subTitle
        if (honorCoinAccountDetail.isShowAdd) {
            ivAdd?.visibility = VISIBLE
        } else {
            ivAdd?.visibility = GONE
        }
    }

    /**
     * Resets to the placeholder state, with the title and add icon gone and a fixed prompt as the
     * description. A later setData with a non-empty title shows the title again.
     */
    fun setDefaultView(){
        mTitle?.visibility = GONE
        ivAdd?.visibility = GONE
        tvDesc?.text = AppContext.appContext.resources.getString(R.string.get_honor_points)
    }
}
