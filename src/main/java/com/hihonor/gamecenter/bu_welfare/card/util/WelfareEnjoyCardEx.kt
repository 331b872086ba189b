/*
 * Shared helpers for the welfare enjoy card screens. They cover card status and type codes,
 * resource lookups through the application context, date arithmetic against the synced server
 * time, fen-to-yuan price text, and builders for dialogs, the overflow menu and clickable
 * agreement text. Most lookups wrap resource access in runCatching and fall back to 0, an empty
 * string or -1 instead of throwing. The date helpers chain together: getOtherYear shifts the year
 * of a dash-separated date, convertDateToTimeMillis parses a date as the last second of that day,
 * and checkExpireDays and isOpenTwoYears compare the result with TimeManager's server time.
 * Navigation helpers build router paths through GoRouterHelper, and most are guarded by
 * isFastExecute and a login check that starts login instead of navigating. Mutable fields on the
 * object are shared by every caller in the process; mActiveBefore and mContinuousSubscription are
 * read as navigation defaults, so callers must set them before navigating.
 */
package com.hihonor.gamecenter.bu_welfare.card.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.util.SparseArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.ToBeEffectiveMcard
import com.hihonor.gamecenter.base_net.data.WelfareEnjoyCardDataBean
import com.hihonor.gamecenter.base_net.response.ProductComboBean
import com.hihonor.gamecenter.base_net.utils.CountryCodeProvider
import com.hihonor.gamecenter.base_net.utils.TimeManager
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.dialog.DialogTheme
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.base_ui.view.BlueClickableSpan
import com.hihonor.gamecenter.base_ui.view.GcListPopupWindow
import com.hihonor.gamecenter.base_ui.view.TextPopupWindowAdapter
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.router.BootPageRouter
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.isFastExecute
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.bu_base.widget.dialog.NotifyDialogHelper
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.adapter.ToEffectiveTimeAdapter
import com.hihonor.gamecenter.bu_welfare.card.data.CardSaveMoneyBean
import com.hihonor.gamecenter.bu_welfare.card.data.WelfareEnjoyCardInfoBean
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.TypeFaceUtil
import com.hihonor.gamecenter.compat.MagicSystemBlurManager
import com.hihonor.uikit.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwbutton.widget.HwButton
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat

/**
 * Singleton object, so every var below is one process-wide value shared by all screens that use
 * these helpers.
 */
object WelfareEnjoyCardEx {

    /**
     * Values of userMonthlyCardStatus. isOpenMonthlyCard, getExposureGuidingType and
     * getExposureButton each test 0 to 2 explicitly, so the two expired codes fall into their else
     * branches.
     */
    const val CARD_STATUS_NOT_OPEN = 0

    const val CARD_STATUS_ORDINARY_OPEN = 1

    const val CARD_STATUS_ADVANCED_OPEN = 2

    const val CARD_STATUS_ORDINARY_EXPIRED = 3

    const val CARD_STATUS_ADVANCED_EXPIRED = 4

    const val WELFARE_CARD_DEFAULT = -1

    /**
     * Card type codes. isOrdinaryType accepts only 1, so both the advanced and the network-upgrade
     * types take the advanced branch in setTextColor and setBackground.
     */
    const val WELFARE_CARD_TYPE_ORDINARY = 1

    const val WELFARE_CARD_TYPE_ADVANCED = 2

    const val WELFARE_CARD_TYPE_NETWORK_UPGRADE = 3

    // 默认游戏数量为 1000
    const val NUM_GAMES_COUNT = 1000

    const val BADGE_TYPE_NEW_COMER_DISCOUNT = 1

    const val BADGE_TYPE_LIMIT_TIME_DISCOUNT = 2

    const val NEED_INVALID_POP = 1

    // 激活
    const val WELFARE_CARD_ACTIVATED_ACTIVATED = 1

    // 续费
    const val WELFARE_CARD_ACTIVATED_RENEWAL = 2

    // 升级
    const val WELFARE_CARD_ACTIVATED_UPGRADE = 3

    // 卡券
    const val WELFARE_CARD_BUTTON_TO_COUPON = 2

    // 激活
    const val WELFARE_CARD_BUTTON_ACTIVATED = 1

    // 过期
    const val WELFARE_CARD_OUT_TIME = 4

    /**
     * Parsed by convertDateToTimeMillis after a time part is appended, so incoming dates must be
     * year-month-day joined by dashes.
     */
    private const val dateFormatPattern = "yyyy-MM-dd HH:mm:ss"

    private const val NUM_HOUR = 24

    private const val NUM_MONTH = 24

    /**
     * Book types. mContinuousSubscription holds one of them and sends it as welfare_card_book_type
     * when opening the activation page.
     */
    const val WELFARE_ENJOY_CARD_ONE_TIME_SUBSCRIPTION = 1

    const val WELFARE_ENJOY_CARD_CONTINUOUS_SUBSCRIPTION = 2

    private const val PAYMENT_CASHIER = 2

    private const val NUM_2 = 2

    private const val NUM_1 = 1

    private const val NUM_3 = 3

    // 订阅商品类型
    const val SUBSCRIPTION_PRODUCTS = 2

    // 跳转到全部权益
    private const val JUMP_PRIVILEGE_INTRODUCE = 3

    // 跳转到领取记录
    private const val JUMP_GET_PRIVILEGE_RECORD = 2

    // 跳转到开卡记录
    private const val JUMP_ACTIVATED_RECORD = 1

    // 跳转到我的优惠券
    private const val JUMP_COUPON_LIST = 0

    private const val MENU_ITEM_ACTIVATED_RECORD = 2

    private const val MENU_ITEM_COUPON_LIST = 1

    private const val MENU_ITEM__PRIVILEGE_INTRODUCE = 4

    private const val MENU_ITEM_PRIVILEGE_RECORD = 3

    /**
     * Default jumpCardType and cardType for toEquityStatementActivity and
     * toMonthlyCardActivatedActivity.
     */
    private const val ENJOY_CARD_ZONE = 1

    var isCreateByHomePage = false

    private const val TAG = "WelfareEnjoyCardEx"

    /**
     * toEquityStatementActivity uses the negation of this field as its default isActiveBefore, so
     * callers that omit the argument send the opposite of what is stored here.
     */
    var mActiveBefore = false
    var welfareEnjoyCardActivatedType = WELFARE_CARD_ACTIVATED_ACTIVATED

    var mEquityStatementShowGiftTab = true
    /**
     * Read by toMonthlyCardActivatedActivity at call time, so it must hold the chosen book type
     * before that navigation runs.
     */
    var mContinuousSubscription = WELFARE_ENJOY_CARD_ONE_TIME_SUBSCRIPTION

    /**
     * Formats startText + string resource + endText with markText in the first %s, then colours
     * the substituted range and optionally sets it in the medium font. The indices are taken from
     * the unformatted template, and markText replaces the two-character %s, so start..end covers
     * markText exactly when %s is the first format specifier. For example, "Valid until %s" with
     * markText "5 days" gives start 12 and end 18, which is the span over "5 days".
     */
    fun markDateString(
        @StringRes contentId: Int,
        markText: String,
        @ColorRes markerColorId: Int,
        martBold: Boolean = false,
        endText: String? = "",
        startText: String? = ""
    ): SpannableString {
        val text = startText + getStringById(contentId) + endText
        val start = text.indexOf("%s")
        val end = start + markText.length
        val span = SpannableString(String.format(text, markText))
        GCLog.d(TAG, "span - >$span")
        // The medium typeface span is added only on request; the colour span below is always
        // applied.
        if (martBold) {
            val textFontFamilyMedium = TypeFaceUtil.getTextFontFamilyMedium()
            span.setSpan(
                textFontFamilyMedium?.let {
                    TypefaceSpan(it)
                },
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The colour is resolved through the application context, so a missing colour resource
        // throws here rather than falling back.
        span.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    AppContext.appContext,
                    markerColorId
                )
            ),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }

    /**
     * Picks one of two colour resources by card type. Only WELFARE_CARD_TYPE_ORDINARY gets
     * ordinaryColor; every other value, the default -1 included, gets advancedColor.
     */
    fun setTextColor(cardType: Int, textView: HwTextView, @ColorRes ordinaryColor: Int, @ColorRes advancedColor: Int) {
        textView.setTextColor(
            ContextCompat.getColor(
                AppContext.appContext,
                if (isOrdinaryType(cardType)) {
                    ordinaryColor
                } else {
                    advancedColor
                }
            )
        )
    }

    fun setTextColor(cardType: Int, button: HwButton, @ColorRes ordinaryColor: Int, @ColorRes advancedColor: Int) {
        button.setTextColor(
            ContextCompat.getColor(
                AppContext.appContext,
                if (isOrdinaryType(cardType)) {
                    ordinaryColor
                } else {
                    advancedColor
                }
            )
        )
    }

    /**
     * Same ordinary-or-advanced choice as setTextColor, applied to the view background with a
     * freshly loaded drawable.
     */
    fun setBackground(cardType: Int, view: View, @DrawableRes ordinaryRes: Int, @DrawableRes advancedRes: Int) {
        view.background = ContextCompat.getDrawable(
            AppContext.appContext,
            if (isOrdinaryType(cardType)) {
                ordinaryRes
            } else {
                advancedRes
            }
        )
    }

    /**
     * Red-colours the plural day count inside the expiration tips template. The span starts at the
     * template's %s index and is as long as the plural text, e.g. %s at index 8 with "3 days"
     * marks indices 8 to 14.
     */
    fun markDateString(day: Int): SpannableString {
        val text = getStringById(R.string.welfare_card_info_expiration_day_tips)
        val start = text.indexOf("%s")
        val dayString = getNumStringById(R.plurals.welfare_card_type_day, day)
        val end = start + dayString.length
        val span = SpannableString(
            String.format(
                text,
                dayString
            )
        )
        span.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    AppContext.appContext,
                    R.color.color_red_ff3
                )
            ),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }

    @SuppressLint("SimpleDateFormat")
    private fun convertDateToTimeMillis(endDate: String?, endTime: String = " 23:59:59"): Long {
        if (endDate.isNullOrEmpty()) return 0L
        return runCatching {
            val endTimeStr = endDate + endTime
            // A new formatter is created on each call, so no SimpleDateFormat instance is shared
            // between threads.
            val format = SimpleDateFormat(dateFormatPattern)
            format.parse(endTimeStr)?.time ?: 0L
        }.getOrDefault(0L)
    }

    /**
     * Adds years to the first dash-separated field and copies the other two fields as text; with
     * the default -2, year field Y becomes Y-2. Empty input is returned as is, and input with
     * fewer than three fields or a non-numeric year is returned unchanged after an error log.
     */
    private fun getOtherYear(startDate: String?, years: Int = -2): String? {
        if (startDate.isNullOrEmpty()) return startDate
        return runCatching {
            val dateParts = startDate.split("-")
            val targetYear = dateParts[0].toInt() + years
            GCLog.d(TAG, "checkExpireDays $startDate  - >  $targetYear")
            "$targetYear-${dateParts[1]}-${dateParts[2]}"
        }.onFailure {
            GCLog.e(TAG, "getOtherYear error -> ${it.message}")
        }.getOrDefault(startDate)
    }

    /**
     * Returns the whole days from server time to the end of the given day. It returns -1 for an
     * empty date or one that does not parse to a positive time.
     */
    fun checkExpireDays(date: String?): Int {
        if (date.isNullOrEmpty()) return -1
        runCatching {
            val convertDateToTimeMillis = convertDateToTimeMillis(date)
            if (convertDateToTimeMillis > 0) {
                // The divisor is 86,400,000 ms per day, and integer division truncates toward
                // zero. For example, an end 36 hours ahead gives 1, and anything less than a day
                // on either side of the end gives 0.
                val days = ((convertDateToTimeMillis - TimeManager.getSyncServerTimeMillis()) / (24 * 60 * 60 * 1000L)).toInt()
                GCLog.d(TAG, "checkExpireDays $date  - >  $days")
                return days
            }
        }.onFailure {
            GCLog.e(TAG, "checkExpireDays error -> ${it.message}")
        }
        return -1
    }

    /**
     * 是否开通月卡 两年不展示
     * @param endDate String?
     * @param years Int
     * @return Boolean
     */
    fun isOpenTwoYears(endDate: String?, years: Int = -2): Boolean {
        if (endDate.isNullOrEmpty()) return false
        try {
            // Shifts endDate back by |years| and checks that the end of the shifted day is still
            // after server time. This holds only when endDate lies more than two years (by
            // default) ahead. An unparseable date gives 0 minus now, which is negative, so the
            // method returns false.
            val otherYear = getOtherYear(endDate, years)
            val time = convertDateToTimeMillis(otherYear) - TimeManager.getSyncServerTimeMillis()
            if (time > 0) {
                return true
            }
        } catch (e: Throwable) {
            GCLog.e(TAG, "checkOpenYears error -> ${e.message}")
        }
        return false
    }

    /**
     * 提权个数是否展示
     * @param welfareNum Int
     * @return Boolean
     */
    fun checkPrivilegeNeedGone(welfareNum: Int?): Boolean = (welfareNum ?: 0) <= 0

    /**
     * Field-by-field copy into the UI bean. The source property ordinarRight feeds ordinaryRight;
     * every other field keeps its name.
     */
    fun convertCardInfo(data: WelfareEnjoyCardDataBean): WelfareEnjoyCardInfoBean {
        return WelfareEnjoyCardInfoBean(
            userMonthlyCardStatus = data.userMonthlyCardStatus,
            startTime = data.startTime,
            endTime = data.endTime,
            activeBefore = data.activeBefore,
            activeOrdinaryDiscount = data.activeOrdinaryDiscount,
            activeAdvancedDiscount = data.activeAdvancedDiscount,
            upgradeDiscount = data.upgradeDiscount,
            ordinaryRight = data.ordinarRight,
            advancedRight = data.advancedRight,
            bookType = data.bookType,
            currencySymbol = data.currencySymbol,
            totalDays = data.totalDays,
            totalDiscount = data.totalDiscount
        )
    }

    /**
     * Converts an amount in fen to a yuan string: divide by 100, cut to two decimals, drop
     * trailing zeros and print without exponent. For example, 1990 gives "19.9" and 2000 gives
     * "20" rather than "2E+1". A null amount gives "". An Int divided by 100 never has more than
     * two decimals, so RoundingMode.DOWN never cuts a digit.
     */
    fun convertToYuan(fen: Int? = 0): String {
        return fen?.toBigDecimal()?.divide(BigDecimal(100))?.setScale(2, RoundingMode.DOWN)
            ?.stripTrailingZeros()
            ?.toPlainString() ?: ""
    }

    /**
     * Wraps the yuan text in the ren_min_bi template; a failed lookup yields "" through
     * getStringById.
     */
    fun convertToYuanByTips(fen: Int? = 0): String {
        return getStringById(R.string.ren_min_bi, convertToYuan(fen))
    }

    fun convertToYuanByTipsSpace(fen: Int? = 0): String {
        // Outside Chinese locales the price is padded with a space on each side so it stays apart
        // from the words around it when concatenated.
        return if (LanguageHelper.isChinese(CountryCodeProvider.getDeviceCountryCode())) {
            getStringById(R.string.ren_min_bi, convertToYuan(fen))
        } else {
            " " + getStringById(R.string.ren_min_bi, convertToYuan(fen)) + " "
        }
    }

    /**
     * Falls back to 0, a fully transparent colour int, when the resource cannot be resolved.
     */
    fun getColorById(@ColorRes i: Int): Int {
        return runCatching {
            AppContext.appContext.getColor(i)
        }.getOrDefault(0)
    }

    /**
     * A non-empty formatString takes priority over formatId; if neither is given the plain string
     * is returned. Any exception, such as a missing resource or bad format, yields "".
     */
    fun getStringById(@StringRes i: Int, formatString: String? = null, @StringRes formatId: Int? = null): String {
        return runCatching {
            if (!formatString.isNullOrEmpty()) {
                AppContext.appContext.resources.getString(i, formatString)
            } else {
                if (formatId != null) {
                    AppContext.appContext.getString(i, AppContext.appContext.getString(formatId))
                } else {
                    AppContext.appContext.getString(i)
                }
            }
        }.getOrDefault("")
    }

    /**
     * Passes num both as the plural quantity and as the string argument. It is not wrapped in
     * runCatching, so a missing plural resource throws.
     */
    fun getNumStringById(@PluralsRes i: Int, num: Int): String {
        return AppContext.appContext.resources.getQuantityString(i, num, num.toString())
    }

    /**
     * Card type name followed by the period name. A period other than 1, 3 or 12 months adds
     * nothing, leaving only the card name.
     */
    fun getAutoRenewTitle(cardType: Int, subPeriod: Int): String {
        return getCardTypeName(cardType) + getSubscriptionProductName(subPeriod)
    }

    /**
     * Coupon types 1 and 2 have their own names; every other value, including 0 or an unknown
     * code, is shown as an unconditional coupon.
     */
    fun getCouponTypeName(type: Int): String {
        return when (type) {
            1 ->
                getStringById(R.string.privilege_threshold_coupon)

            2 ->
                getStringById(R.string.privilege_discount_coupon)

            else -> getStringById(R.string.privilege_unconditional_coupon)
        }
    }

    /**
     * Prefixes the enjoy card title to the type-specific mark text, which is built from
     * welfare_card_mark_tips filled with the type title. An unknown type leaves cardName empty, so
     * only the title, plus spaces outside Chinese locales, is returned.
     */
    fun getCardTypeName(type: Int): String {
        val welfareEnjoyCardTitle = getStringById(R.string.welfare_enjoy_card_title)
        val cardName = when (type) {
            WELFARE_CARD_TYPE_ORDINARY -> {
                getStringById(
                    R.string.welfare_card_mark_tips,
                    formatId =
                        R.string.welfare_card_ordinary_title
                )
            }

            WELFARE_CARD_TYPE_ADVANCED -> {
                getStringById(
                    R.string.welfare_card_mark_tips,
                    formatId = R.string.welfare_card_advanced_title
                )
            }

            WELFARE_CARD_TYPE_NETWORK_UPGRADE -> {
                getStringById(R.string.welfare_card_mark_tips, formatId = R.string.welfare_card_release_upgrade_title)
            }

            else -> {
                ""
            }
        }

        // Non-Chinese locales get spaces around the card name so that the following text
        // concatenated by getAutoRenewTitle stays separated.
        return if (LanguageHelper.isChinese(CountryCodeProvider.getDeviceCountryCode())) {
            welfareEnjoyCardTitle + cardName
        } else {
            welfareEnjoyCardTitle + " " + cardName + " "
        }
    }

    /**
     * Maps only 1, 3 and 12 months to names and any other count to "". These lookups are not
     * wrapped in runCatching.
     */
    fun getSubscriptionProductName(monthCount: Int): String {
        return when (monthCount) {
            1 ->

                AppContext.appContext.getString(R.string.welfare_card_continuous_monthly_subscription)

            3 ->
                AppContext.appContext.getString(R.string.welfare_card_continuous_season_package)

            12 ->
                AppContext.appContext.getString(R.string.welfare_card_continuous_year_package)

            else -> ""
        }
    }

    /**
     * Replaces every dash, not just the first, e.g. "a-b-c" becomes "a/b/c".
     */
    fun replaceDate(oldDate: String): String {
        return oldDate.replace("-", "/")
    }

    fun isOrdinaryType(cardType: Int = WELFARE_CARD_TYPE_ORDINARY): Boolean {
        return cardType == WELFARE_CARD_TYPE_ORDINARY
    }

    /**
     * True only when the status and the card being viewed match exactly. An ordinary holder
     * looking at the advanced card gets false, as do the unopened and expired statuses.
     */
    fun isOpenMonthlyCard(userMonthlyCardStatus: Int, cardInfoType: Int): Boolean {
        return when (userMonthlyCardStatus) {
            CARD_STATUS_ORDINARY_OPEN -> {
                cardInfoType == WELFARE_CARD_TYPE_ORDINARY
            }

            CARD_STATUS_ADVANCED_OPEN -> {
                cardInfoType == WELFARE_CARD_TYPE_ADVANCED
            }

            else -> {
                false
            }
        }
    }

    /**
     * Returns the list view type for the privilege info item: 7 only for an ordinary-card holder
     * viewing the advanced card, and 8 otherwise. Both values are within the range that
     * supportItemViewType passes through.
     */
    fun getPrivilegeInfoItemType(userMonthlyCardStatus: Int, cardInfoType: Int): Int {
        return if (userMonthlyCardStatus == CARD_STATUS_ORDINARY_OPEN &&
            cardInfoType == WELFARE_CARD_TYPE_ADVANCED
        ) {
            7
        } else {
            8
        }
    }

    /**
     * Order source 1 and 2 have labels; any other source yields an empty label.
     */
    fun getOpeningSource(orderSource: Int): String {
        return when (orderSource) {
            1 ->
                AppContext.appContext.getString(R.string.welfare_enjoy_card_opening_record_pay_enjoy_card)

            2 ->
                AppContext.appContext.getString(R.string.welfare_enjoy_card_opening_record_pay_honor)

            else -> ""
        }
    }

    /**
     * Reporting code for the guiding area. A null status counts as not opened and gives 1. An
     * ordinary holder gives 2 only when startDate passes isOpenTwoYears and 3 otherwise, an
     * advanced holder always gives 2, and expired statuses give 1.
     */
    fun getExposureGuidingType(userMonthlyCardStatus: Int?, startDate: String?): Int {
        return when (userMonthlyCardStatus ?: 0) {
            CARD_STATUS_NOT_OPEN ->
                1

            CARD_STATUS_ORDINARY_OPEN -> {
                if (isOpenTwoYears(startDate)) 2 else 3
            }

            CARD_STATUS_ADVANCED_OPEN -> {
                2
            }

            else -> {
                1
            }
        }
    }

    /**
     * Comma-separated button codes for exposure reporting. Only the ordinary-open status exposes
     * two buttons, "2,3"; null and expired statuses report "1".
     */
    fun getExposureButton(userMonthlyCardStatus: Int?): String {
        return when (userMonthlyCardStatus ?: 0) {
            CARD_STATUS_NOT_OPEN ->
                "1"

            CARD_STATUS_ORDINARY_OPEN -> {
                "2,3"
            }

            CARD_STATUS_ADVANCED_OPEN -> {
                "2"
            }

            else -> {
                "1"
            }
        }
    }

    // 默认游戏数量大小 "1000+"
    fun getDefaultGameListSizeText(): String {
        // In right-to-left layouts the plus sign is placed first so it reads on the correct side
        // of the number.
        return if (LayoutHelper.isRtl()) "+1000" else "1000+"
    }

    // 判断是否订阅商品
    fun isSubscriptionProducts(productType: Int): Boolean {
        return productType == SUBSCRIPTION_PRODUCTS
    }

    /**
     * Builds a monthCount-keyed table of purchase options in two passes. The first pass stores
     * every single-purchase product (productType 0), and a later single product with the same
     * monthCount replaces an earlier one. The second pass adds savings text only to entries whose
     * monthCount matches a subscription product; subscriptions without a matching single product
     * are dropped. For example, a single 3-month product at 4500 and a subscription at 3900 give
     * renewal text with "39" and a saving of "6".
     */
    fun getSaveMonkeySchemeList(productList: ArrayList<ProductComboBean>): SparseArray<CardSaveMoneyBean> {
        val saveMoneyMap = SparseArray<CardSaveMoneyBean>()
        // 处理单次开通
        val singleList = mutableListOf<ProductComboBean>()
        productList.forEach {
            if (it.productType == 0) {
                singleList.add(it)
            }
        }
        singleList.forEach { productComboBean ->
            val key = productComboBean.monthCount
            val single = CardSaveMoneyBean().apply {
                purchaseMethod = getNumStringById(R.plurals.welfare_card_combo_duration, productComboBean.monthCount)
                singlePrice = productComboBean.price
                singlePurchase = convertToYuanByTips(productComboBean.price)
            }
            saveMoneyMap.put(key, single)
        }
        // 续费产品匹配
        val subList = mutableListOf<ProductComboBean>()
        productList.forEach {
            if (it.productType == SUBSCRIPTION_PRODUCTS) {
                subList.add(it)
            }
        }
        subList.forEach { productComboBean ->
            saveMoneyMap.get(productComboBean.monthCount)?.apply {
                // The saving is singlePrice minus the subscription price, so a subscription dearer
                // than the single purchase produces a negative amount in the text.
                continuousRenewal = String.format(
                    AppContext.appContext.resources.getString(R.string.welfare_enjoy_card_auto_renew_save_money_method_save_detail),
                    convertToYuan(productComboBean.price),
                    convertToYuan(singlePrice - productComboBean.price)
                )
            }
        }
        return saveMoneyMap
    }

    /**
     * Shows the resubscribe confirmation dialog. When isCheckPrivacy is false, the agreement
     * sentence is appended and the service and renewal agreement names become links that open the
     * web page and then run the matching callback. Both dialog buttons dismiss first and then run
     * their callbacks.
     */
    fun showModifyPrivacyConfirmDialog(
        activity: AppCompatActivity,
        isCheckPrivacy: Boolean = false,
        serviceUrl: String? = null,
        serviceClick: () -> Unit = {},
        renewalUrl: String? = null,
        renewalClick: () -> Unit = {},
        confirmClick: () -> Unit = {},
        cancelClick: () -> Unit = {}
    ) {
        val desc = StringBuilder(activity.resources.getString(R.string.welfare_card_resubscribe_plan))
        // SpannableString copies the text at construction, so after the builder grows below, a new
        // SpannableString must be made before spans are set.
        var mSpannable = SpannableString(desc)
        if (!isCheckPrivacy) {
            val privacyName = activity.getString(R.string.welfare_card_privacy_name)
            val renewalName = activity.getString(R.string.welfare_card_privacy_renewal_name)

            desc.append(" ${activity.getString(R.string.welfare_card_resubscribe_plan_agree, privacyName, renewalName)}")

            // indexOf finds the first occurrence in the whole text, including the resubscribe plan
            // text before the appended sentence. The translated sentence must contain both names,
            // otherwise the index is -1 and setSpan throws.
            val serviceTipIndexStart = desc.indexOf(privacyName)
            val serviceTipIndexEnd = serviceTipIndexStart + privacyName.length

            mSpannable = SpannableString(desc)

            mSpannable.setSpan(
                object : BlueClickableSpan(activity.getColor(R.color.game_accent)) {
                    override fun onClick(widget: View) {
                        val welfareCardPrivacyTitle = AppContext.appContext.getString(R.string.welfare_card_privacy_title)
                        jumpToProtocolActivity(welfareCardPrivacyTitle, serviceUrl)
                        serviceClick()
                    }
                },
                serviceTipIndexStart,
                serviceTipIndexEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val renewToSubscribeIndexStart = desc.indexOf(renewalName)
            val renewToSubscribeIndexEnd = renewToSubscribeIndexStart + renewalName.length
            mSpannable.setSpan(
                object : BlueClickableSpan(activity.getColor(R.color.game_accent)) {
                    override fun onClick(widget: View) {
                        val autoRenewTitle = AppContext.appContext.getString(R.string.welfare_enjoy_card_auto_renew_service)
                        jumpToProtocolActivity(autoRenewTitle, renewalUrl)
                        renewalClick()
                    }
                },
                renewToSubscribeIndexStart,
                renewToSubscribeIndexEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        DialogCustomFragment.Builder()
            .setDialogType(0)
            .setTitle(activity.getString(R.string.welfare_card_confirm_activated))
            .setSubTitle(activity.getString(R.string.insufficient_level_authority_tint_dec))
            .setContent(mSpannable)
            .setDialogTheme(DialogTheme.POSITIVE)
            .setPositive(LanguageHelper.lowercaseWithFirstCaps(activity.getString(R.string.welfare_card_confirm_activated)))
            .setNegative(LanguageHelper.lowercaseWithFirstCaps(activity.getString(R.string.zy_cancel)))
            .setOnClickNegativeListener {
                it.dismiss()
                cancelClick()
            }
            .setOnClickPositiveListener { dialog ->
                dialog.dismiss()
                confirmClick()
            }
            .build()
            .showInActivity(activity)
    }

    /**
     * Shows the activation confirmation using the dialog_only_title layout filled with both
     * agreement names. Confirm and cancel each dismiss the dialog before running their callbacks.
     */
    fun showPrivacyConfirmDialog(
        fragmentActivity: FragmentActivity,
        confirmClick: () -> Unit = {},
        cancelClick: () -> Unit = {}
    ) {
        val view = View.inflate(AppContext.appContext, R.layout.dialog_only_title, null)
        view.findViewById<TextView>(R.id.dialog_only_title_tv).text =
            AppContext.appContext.getString(
                R.string.welfare_card_activated_confirm_dialog_content,
                AppContext.appContext.getString(R.string.welfare_card_privacy_name),
                AppContext.appContext.getString(R.string.welfare_card_privacy_renewal_name)
            )

        DialogCustomFragment.Builder()
            .setDialogType(9)
            .setDialogTheme(DialogTheme.POSITIVE)
            .setCustomView(view)
            .setPositive(LanguageHelper.lowercaseWithFirstCaps(AppContext.appContext.getString(R.string.welfare_card_confirm_activated)))
            .setOnClickPositiveListener { dialog: DialogCustomFragment ->
                dialog.dismiss()
                confirmClick()
            }
            .setNegative(LanguageHelper.lowercaseWithFirstCaps(AppContext.appContext.getString(R.string.zy_cancel)))
            .setOnClickNegativeListener { dialog: DialogCustomFragment ->
                dialog.dismiss()
                cancelClick()
            }
            .build()
            .showInActivity(fragmentActivity)
    }

    /**
     * Passes view types 4 through 9 through unchanged and maps every other value to -1.
     */
    fun supportItemViewType(viewType: Int): Int {
        return when (viewType) {
            4, 5, 6, 7, 8, 9 -> viewType
            else -> -1
        }
    }

    @SuppressLint("StringFormatInvalid")
    fun showRulesDialog(activity: FragmentActivity) {
        val view = View.inflate(activity, R.layout.dialog_custom_enjoy_card_rights_rules, null)
        if (DeviceUtils.isHonorDevice()) {
            view.findViewById<LinearLayout>(R.id.layout_bottom_button).visibility = View.GONE
        }
        view.findViewById<HwTextView>(R.id.tv_upgrade_desc).text =
            activity.getString(R.string.welfare_card_dialog_content_upgrade_desc_2, 24)
        view.findViewById<HwTextView>(R.id.tv_renewal_desc).text =
            activity.getString(R.string.welfare_card_dialog_content_auto_renewal_desc, 24)
        DialogCustomFragment.Builder()
            .setTitle(
                activity.getString(R.string.welfare_card_dialog_title_rights_desc)
            )
            .setDialogType(9)
            .setDialogTheme(DialogTheme.POSITIVE)
            .setCustomView(view)
            .setNegative(R.string.i_see)
            .setOnClickNegativeListener {
                it.dismiss()
            }
            .build()
            .showInActivity(activity)
    }

    /**
     * Sets the coupon description followed by a clickable "my coupon" label and an icon. The click
     * opens the voucher list with this page's report code and origin id, and LinkMovementMethod is
     * set at the end so the clickable span receives touches.
     */
    fun addCouponTextSpan(topSummary: TextView) {
        val my_discount_coupon = AppContext.appContext.getString(R.string.my_discount_coupon)
        val welfareCardReleaseCouponDescription = AppContext.appContext.resources.getQuantityString(
            R.plurals.welfare_card_release_coupon_description,
            31,
            31
        )
        // The trailing space is the character the image span covers at length - 1, so it must stay
        // the last character of the source.
        val source = welfareCardReleaseCouponDescription + " " + my_discount_coupon + " "
        val discountCouponIndex = source.indexOf(my_discount_coupon)
        val discountCouponEnd = discountCouponIndex + my_discount_coupon.length
        val spannableStringBuilder = SpannableString(source)
        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.NORMAL),
            discountCouponIndex,
            discountCouponEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            object : BlueClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = GoRouterHelper.build("/bu_mine/MyVoucherActivity")
                    intent.putString(
                        "from_page_code",
                        ReportPageCode.PAGE_WELFARE_ENJOY_CARD_STATEMENT.code
                    )
                    intent.putString("from_ass_id", "F195")
                    GoRouterHelper.safeGo(intent)
                }
            },
            discountCouponIndex,
            discountCouponEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Both branches set the same intrinsic bounds and differ only in layoutDirection. If the
        // drawable cannot be loaded, the text is shown without the icon.
        ContextCompat.getDrawable(AppContext.appContext, R.drawable.coupon_empty_icon)?.let { drawable ->
            val widthId = SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_vertical_xsmall)
            if (LayoutHelper.isRtl()) {
                drawable.setBounds(
                    0, 0,
                    drawable.intrinsicWidth, drawable.intrinsicHeight
                )
                drawable.layoutDirection = View.LAYOUT_DIRECTION_RTL
            } else {
                drawable.setBounds(
                    0, 0,
                    drawable.intrinsicWidth, drawable.intrinsicHeight
                )
                drawable.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
            val span = LeftSpacingImageSpan(
                drawable,
                widthId
            )
            spannableStringBuilder.setSpan(
                span,
                spannableStringBuilder.length - 1,
                spannableStringBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        topSummary.text = spannableStringBuilder
        topSummary.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * No offset when DeviceUtils.isHonorDevice is true. Otherwise the offset is the small
     * horizontal element dimension, negative in left-to-right layouts and positive in
     * right-to-left ones.
     */
    private fun getPopupWindowHorizontalOffset(): Int {
        return if (DeviceUtils.isHonorDevice()) {
            0
        } else {
            val magicDimensElementHorizontalSmall =
                AppContext.getDimensionPixelOffset(R.dimen.magic_dimens_element_horizontal_small)
            if (LayoutHelper.isRtl()) {
                magicDimensElementHorizontalSmall
            } else {
                -magicDimensElementHorizontalSmall
            }
        }
    }

    /**
     * Shows the four-entry overflow menu anchored on view and then reports its exposure. The order
     * of stringArray must match the JUMP_* positions 0 to 3, because the click handler dispatches
     * on position. Each click reports code position + 1; the first three entries require login and
     * start login instead of navigating, while the rights description opens without a login check.
     */
    fun postMenu(
        activity: Activity,
        view: View,
        isActiveBefore: Boolean,
        cardEndDate: String?
    ) {
        val stringArray = arrayOf(
            activity.resources.getString(R.string.app_my_voucher),
            activity.resources.getString(R.string.welfare_enjoy_card_opening_record),
            activity.resources.getString(R.string.release_record_title),
            activity.resources.getString(R.string.welfare_card_rights_description)
        )
        val adapter = TextPopupWindowAdapter(activity, arrayListOf(*stringArray))
        val popupWindow = GcListPopupWindow(activity).apply {
            setDataAdapter(adapter)
            isModal = true
            setOnItemClickListener { _, _, position, _ ->
                when (position) {
                    JUMP_COUPON_LIST -> {
                        WelfareEnjoyCardReportHelper.reportWelfareEnjoyCardMenuClick("1")
                        if (GcAccountManager.isUserLogin()) {
                            val intent = GoRouterHelper.build("/bu_mine/MyVoucherActivity")
                            GoRouterHelper.safeGo(intent)
                        } else {
                            GcAccountManager.startLogin()
                        }
                    }

                    // 开卡记录
                    JUMP_ACTIVATED_RECORD -> {
                        WelfareEnjoyCardReportHelper.reportWelfareEnjoyCardMenuClick("2")
                        if (GcAccountManager.isUserLogin()) {
                            val intent = GoRouterHelper.build(
                                "/bu_welfare/CardOpeningRecordActivity"
                            )
                            GoRouterHelper.safeGo(intent)
                        } else {
                            GcAccountManager.startLogin()
                        }
                    }

                    JUMP_GET_PRIVILEGE_RECORD -> {
                        WelfareEnjoyCardReportHelper.reportWelfareEnjoyCardMenuClick("3")
                        if (GcAccountManager.isUserLogin()) {
                            val intent = GoRouterHelper.build(
                                "/bu_welfware/ReleaseRecordActivity"
                            )
                            GoRouterHelper.safeGo(intent)
                        } else {
                            GcAccountManager.startLogin()
                        }
                    }

                    JUMP_PRIVILEGE_INTRODUCE -> {
                        WelfareEnjoyCardReportHelper.reportWelfareEnjoyCardMenuClick("4")
                        toEquityStatementActivity(
                            isActiveBefore = isActiveBefore,
                            fromAssId = "F195",
                            fromPageCode = ReportPageCode.PAGE_WELFARE_ENJOY_CARD.code,
                            cardEndDate = cardEndDate
                        )
                    }
                }
                // Runs after every branch, so the menu closes whether or not the user was sent to
                // login.
                dismiss()
            }
            anchorView = view
            horizontalOffset = getPopupWindowHorizontalOffset()
            MagicSystemBlurManager.setMenuBlurEnabled(view, false)
        }
        // Shown before the exposure report is built, so exposure is reported only after show has
        // been called.
        popupWindow.show()

        val menuExposureList = JsonArray()
        // Adds one JSON object per adapter item with type "1", "2" and so on, matching the click
        // codes used above.
        repeat(adapter.count) {
            val jsonObject = JsonObject().apply {
                addProperty(ReportConstant.KEY_TYPE, "${it + 1}")
            }
            menuExposureList.add(jsonObject)
        }
        WelfareEnjoyCardReportHelper.reportWelfareEnjoyCardMenuExposure(menuExposureList.toString())
    }

    /**
     * 处理协议富文本
     * @param mContext Context?
     * @param isRegularVersion Boolean 是否为普通卡
     * @param productType Int 商品类型
     * @param textView HwTextView?
     * @param serviceUrl String? 服务协议链接
     * @param serviceClick Function0<Unit> 服务协议点击事件
     * @param renewalUrl String? 续费协议链接
     * @param renewalClick Function0<Unit> 续费协议点击事件
     */
    fun setTextAutoLink(
        mContext: Context?,
        isRegularVersion: Boolean = true,
        productType: Int = 0,
        textView: HwTextView?,
        serviceUrl: String? = null,
        serviceClick: () -> Unit = {},
        renewalUrl: String? = null,
        renewalClick: () -> Unit = {}
    ) {
        // Renders the agreement text with clickable names coloured by card version. The renewal
        // agreement link is added only for subscription products (productType 2). With no TextView
        // or context it does nothing.
        if ((textView == null) || (mContext == null)) return
        val isSubscriptionProducts = isSubscriptionProducts(productType)
        val serviceName = mContext.getString(R.string.welfare_card_privacy_name)
        val renewalName = mContext.getString(R.string.welfare_card_privacy_renewal_name)
        val descriptionContent = if (isSubscriptionProducts) {
            mContext.getString(R.string.welfare_card_privacy_with_renewal_description, serviceName, renewalName)
        } else {
            mContext.getString(R.string.welfare_card_privacy_description, serviceName)
        }

        // Without a service URL, the unselected combo background is set and the existing text is
        // left untouched; the spans below are applied only when a URL is present.
        if (serviceUrl.isNullOrEmpty()) {
            textView.background = ContextCompat.getDrawable(mContext, R.drawable.privileged_welfare_card_combo_unselected)
            return
        }
        textView.background = null
        // As in the dialog, indexOf locates the first occurrence of each name, and a translation
        // missing a name gives -1 and makes setSpan throw.
        val serviceTipIndexStart = descriptionContent.indexOf(serviceName)
        val serviceTipIndexEnd = serviceTipIndexStart + serviceName.length
        val textColor = if (isRegularVersion) {
            R.color.privileged_welfare_card_ordinary
        } else {
            R.color.privileged_welfare_card_advanced
        }

        val mSpannable = SpannableString(descriptionContent)
        mSpannable.setSpan(
            object : BlueClickableSpan(mContext.getColor(textColor)) {
                override fun onClick(widget: View) {
                    jumpToProtocolActivity(
                        AppContext.appContext.getString(R.string.welfare_card_privacy_title),
                        serviceUrl
                    )
                    serviceClick()
                }
            },
            serviceTipIndexStart,
            serviceTipIndexEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if (isSubscriptionProducts) {
            val renewToSubscribeIndexStart = descriptionContent.indexOf(renewalName)
            val renewToSubscribeIndexEnd = renewToSubscribeIndexStart + renewalName.length
            mSpannable.setSpan(
                object : BlueClickableSpan(mContext.getColor(textColor)) {
                    override fun onClick(widget: View) {
                        jumpToProtocolActivity(
                            AppContext.appContext.getString(R.string.welfare_enjoy_card_auto_renew_service),
                            renewalUrl
                        )
                        renewalClick()
                    }
                },
                renewToSubscribeIndexStart,
                renewToSubscribeIndexEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = mSpannable
        // A transparent highlight hides the selection colour that LinkMovementMethod would
        // otherwise paint over a pressed link.
        textView.highlightColor = mContext.getColor(R.color.transparent)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Opens the common web page with the given title. An empty or null URL only logs an error, so
     * link clicks without a URL still run the caller's callback afterwards.
     */
    private fun jumpToProtocolActivity(activityName: String, loadUrl: String?) {
        if (loadUrl.isNullOrEmpty()) {
            GCLog.e(TAG, "jumpToProtocolActivity loadUrl isNullOrEmpty, return")
            return
        }
        val intent = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
        intent.putString("key_web_title", activityName)
        intent.putString("key_web_url", loadUrl)
        GoRouterHelper.safeGo(intent)
    }

    /**
     * 开卡会员管理页面跳转
     */
    fun toEquityStatementActivity(
        jumpCardType: Int = ENJOY_CARD_ZONE,
        jumpTabType: Int = 0,
        isActiveBefore: Boolean = !mActiveBefore,
        fromAssId: String = "",
        fromPageCode: String = "",
        cardEndDate: String? = ""
    ) {
        // Each navigation helper returns early when isFastExecute reports a repeated call, so
        // rapid taps open only one page.
        if (isFastExecute(false, 0L, TAG)) return
        val intent = GoRouterHelper.build("/bu_welfware/card/EquityStatementActivity")
        intent.putInt(jumpCardType, "jump_card_type")
        intent.putInt(jumpTabType, "jump_tab_type")
        intent.putString("from_ass_id", fromAssId)
        intent.putString("from_page_code", fromPageCode)
        intent.putBoolean("is_active_before", isActiveBefore)
        intent.putString("card_end_date", cardEndDate)
        GoRouterHelper.safeGo(intent)
    }

    /**
     * 会员开通页面跳转
     */
    fun toMonthlyCardActivatedActivity(
        cardType: Int = ENJOY_CARD_ZONE,
        cardActivatedType: Int = WELFARE_CARD_ACTIVATED_ACTIVATED,
        fromAssId: String,
        fromPageCode: String
    ) {
        // The repeat-call guard runs before the login check, so a blocked repeat tap does not
        // start login either.
        if (isFastExecute(false, 0L, TAG)) return

        if (!GcAccountManager.isUserLogin()) {
            GcAccountManager.startLogin()
            return
        }

        val intent = GoRouterHelper.build("/bu_welfware/card/WelfareEnjoyCardActivatedActivity")
        intent.putInt(cardType, "welfare_card_type")
        intent.putInt(cardActivatedType, "welfare_card_activated_type")
        // Sends the shared mContinuousSubscription rather than a parameter, so the page receives
        // whatever book type was last stored.
        intent.putInt(mContinuousSubscription, "welfare_card_book_type")
        intent.putString("from_ass_id", fromAssId)
        intent.putString("from_page_code", fromPageCode)

        GoRouterHelper.safeGo(intent)
    }

    fun toReleaseRecordActivity() {
        if (isFastExecute(false, 0L, TAG)) return
        // This helper and toAutoRenewActivity check login through BootController.isLoginAccount,
        // while the menu and activation page use GcAccountManager.isUserLogin.
        if (!BootController.isLoginAccount()) {
            GcAccountManager.startLogin()
            return
        }
        GoRouterHelper.safeGo(GoRouterHelper.build("/bu_welfware/ReleaseRecordActivity"))
    }

    /**
     * Expression body: it opens the account center when logged in and otherwise starts login,
     * returning whatever the chosen call returns.
     */
    fun go2Account() = if (BootController.isLoginAccount()) {
        BootPageRouter.openAccountCenter(AppContext.appContext)
    } else {
        GcAccountManager.startLogin()
    }

    /**
     * 续费
     */
    fun toAutoRenewActivity() {
        if (isFastExecute(false, 0L, TAG)) return
        if (!BootController.isLoginAccount()) {
            GcAccountManager.startLogin()
            return
        }
        GoRouterHelper.safeGo(GoRouterHelper.build("/bu_welfare/CardAutoRenewDetailActivity"))
    }

    fun setImageColor(iv: HwImageView, @DrawableRes imageId: Int, @ColorInt color: Int) {
        // SRC_ATOP paints the colour only over the drawable's non-transparent pixels, keeping its
        // shape and alpha.
        val mode = PorterDuff.Mode.SRC_ATOP
        val porterDuffColorFilter = PorterDuffColorFilter(color, mode)
        val drawable = AppContext.getDrawable(imageId)
        drawable.colorFilter = porterDuffColorFilter
        iv.setImageDrawable(drawable)
    }

    /**
     * Reports the dialog exposure, then shows the expiration rules dialog. A list of pending
     * effective periods is added only when effectiveTimeList is non-empty. The positive manage
     * button exists only for continuous renewal, and both buttons report their own click type
     * before dismissing.
     */
    fun showRightsDescDialog(
        activity: AppCompatActivity,
        isContinuousRenewal: Boolean = false,
        confirmClick: () -> Unit = {},
        effectiveTimeList: ArrayList<ToBeEffectiveMcard>? = null
    ) {
        NotifyDialogHelper.reportNotifyExposure(
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_code,
            ReportArgsHelper.first_page_id,
            ReportArgsHelper.current_page_id,
            null,
            10
        )
        val view = View.inflate(activity, R.layout.dialog_expiration_date_rules, null)
        // Title and list start hidden in the layout and are made visible only here, so a null or
        // empty list leaves both hidden.
        if (!effectiveTimeList.isNullOrEmpty()) {
            view.findViewById<HwTextView>(R.id.effective_period_title).visibility = View.VISIBLE

            val rv = view.findViewById<HwRecyclerView>(R.id.effective_period_list).apply {
                visibility = View.VISIBLE
            }
            val adapter: BaseQuickAdapter<ToBeEffectiveMcard, BaseViewHolder> = ToEffectiveTimeAdapter()
            val mLayoutManager = WrapLinearLayoutManager(AppContext.appContext, RecyclerView.VERTICAL, false)
            mLayoutManager.setCanScrollVertically(false)
            with(rv) {
                layoutManager = mLayoutManager
                addItemDecoration(
                    LinearCommonDecoration(
                        left = AppContext.appContext.resources
                            .getDimensionPixelSize(R.dimen.magic_dimens_element_vertical_xsmall)
                    )
                )
                this.adapter = adapter
            }
            // The list is set after the adapter is attached to the RecyclerView, so the items are
            // bound through the configured layout manager and decoration.
            adapter.setList(effectiveTimeList)
        }
        // The three rule lines are formatted with 1, 2 and 3 as their arguments.
        view.findViewById<HwTextView>(R.id.tv_rules_desc_1).text = activity.getString(R.string.welfare_card_dialog_content_effective_rules_desc_1, 1)
        view.findViewById<HwTextView>(R.id.tv_rules_desc_2).text = activity.getString(R.string.welfare_card_dialog_content_effective_rules_desc_2, 2)
        view.findViewById<HwTextView>(R.id.tv_rules_desc_3).text = activity.getString(R.string.welfare_card_dialog_content_effective_rules_desc_3, 3)
        // All builder calls run on one Builder inside run. build and showInActivity are chained
        // onto the negative listener call, so they must remain the last step.
        DialogCustomFragment.Builder().run {
            setDialogType(9)
            setTitle(activity.getString(R.string.welfare_card_dialog_title_rights_expiration_rules))
            setCustomView(view)
            setNegative(R.string.i_see)
            setCustomView(view)
            // Without continuous renewal no positive button or listener is set, and the dialog
            // offers only the dismiss button.
            if (isContinuousRenewal) {
                setDialogTheme(DialogTheme.POSITIVE)
                setPositive(R.string.welfare_enjoy_card_auto_renew_manage)
                setOnClickPositiveListener {
                    NotifyDialogHelper.reportNotifyClick(
                        ReportArgsHelper.first_page_code,
                        ReportArgsHelper.current_page_code,
                        ReportArgsHelper.first_page_id,
                        ReportArgsHelper.current_page_id,
                        null,
                        ReportClickType.DIALOG_POSITIVE_CLICK.code,
                        10
                    )
                    it.dismiss()
                    confirmClick()
                }
            }
            setOnClickNegativeListener {
                NotifyDialogHelper.reportNotifyClick(
                    ReportArgsHelper.first_page_code,
                    ReportArgsHelper.current_page_code,
                    ReportArgsHelper.first_page_id,
                    ReportArgsHelper.current_page_id,
                    null,
                    ReportClickType.DIALOG_NEGATIVE_CLICK.code,
                    10
                )
                it.dismiss()
            }.build().showInActivity(activity)
        }
    }
}
