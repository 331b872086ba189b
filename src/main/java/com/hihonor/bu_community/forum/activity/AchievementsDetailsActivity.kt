/*
 * Shows the detail page for one achievement badge: it reads the badge id, uid, source module id
 * and a from-mine flag from the intent, asks AchievementsViewModel for the badge detail, and
 * renders the response. initParam must find a badge id before anything loads, and initView then
 * sends the first request. Each detail response passes through onMedalDetailLoaded, which fills
 * the views, works out badgeStates and re-binds the wear and share click handlers to that
 * response. A wear click calls wearMedal, and its result triggers a fresh detail request. The
 * clickWearMedals flag links these two steps so a toast appears only after a user-started wear
 * change, while reportExposure keeps the exposure report to one per activity instance.
 */
package com.hihonor.bu_community.forum.activity

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.databinding.ActivityAchievementsDetailsBinding
import com.hihonor.bu_community.forum.viewmodel.AchievementsViewModel
import com.hihonor.gamecenter.base_net.response.AchievementsResp
import com.hihonor.gamecenter.base_net.response.WearBadgeResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.report.MineFragmentReportManager
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * @Desc: The class Achievements details activity.
 */
@NBSInstrumented
class AchievementsDetailsActivity : BaseUIActivity<AchievementsViewModel, ActivityAchievementsDetailsBinding>() {
    /**
     * Set from the KEY_FROM_MINE extra; initView uses it to show or hide the bottom wear/share
     * button row.
     */
    private var mIsFromMine : Boolean = false
    /**
     * Stays empty when the extra is missing, and that value is passed to every getMedalDetail
     * call.
     */
    private var uid = ""
    private var mBadgeId: String? = null
    private var mAssId: String? = null
    /**
     * Stays null until the first detail response arrives, then holds one of the BADGE_STATES_*
     * values; both click reports send it.
     */
    private var badgeStates: Int? = null

    //勋章状态 : 1：已佩戴，2：未佩戴，3：未获得
    private val BADGE_STATES_WEAR = 1
    private val BADGE_STATES_UNWEAR = 2
    private val BADGE_STATES_HAVE_NOT = 3

    //点击类型 : 1：佩戴勋章，2：已佩戴，3：立即分享，4：去点亮
    private val CLICK_TYPE_WEAR = 1
    /**
     * onWearMedalsClick maps the badge state to a click type: worn to CLICK_TYPE_HAVE, unworn to
     * CLICK_TYPE_WEAR, and anything else, including a null state, to CLICK_TYPE_HAVE_NOT.
     * CLICK_TYPE_SHARE is sent only from onShareClick.
     */
    private val CLICK_TYPE_HAVE = 2
    private val CLICK_TYPE_SHARE = 3
    private val CLICK_TYPE_HAVE_NOT = 4

    /**
     * Once the first exposure report is sent this stays true, so later detail reloads after wear
     * clicks or retries do not report again.
     */
    private var reportExposure = false// 是否上报曝光
    /**
     * Set by a wear click and cleared by the next detail response that has an acquireDate, so the
     * wear success or cancel toast shows once per click.
     */
    private var clickWearMedals: Boolean = false  //是否点击佩戴/卸下勋章按钮
    override fun setStatusBar() {
        val status = AppContext.getColor(R.color.magic_color_bg_cardview)
        setStatusBar(
            status,
            ImmersionBarHelper.isDarkMode(this)
        )
    }
    /**
     * Both parameters are ignored. The bar gets a transparent status area, light status-bar font,
     * a fixed navigation color, and dark navigation icons only when dark mode is off.
     */
    private fun setStatusBar(@ColorInt color :Int,isDark :Boolean = ImmersionBarHelper.isDarkMode(this)) {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .navigationBarColor(R.color.color_15141b)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(!ImmersionBarHelper.isDarkMode(this))
            .init()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this) // 开始捕获Activity
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns() // 结束捕获Activity

    }

    override fun initParam(): Boolean {
        intent?.apply {
            uid = getStringExtra(KEY_ACHIEVEMENTS_DETAILS_UID) ?: ""
            mAssId = getStringExtra(KEY_FROM_ASS_ID)
            mBadgeId = getStringExtra(KEY_ACHIEVEMENTS_DETAILS_BADGE_ID)
            mIsFromMine = getBooleanExtra(KEY_FROM_MINE, false)
        }

        // Returns false when mBadgeId is null, empty or blank. That is the only extra this check
        // looks at, so a missing uid or source id still passes.
        return !StringUtil.isNullEmptyOrSpace(mBadgeId)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes the top bar's status-bar padding, because a configuration change can change
        // the status bar height.
        super.setTopBarStatusBarHeight()
    }


    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_achievements_details
    }

    override fun getTopbarStyle(): BaseUIActivity.TOPBAR_STYLE {
        return BaseUIActivity.TOPBAR_STYLE.OVERLAY
    }

    /**
     * Turns a millisecond timestamp string into a yyyy.MM.dd date by formatting it as a full
     * date-time and parsing it back. "0" gives the epoch date in the local time zone. A
     * non-numeric string such as "abc" throws inside toLong and returns "Invalid Date".
     */
    private fun getDate(timeStampStr: String): String {
        return try {
            val timeStamp: Long = timeStampStr.toLong()
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val dataStr: String = sdf.format(Date(timeStamp))
            val todayFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
            val date: Date? = sdf.parse(dataStr)
            if (date == null) {
                "Invalid Date"
            } else {
                todayFormat.format(date)
            }
        } catch (e: Exception) {
            "Invalid Date"
        }
    }

    private fun initTabBar() {
        setTopBarStatusBarHeight()
        setTopBarWithColor(0)
        showBackNavBtn(true,R.drawable.title_icsvg_public_toolbar_previous, R.color.color_white_p_14)
        setToolBarImmersive()
        getTitleShow()?.apply {
            getToolBarLayout()?.setBackgroundResource(R.color.transparent)
        }
    }


    @SuppressLint("InflateParams", "NonConstantResourceId")
    override fun customEmptyView(): View {
        // Inflated without a parent. A tap on any part of the empty view calls onEmptyViewClick,
        // which requests the detail again.
        val v = LayoutInflater.from(this).inflate(R.layout.user_achievement_badge_page_empty_view, null, false)
        v.setOnClickListener { view ->
            onEmptyViewClick(view)
        }
        return v
    }

    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(motionEvent)
        return super.dispatchTouchEvent(motionEvent)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }


    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this) // 开始捕获Activity
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns() // 结束捕获Activity

    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this) // 开始捕获Activity
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns() // 结束捕获Activity

    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this) // 开始捕获Activity
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns() // 结束捕获Activity

    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this) // Activity Stop
        super.onStop()

    }

    override fun onDestroy() {
        super.onDestroy()
        reportExposure = false
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }

    override fun initView() {
        initTabBar()
        setTitleMaskAlpha(0f)
        // initParam has already rejected a blank badge id, so the empty fallback only meets the
        // non-null parameter type.
        viewModel.getMedalDetail(mBadgeId?:"", uid)
        binding.llBtn.visibility = (if (mIsFromMine) View.VISIBLE else View.GONE)
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.medalDetailLiveData.observe(this) { onMedalDetailLoaded(it) }
        viewModel.wearMedalLiveData.observe(this) { onWearBadgeResult(it) }
    }

    override fun initData() {
        // Sets the shared report context before any badge exposure or click report is sent from
        // this page.
        ReportArgsHelper.from_page_code = ReportPageCode.PAGER_USER_MY_ACHIEVEMENT_LIST.code
        XReportParams.AssParams.from_ass_id = mAssId?:""
    }

    companion object {
        const val TAG = "AchievementsDetailsActivity"

        /**
         * @des:勋章id的参数key，ACHIEVEMENTS_DETAILS_BADGE_ID
         */
        const val KEY_ACHIEVEMENTS_DETAILS_BADGE_ID = "badgeId"

        /**
         * @des:用户uid的参数key，KEY_ACHIEVEMENTS_DETAILS_UID
         */
        const val KEY_ACHIEVEMENTS_DETAILS_UID = "uid"

        /**
         * @des:从什么模块跳转，来源模块id的参数key
         */
        const val KEY_FROM_ASS_ID = "from_ass_id"

        /**
         * @des:是否从我的里面跳转，如果是，显示底部的佩戴和分享按钮
         */
        const val KEY_FROM_MINE = "from_mine"
    }

    @SuppressLint("SetTextI18n")
    private fun onMedalDetailLoaded(resp: AchievementsResp?) {
        var averageDate = 0L
        // A null response or a null data object shows the empty view instead of leaving fields
        // blank; tapping it retries through onEmptyViewClick.
        if (resp?.data == null) {
            showEmptyView()
            return
        }
        // The toast needs both a pending wear click and an acquired badge. Worn true shows the
        // success text; otherwise it shows the cancel text.
        if (clickWearMedals && resp.data?.acquireDate != null){
            clickWearMedals = false
            XToast.showShortToast(if (resp.data?.worn == true) {
                R.string.achievements_badge_wear_success
            } else {
                R.string.achievements_badge_wear_cancel
            })
        }
        GCLog.d(TAG, resp.toString())
        binding.htvSubTitle.text = resp.data?.description
        // The image is mirrored only in RTL layouts and only when the icon string is empty, so
        // just the fallback drawable is flipped. A null icon does not match the check.
        binding.hivIconAchievements.scaleX = if (LayoutHelper.isRtl() && resp.data?.icon?.isEmpty() == true) {
            -1f
        } else {
            1f
        }

        GlideHelper.loadImage(
            this@AchievementsDetailsActivity,
            binding.hivIconAchievements, resp.data?.icon,
            R.drawable.icon_user_achievement_badge_no_worn
        )
        val cm = ColorMatrix()
        // Saturation 0 turns the icon grey for a badge that has not been acquired; 1 leaves the
        // colors as they are.
        cm.setSaturation(if (resp.data?.acquireDate == null) 0f else 1f)
        val filter = ColorMatrixColorFilter(cm)
        binding.hivIconAchievements.colorFilter = filter
        binding.htvAchievementsName.let {
            // The gradient width is estimated as text size times character count. For example,
            // 40px text with a 5-character title spans 200px, and a null title counts as one
            // character. CLAMP keeps the end color past that width.
            val imgWidth: Float =
                it.textSize * (resp.data?.title?.length ?: 1)

            val shader: Shader = LinearGradient(
                0f,
                0f,
                imgWidth,
                0f,
                intArrayOf(
                    getColor(R.color.color_blue_fff4e3),
                    getColor(R.color.color_blue_cfaaa3)
                ),
                null,
                Shader.TileMode.CLAMP
            )
            it.paint.shader = shader
            it.text = resp.data?.title
        }
        binding.htvAchievementsContent.text = resp.data?.obtainDescribe
        binding.btnShareIt.visibility = (if (resp.data?.acquireDate == null) View.GONE else View.VISIBLE)
        binding.hivIconWearMedals.visibility = (if (resp.data?.acquireDate == null) View.GONE else View.VISIBLE)
        // There are three labels: "light up" when there is no acquireDate, "already worn" when
        // worn is true, and "wear" otherwise.
        binding.btnWearMedals.text =
            (if (resp.data?.acquireDate == null) getString(R.string.achievements_to_light_up)
            else (if (resp.data?.worn == true) getString(R.string.achievements_already_worn) else getString(
                R.string.achievements_wear_medals
            )))
        val format = NumberFormat.getPercentInstance()
        // ownedRate 为百分数字符串，格式化前换算为比例
        val percent = format.format(resp.data?.ownedRate?.toFloat()?.div(100) ?: 0)

        binding.htvAchievementsTimeAndHolds.text =
            if (resp.data?.acquireDate == null) {
                String.format(getString(R.string.achievements_holds_this_medal), percent.toString())
            } else {
                averageDate = resp.data?.acquireDate?.toLong() ?: 0L
                String.format(
                    getString(R.string.achievements_most_recently_obtained),
                    DateTimeUtils.getTimeToMediumDate(averageDate),
                    percent.toString()
                )
            }
        // The state comes from acquireDate first and then from worn. The click report mapping
        // depends on exactly these three values.
        badgeStates = if(resp.data?.acquireDate == null){
            BADGE_STATES_HAVE_NOT
        }else {
            if(resp.data?.worn == true){
                BADGE_STATES_WEAR
            }else {
                BADGE_STATES_UNWEAR
            }
        }
        // The listeners are re-bound on every load so each click acts on the latest response, not
        // the one that was current when the page opened.
        binding.llWearMedals.setOnClickListener { view ->
            onWearMedalsClick(resp, view)
        }
        binding.btnShareIt.setOnClickListener { view ->
            onShareClick(resp, view)
        }
        if (!reportExposure){
            MineFragmentReportManager.reportBadgeExposure(
                from_ass_id = mAssId,
                badge_id = mBadgeId,
                badge_states = badgeStates
            )
            reportExposure = true
        }
    }

    private fun onWearBadgeResult(resp: WearBadgeResp?) {
        GCLog.i(TAG, "是否佩戴=" + resp?.data)
        // The detail is reloaded whatever the result was, and the new worn flag drives both the
        // button label and the toast in onMedalDetailLoaded.
        viewModel.getMedalDetail(mBadgeId?:"", uid)
    }

    /**
     * @des:佩戴勋章
     */
    private fun onWearMedalsClick(resp: AchievementsResp, view: View) {
        // An acquired badge goes to wearMedal, which toggles wearing based on the refreshed label.
        // An unacquired badge opens its achievementUrl as an H5 page or deep link so the user can
        // earn it.
        if (resp.data?.acquireDate != null) {
            viewModel.wearMedal(String.format("%s", resp.data?.id))
            clickWearMedals = true
        } else {
            GCLog.i(TAG, "Go light up the medal")
            DeepLinkUtils.jumpH5orDeeplink(resp.data?.achievementUrl, assId = mAssId)
        }
        // badgeStates here is the value from the last detail load, before the wear request has
        // finished, so it reports the state the user clicked on.
        MineFragmentReportManager.reportBadgeClick(
            from_ass_id = mAssId,
            badge_id = mBadgeId,
            badge_states = badgeStates,
            click_type = when(badgeStates){
                BADGE_STATES_WEAR -> CLICK_TYPE_HAVE
                BADGE_STATES_UNWEAR -> CLICK_TYPE_WEAR
                else -> CLICK_TYPE_HAVE_NOT
            }
        )
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * @des:点击重试
     */
    private fun onEmptyViewClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        viewModel.getMedalDetail(mBadgeId?:"",uid)
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * @des:分享勋章
     */
    private fun onShareClick(resp: AchievementsResp, view: View) {
        GCLog.i(TAG, "Share it")
        MineFragmentReportManager.reportBadgeClick(
            from_ass_id = mAssId,
            badge_id = mBadgeId,
            badge_states = badgeStates,
            click_type = CLICK_TYPE_SHARE
        )
        // Each missing field becomes an empty string. With no acquireDate, the share date falls
        // back to timestamp 0.
        val achievementsId = resp.data?.id?:""
        val achievementsName = resp.data?.title?:""
        val achievementsContent = resp.data?.description?:""
        val achievementsDate = DateTimeUtils.getTimeToMediumDate(resp.data?.acquireDate?.toLong()?:0L)
        val achievementsIconUrl = resp.data?.icon?:""
        val h5ShareUrl = resp.data?.shareUrl?:""
        CommunityNavHelper.toAchievementShareActivity(achievementsId,achievementsName,achievementsContent,achievementsDate,achievementsIconUrl,h5ShareUrl)
        NBSActionInstrumentation.onClickEventExit()
    }
}
