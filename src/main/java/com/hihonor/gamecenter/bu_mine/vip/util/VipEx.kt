/*
 * Holds the VIP screen helpers as one shared singleton. It keeps string codes for the VIP rights,
 * checks whether a right is locked by looking it up in lists of right codes, and opens the
 * voucher, upgrade-coupon, network-acceleration and privilege-description screens. It also builds
 * the tip dialogs and the overflow menu, and routes dialog button links by prefix to a web view, a
 * WeChat applet or a generic deep link. The message dialog calls the empty report methods at the
 * end, on exposure and on each button click. The mutable grade fields live in the object, so every
 * caller shares them.
 */
package com.hihonor.gamecenter.bu_mine.vip.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.RuleDesc
import com.hihonor.gamecenter.base_net.data.VipRightMessage
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.view.GcListPopupWindow
import com.hihonor.gamecenter.base_ui.view.TextPopupWindowAdapter
import com.hihonor.gamecenter.bu_base.ext.getSafeQueryParameter
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.nav.ExpensesRecordHelper
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.WXAppletHelper
import com.hihonor.gamecenter.bu_base.vip.BaseRank
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.vip.PrivilegeDescriptionActivity
import com.hihonor.gamecenter.bu_mine.vip.state.MineCopper
import com.hihonor.gamecenter.bu_mine.vip.state.MineDrill
import com.hihonor.gamecenter.bu_mine.vip.state.MineGold
import com.hihonor.gamecenter.bu_mine.vip.state.MinePlatinum
import com.hihonor.gamecenter.bu_mine.vip.state.MineSilver
import com.hihonor.gamecenter.bu_mine.voucher.list.VoucherListActivity
import com.hihonor.gamecenter.bu_mine.voucher.upgrade.UpgradeCouponListActivity
import com.hihonor.gamecenter.compat.MagicSystemBlurManager
import com.hihonor.secure.android.common.intent.IntentUtils

/**
 * Being an object, its fields such as userGrade, selectGrade and data are single process-wide
 * instances shared by every screen that uses them.
 */
object VipEx {

    /**
     * Right codes are strings and are matched with List.contains against the right-type lists from
     * the server, so a code must match exactly, for example "3" and not 3 or " 3".
     */
    const val VIP_FAST = "5"

    const val VIP_DATA = "6"

    /** 赠礼好礼 */
    const val VIP_GIFT = "7"

    const val VIP_UPGRADE_COUPON = "8"

    /** 网络加速 */
    const val VIP_NETWORK_ACCELERATE = "9"

    /** 游戏代金券 */
    const val VIP_COUPON = "3"

    const val VIP_ACTIVITY = "2"

    /** 专属客服 */
    const val VIP_SERVICE = "4"

    const val VIP_DATE_TYPE_YMD = 1

    const val VIP_DATE_TYPE_MD = 2

    private const val HTTP: String = "http://"

    private const val HTTPS: String = "https://"

    /**
     * A link counts as a WeChat deep link only if it begins with exactly this prefix. Its query
     * parameters are read later in dialogBtnAction.
     */
    private const val MIN_WX_LINK = "weixin://dl/business"


    /**
     * Plain vars with no synchronisation. Whichever caller writes last wins for every reader.
     */
    var userGrade: Int = 0

    var selectGrade: Int = 0

    /**
     * Holds 16 entries: three each of copper, silver, gold and platinum, then four drill entries.
     * Positions 0–2 are copper, 3–5 silver, 6–8 gold, 9–11 platinum and 12–15 drill. Each position
     * is its own instance.
     */
    val data = arrayOf(
        MineCopper(),
        MineCopper(),
        MineCopper(),
        MineSilver(),
        MineSilver(),
        MineSilver(),
        MineGold(),
        MineGold(),
        MineGold(),
        MinePlatinum(),
        MinePlatinum(),
        MinePlatinum(),
        MineDrill(),
        MineDrill(),
        MineDrill(),
        MineDrill(),
    )

    /**
     * 校验当前用户有没有 特权 权限
     */

    fun checkRightIsLock(
        currentRightTypes: List<String>?,
        selectRightTypes: List<String>?,
        right: String
    ): Boolean {
        // Reports locked (true) unless the right appears in both lists, and a null list counts as
        // locked. For example, current ["3","4"], selected ["3"] and right "4" gives true, while
        // right "3" gives false.
        if (currentRightTypes == null || !currentRightTypes.contains(right) || selectRightTypes == null || !selectRightTypes.contains(
                right
            )
        ) {
            return true
        }
        return false
    }

    /**
     * 校验当前选中等级有没有 特权 权限
     */

    fun checkUserRight(selectRightTypes: List<String>, type: String): Boolean {
        // Unlike checkRightIsLock, this looks only at the selected grade's list and returns true
        // when the right is present, meaning available rather than locked.
        return selectRightTypes.contains(type)
    }

    /**
     * The unmet count is passed under the extra key "needExp", not under a name derived from the
     * parameter.
     */
    fun goUpgradeCouponList(activity: Activity, rule: String, unmetCount: Int) {
        val intent = Intent(activity, UpgradeCouponListActivity::class.java)
        intent.putExtra("rule", rule)
        intent.putExtra("needExp", unmetCount)
        IntentUtils.safeStartActivity(activity, intent)
    }

    /**
     * isUnlock only switches the dialog style. The subtitle is set to the insufficient-level text
     * in both cases.
     */
    fun showDailog(context: Context, title: String, content: String, isUnlock: Boolean) {
        val dailog = DialogCustomFragment.Builder()
        if (isUnlock) {
            dailog.setDialogType(DialogCustomFragment.DIALOG_RED_SUBTITLE_CONTENT)
        } else {
            dailog.setDialogType(DialogCustomFragment.DIALOG_DEFAULT_TYPE)
        }
        dailog.setTitle(title)
        dailog.setSubTitle(context.resources.getString(R.string.insufficient_level_authority_tint_dec))
        dailog.setContent(content)
        dailog.setPositive(context.resources.getString(R.string.i_see))
        // The context is cast to FragmentActivity to show the dialog, so any other Context type
        // throws ClassCastException here.
        dailog.setOnClickPositiveListener { dialog ->
            dialog.dismiss()
        }.build().showInActivity(context as FragmentActivity)
    }

    fun goVoucher(activity: Activity, selectRightTypes: List<String>) {
        // The voucher list receives only a boolean saying whether the selected grade's rights
        // include VIP_COUPON ("3").
        val hasVoucherRight = selectRightTypes.contains(VIP_COUPON)
        val intent = Intent(activity, VoucherListActivity::class.java)
        intent.putExtra("INTENT_VIP_2_VOUCHER", hasVoucherRight)
        IntentUtils.safeStartActivity(activity, intent)
    }

    fun goNetWorkAccelerate() {
        GoRouterHelper.run {
            build("/bu_mine/NetWorkAccelerateActivity").safeGo()
        }
    }

    /**
     * Null title, content or button texts become empty strings. Each button first acts on its own
     * link, then dismisses, then reports the click. The exposure reports run once, right after the
     * dialog is shown.
     */
    fun showVipMessageDialog(context: Context, msg: VipRightMessage, from: Int) {
        val dailog = DialogCustomFragment.Builder()
        dailog.setTitle(msg.title ?: "")
        dailog.setContent(msg.content ?: "")
        dailog.setNegative(msg.buttonFirstContent ?: "")
        dailog.setPositive(msg.buttonSecondContent ?: "")
        dailog.setOnClickNegativeListener { dialog ->
            dialogBtnAction(msg.buttonFirstLink)
            dialog.dismiss()
            vipPrivilegeDialogClick(
                checkType(msg.buttonFirstLink),
                from
            )
            xVipPrivilegeDialogClick(
                checkType(msg.buttonFirstLink),
                from
            )
        }.setOnClickPositiveListener { dialog ->
            dialogBtnAction(msg.buttonSecondLink)
            dialog.dismiss()
            vipPrivilegeDialogClick(
                checkType(msg.buttonSecondLink),
                from
            )
            xVipPrivilegeDialogClick(
                checkType(msg.buttonSecondLink),
                from
            )
        }.build().showInActivity(context as FragmentActivity)
        vipPrivilegeDialogExposure(from)
        xVipPrivilegeDialogExposure(from)
    }

    /**
     * Maps a button's link to a report click code: null or empty gives the cancel code, anything
     * else gives the sure code. A negative button whose link is null is therefore reported as a
     * cancel.
     */
    private fun checkType(buttonLink: String?) = if (buttonLink.isNullOrEmpty()) {
        ReportClickType.VIP_DIALOG_CLICK_CANCEL
    } else {
        ReportClickType.VIP_DIALOG_CLICK_SURE
    }.code

    /**
     * Shows a modal two-item menu whose item order must match the positions handled below: 0 opens
     * the privilege description with the rule url and content, and 1 opens the expenses record.
     * The menu is dismissed after any item click.
     */
    fun postMenu(
        activity: Activity,
        view: View,
        mRuleDesc: RuleDesc,
    ) {
        val list = ArrayList<String>()
        list.add(activity.resources.getString(R.string.privilege_desc))
        list.add(activity.resources.getString(R.string.consumer_details))
        val listVipDialogPopupWindowAdapter = TextPopupWindowAdapter(
            activity,
            list
        )
        val menuPopup = GcListPopupWindow(activity)
        menuPopup.setDataAdapter(listVipDialogPopupWindowAdapter)
        menuPopup.isModal = true
        menuPopup.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                0 -> {
                    val intent = Intent(activity, PrivilegeDescriptionActivity::class.java)
                    intent.putExtra(
                        "url",
                        mRuleDesc.url
                    )
                    intent.putExtra(
                        "content",
                        mRuleDesc.content
                    )
                    IntentUtils.safeStartActivity(activity, intent)
                }

                1 -> {
                    ExpensesRecordHelper.toExpensesRecordActivity(true, activity)
                }
            }
            menuPopup.dismiss()
        }
        // Anchor and blur are set before show(), so the popup appears at the view with the blur
        // already enabled.
        menuPopup.anchorView = view
        MagicSystemBlurManager.setMenuBlurEnabled(view, true)
        menuPopup.show()
    }

    /**
     * Branch order matters. A WeChat link also contains "://", so it must be tested before the
     * generic deep-link branch or it would go to DeepLinkUtils instead of the applet helper. Null
     * or empty links do nothing.
     */
    private fun dialogBtnAction(link: String?) {
        if (link.isNullOrEmpty()) return
        when {
            isWebLink(link) -> {
                GoRouterHelper.run {
                    val card = build("/bu_h5/WebViewCommonActivity")
                    card.withString("key_web_url", link)
                    card.withBoolean("key_is_inside", true)
                    card.safeGo()
                }
            }

            isWxDpLink(link) -> {
                val uri = Uri.parse(link)
                // Query reads are wrapped in runCatching, so a failure yields null. A missing
                // appid logs and stops, while a missing path is sent as an empty string.
                val wxAppId = kotlin.runCatching {
                    uri.getSafeQueryParameter("appid")
                }.getOrNull()
                val weChatPath = kotlin.runCatching {
                    uri.getSafeQueryParameter("path")
                }.getOrNull()
                if (wxAppId.isNullOrEmpty()) {
                    GCLog.i("dialogBtnAction() Id is null failed")
                    return
                }
                WXAppletHelper.jumpApplet(wxAppId, weChatPath ?: "")
            }

            // Any other text with a scheme separator is handed to the deep-link jumper. Text with
            // no "://" is only logged.
            link.contains("://") -> {
                DeepLinkUtils.deeplinkJump(link, true)
            }

            else -> {
                GCLog.i("dialogBtnAction() unknown link failed")
            }
        }
    }

    private fun isWebLink(link: String): Boolean {
        return link.startsWith(HTTP) || link.startsWith(HTTPS)
    }


    private fun isWxDpLink(link: String): Boolean {
        return link.startsWith(MIN_WX_LINK)
    }

    /**
     * Follows dialogBtnAction but passes a page title to the web view and has no WeChat branch, so
     * a WeChat link here goes to the generic deep-link jump. Passing title as null puts null into
     * the route extra.
     */
    fun customerWechatLink(link: String?, title: String? = "") {
        if (link.isNullOrEmpty()) return
        when {
            isWebLink(link) -> {
                GoRouterHelper.run {
                    val card = build("/bu_h5/WebViewCommonActivity")
                    card.withString("key_web_url", link)
                    card.withString("key_web_title", title)
                    card.withBoolean("key_is_inside", true)
                    card.safeGo()
                }
            }

            link.contains("://") -> {
                DeepLinkUtils.deeplinkJump(link, true)
            }

            else -> {
                GCLog.i("dialogBtnAction() unknown link failed")
            }
        }
    }


    /**
     * 曝光上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88104017102")
    fun vipPrivilegeDialogExposure(from: Int?) {
    }

    /**
     * 点击上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88104017103")
    fun vipPrivilegeDialogClick(
        click_type: Int?,
        from: Int?
    ) {
    }


    /**
     * 点击上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810400003")
    fun vipPrivilegeClick(
        first_page_code: String?,
        click_type: Int?,
        from_ass_id: String? = "",
        ) {
    }

    /**
     * 曝光上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810400001")
    fun vipPrivilegeVisit(
        first_page_code: String?,
        from_ass_id: String? = "",
    ) {
    }

    /**
     * These x-prefixed methods have empty bodies and carry no report annotation in this object.
     * Their defaults fill the page type "F40" and ass_id "F171" when callers pass only the click
     * type and source.
     */
    fun xVipPrivilegeDialogExposure(
        from: Int?,
        first_page_type: String = "F40",
        ass_id: String = "F171"
    ) {
    }

    fun xVipPrivilegeDialogClick(
        click_type: Int?,
        from: Int?,
        first_page_type: String = "F40",
        ass_id: String = "F171"
    ) {
    }
}
