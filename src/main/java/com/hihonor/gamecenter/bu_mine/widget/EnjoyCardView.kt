/*
 * Renders a card whose background, logo, status text, text colors and status alpha are chosen from
 * the userMonthlyCardStatus of a WelfareAppUpdateVipBean. Construction inflates layout_enjoy_card
 * into the view itself, binds the child views, mirrors the logo for right-to-left layouts and sets
 * the name text size. Callers pass data through setData, which delegates to setTextView.
 * setTextView fills local values in a single when branch and then applies them to the views in one
 * fixed block. String lookups go through getStringById, which turns any failure into an empty
 * string, and amounts pass through convertToYuan before being formatted.
 */
package com.hihonor.gamecenter.bu_mine.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.gamecenter.base_net.data.WelfareAppUpdateVipBean
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.TextSizeHelper
import com.hihonor.uikit.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import java.math.BigDecimal
import java.math.RoundingMode

class EnjoyCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var mContainer: ViewGroup? = null
    private var mIvCardBgLogo: HwImageView? = null

    private var mCardName: HwTextView? = null
    private var mCardStatus: HwTextView? = null
    private var mIvCardTips: HwImageView? = null

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_enjoy_card, this, true)
        mCardName = findViewById(R.id.tv_card_name)
        mCardStatus = findViewById(R.id.tv_card_status)
        mIvCardBgLogo = findViewById(R.id.bg_logo)
        mContainer = findViewById(R.id.container)
        LayoutHelper.rotationLayoutFromIsRtl(mIvCardBgLogo)
        // Tall-font languages get the card name at 9sp and all others at 14sp; setData never
        // changes this size.
        if (TextSizeHelper.isTallFontLanguage(context)) {
            mCardName?.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_9)
        } else {
            mCardName?.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_14)
        }
    }

    /**
     * A null bean, or any status other than 1 to 4, falls to the else branch and gets the style
     * built around welfare_card_not_status_tips_new.
     */
    private fun setTextView(welfareAppUpdateVipBean: WelfareAppUpdateVipBean?) {
        val cardBgColorResId: Int
        // Despite their ResId names, the two text color variables hold resolved color values from
        // getColor, which setTextColor takes directly.
        val cardNameTextColorResId: Int
        val cardStatusTextColorResId: Int
        val cardStatusIconResId: Int
        // Status text is drawn at 0.7 alpha unless a branch lowers it; statuses 3 and 4 use 0.45.
        var cardStatusAlphaValue = 0.7F
        val cardStatusTipsText: String
        var cardOpenSavingsTipsText = ""

        when (welfareAppUpdateVipBean?.userMonthlyCardStatus) {
            // Status 1 converts the total discount and formats it into the savings tip. For
            // example, 1250 becomes "12.5", is placed into ren_min_bi, and the result is passed to
            // welfare_card_opening_savings_tips_new.
            1 -> {
                cardStatusTipsText = AppContext.appContext.resources.getString(
                    R.string.welfare_card_opening_savings_tips_new,
                    convertToYuanByTips(welfareAppUpdateVipBean?.monthlyCardTotalDiscount)
                )
                cardBgColorResId = R.drawable.shape_gradient_mine_enjoy_card_ordinary_bg
                cardStatusIconResId = R.drawable.mine_enjoy_card_ordinary_logo
                cardNameTextColorResId =
                    AppContext.appContext.resources.getColor(R.color.mine_enjoy_card_text_color)
                cardStatusTextColorResId =
                    AppContext.appContext.resources.getColor(R.color.mine_enjoy_card_text_color)
            }
            // Statuses 3 and 4 set identical renewal text, grey colors and lower alpha, so an edit
            // to one branch has to be copied to the other to keep them alike.
            3 -> {
                cardStatusTipsText = getStringById(R.string.welfare_card_renewal, null, null)
                cardOpenSavingsTipsText =
                    getStringById(R.string.welfare_card_renewal, null, null)
                cardBgColorResId = R.drawable.shape_gradient_mine_enjoy_card_bg
                cardStatusIconResId = R.drawable.mine_enjoy_card_logo
                cardNameTextColorResId =
                    AppContext.appContext.resources.getColor(R.color.mine_enjoy_card_text_color_gary)
                cardStatusTextColorResId =
                    AppContext.appContext.resources.getColor(R.color.mine_enjoy_card_text_color_gary_00)
                cardStatusAlphaValue = 0.45F
            }
            4 -> {
                cardStatusTipsText = getStringById(R.string.welfare_card_renewal, null, null)
                cardOpenSavingsTipsText =
                    getStringById(R.string.welfare_card_renewal, null, null)
                cardBgColorResId = R.drawable.shape_gradient_mine_enjoy_card_bg
                cardStatusIconResId = R.drawable.mine_enjoy_card_logo
                cardNameTextColorResId =
                    AppContext.appContext.resources.getColor(R.color.mine_enjoy_card_text_color_gary)
                cardStatusTextColorResId =
                    AppContext.appContext.resources.getColor(R.color.mine_enjoy_card_text_color_gary_00)
                cardStatusAlphaValue = 0.45F
            }
            // Status 2 builds the same savings tip as status 1 but uses the advanced background,
            // logo and colors.
            2 -> {
                cardStatusTipsText = AppContext.appContext.resources.getString(
                    R.string.welfare_card_opening_savings_tips_new,
                    convertToYuanByTips(welfareAppUpdateVipBean?.monthlyCardTotalDiscount)
                )
                cardBgColorResId = R.drawable.shape_gradient_mine_enjoy_card_advanced_bg
                cardStatusIconResId = R.drawable.mine_enjoy_card_advanced_logo
                cardNameTextColorResId =
                    AppContext.appContext.resources.getColor(R.color.mine_enjoy_card_advanced_bg)
                cardStatusTextColorResId =
                    AppContext.appContext.resources.getColor(R.color.mine_enjoy_card_advanced_bg)
            }
            else -> {
                // The discount text depends on the system preferred locale: a language code
                // starting with "zh" picks HOME_DISCOUNT and every other code picks
                // FOREIGN_DISCOUNT. That text becomes the format argument of the tip.
                val discount =
                    if (LanguageHelper.getSysPreferredLocale().language.startsWith("zh")) {
                        HOME_DISCOUNT
                    } else {
                        FOREIGN_DISCOUNT
                    }
                cardStatusTipsText =
                    getStringById(
                        R.string.welfare_card_not_status_tips_new,
                        discount,
                        null
                    )
                cardOpenSavingsTipsText =
                    getStringById(R.string.welfare_enjoy_card_to_activate, null, null)
                cardBgColorResId = R.drawable.shape_gradient_mine_enjoy_card_advanced_bg
                cardStatusIconResId = R.drawable.mine_enjoy_card_advanced_logo
                cardNameTextColorResId =
                    AppContext.appContext.resources.getColor(R.color.mine_enjoy_card_advanced_bg)
                cardStatusTextColorResId =
                    AppContext.appContext.resources.getColor(R.color.mine_enjoy_card_advanced_bg)
            }
        }

        //设置卡包背景
        mContainer?.setBackgroundResource(cardBgColorResId)
        //设置卡片状态
        mCardStatus?.text = cardStatusTipsText
        //设置logo背景
        mIvCardBgLogo?.setImageResource(cardStatusIconResId)

        //设置字符串颜色
        mCardStatus?.setTextColor(cardStatusTextColorResId)
        mCardName?.setTextColor(cardNameTextColorResId)

        //设置透明度
        mCardStatus?.alpha = cardStatusAlphaValue
    }

    /**
     * Divides by 100, keeps two decimals rounding down, then strips trailing zeros. For example,
     * 1234 gives "12.34", 1250 gives "12.5" and 100 gives "1". A null argument returns "", while
     * an omitted argument defaults to 0.
     */
    fun convertToYuan(fen: Int? = 0): String {
        if (fen != null) {
            return BigDecimal(fen).divide(BigDecimal(INT_ONE_HUNDRED))
                .setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
        }
        return ""
    }

    /**
     * When fen is null, convertToYuan returns "", so getStringById reads ren_min_bi with no format
     * argument.
     */
    fun convertToYuanByTips(fen: Int? = 0): String {
        return getStringById(R.string.ren_min_bi, convertToYuan(fen), null)
    }

    /**
     * A non-empty formatString is the only format argument. Otherwise a non-null formatId is
     * resolved to a string and used as the argument, and with neither the resource is read plain.
     * Any Throwable, such as a missing resource or a format mismatch, yields "".
     */
    fun getStringById(id: Int, formatString: String? = null, formatId: Int? = null): String {
        return try {
            when {
                formatString.isNullOrEmpty() -> {
                    if (formatId != null) {
                        AppContext.appContext.getString(id, AppContext.appContext.getString(formatId))
                    } else {
                        AppContext.appContext.getString(id)
                    }
                }
                else -> {
                    AppContext.appContext.resources.getString(id, formatString)
                }
            }
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * Can be called repeatedly, because each call overwrites every view property that setTextView
     * touches.
     */
    fun setData(welfareAppUpdateVipBean: WelfareAppUpdateVipBean?) {
        setTextView(welfareAppUpdateVipBean)
    }

    companion object {
        const val INT_ONE_HUNDRED = 100
        const val SIZE_14 = 14.0F
        const val SIZE_9 = 9.0F

        const val HOME_DISCOUNT = "6.6"
        const val FOREIGN_DISCOUNT = "34%"
    }
}
