/*
 * Shows a full-width dialog pinned to the top of the screen that promotes an installed game,
 * filled from a serialized InactiveInfoResp.ActiveInfoBean that newInstance puts in the arguments.
 * onViewCreated binds the views and calls setData. setData reports an exposure, records the show
 * time through InstalledActiveSPManager, fills the views and starts a countdown that closes the
 * dialog. onStart and configuration changes restyle the window through initActiveInfoDialog, which
 * can add blur. The timeout, cancel and button paths all end in activeInfoDialogDismiss, which
 * reads dialogDisMissType for the click report, so that field must be set before the call.
 */
package com.hihonor.gamecenter.bu_base.widget.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import com.hihonor.android.view.ViewEx
import com.hihonor.android.view.WindowManagerEx
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.InactiveInfoResp
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.dialog.BaseDialogFragment
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.manager.InstalledActiveSPManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.GrayManager
import com.hihonor.gamecenter.com_utils.utils.IntentHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.shadowlibrary.ShadowLayout
import com.hihonor.uikit.phone.hwbutton.widget.HwButton
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * Create it through newInstance so the arguments hold the keys that setData and
 * initActiveInfoDialog read; without them the bean is null and the dialog closes itself in
 * setData.
 */
class InstalledActiveInfoFragment : BaseDialogFragment() {

    // 1秒
    private val mOneSecond = 1000L

    // 倒计时 5秒
    private val mDismissTime = 5
    /**
     * Countdown length in ms: 5 × 1000 = 5000. resetDownTime restores this value before the timer
     * is armed again.
     */
    private var mTotalDownTime = mDismissTime * mOneSecond
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * True from setData until activeInfoDialogDismiss. The timer's onFinish checks it, so a dialog
     * already closed another way is not dismissed or reported a second time.
     */
    var installedActiveVisible = false
    private var mDialogBg: View? = null
    private var mBtnGo: HwButton? = null
    private var mIcon: HwImageView? = null
    private var mGiftIcon: HwImageView? = null
    private var mFirstLabel: HwTextView? = null
    private var mTitle1: HwTextView? = null
    private var mSubTitle1: HwTextView? = null
    private var mLinear1: LinearLayout? = null
    /**
     * Operation type sent with the click report: the cancel listener and the play button set "1",
     * the timeout sets "2". It must be assigned before activeInfoDialogDismiss reads it.
     */
    var dialogDisMissType = "2"



    /**
     * Builds the auto-close timer but does not start it; setData starts it. The total is
     * mTotalDownTime plus one second, e.g. 5000 + 1000 = 6000 ms with a tick every 1000 ms, and
     * only onFinish does any work.
     */
    private fun downFiveSecondDismiss(activeInfo: InactiveInfoResp.ActiveInfoBean) {
        mCountDownTimer = object : CountDownTimer(mTotalDownTime + mOneSecond, mOneSecond) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                if (installedActiveVisible) {
                    dialogDisMissType = "2"
                    activeInfoDialogDismiss(activeInfo)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDialogBg = view.findViewById(R.id.dialog_bg)
        mIcon = view.findViewById(R.id.iv_app_icon)
        mGiftIcon = view.findViewById(R.id.iv_gift_icon)
        mFirstLabel = view.findViewById(R.id.first_label)
        mTitle1 = view.findViewById(R.id.tv_title)
        mSubTitle1 = view.findViewById(R.id.tv_subTitle)
        mLinear1 = view.findViewById(R.id.linear_content_1)
        mBtnGo = view.findViewById(R.id.btn_go)
        // setData writes to the views looked up above, so it must run after these lookups.
        setData()
    }

    /**
     * Shared close path: dismisses, stops the timer so onFinish cannot fire later, stamps the show
     * time again for the bean's package, clears the visible flag and sends the click report with
     * the current dialogDisMissType. A null bean still reports, with a null package and the string
     * "null" as benefit type.
     */
    private fun activeInfoDialogDismiss(activeInfo: InactiveInfoResp.ActiveInfoBean?) {
        dismiss()
        mCountDownTimer?.cancel()
        InstalledActiveSPManager.saveInstalledActiveShow(activeInfo?.pName, System.currentTimeMillis())
        installedActiveVisible = false
        reportActiveInfoClick(activeInfo, dialogDisMissType)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending timer so onFinish cannot dismiss or report after the fragment is
        // destroyed.
        mCountDownTimer?.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle is called here, before the dialog is created, because DialogFragment applies
        // the style only to dialogs it creates afterwards.
        setStyle(STYLE_NO_TITLE, R.style.ActiveTopDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Touching outside the card cancels the dialog.
        dialog?.setCanceledOnTouchOutside(true)
        return inflater.inflate(R.layout.installed_active_info_view, container)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        if (savedInstanceState != null) { //页面重建时不再显示弹窗，直接关闭
            // With showsDialog off, the restored fragment does not show a dialog. dismiss is
            // posted to the main looper so it runs after the current lifecycle callback instead of
            // during it.
            showsDialog = false
            Handler(Looper.getMainLooper()).post { dismiss() }
        }
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)

        return layoutInflater
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart so the settings reach the dialog that DialogFragment has just
        // set up. onConfigurationChanged repeats them so the window width follows the new screen
        // width.
        initActiveInfoDialog()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        initActiveInfoDialog()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Forwards the cancel to fragmentCancelListener when one is set; onDismiss does the same
        // for fragmentDismissListener.
        fragmentCancelListener?.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        fragmentDismissListener?.onDismiss(dialog)
    }

    private fun setData() {
        runCatching {
            // Reads the bean that newInstance stored under "data_info". If it is null the dialog
            // closes, and the return leaves setData entirely because runCatching is inline.
            val data = IntentUtils.safeGetSerializable(arguments, "data_info", InactiveInfoResp.ActiveInfoBean::class.java)
            GCLog.i(TAG, "setData(), data is null = ${data == null}")
            if (data == null) {
                dismiss()
                return
            }
            data.run {
                // Both branches report an exposure. If the dialog is already marked visible, the
                // old timer is cancelled and the duration reset before a new timer is built below,
                // so only one timer runs.
                if (!installedActiveVisible) {
                    reportActiveInfoExposure(this)
                } else {
                    mCountDownTimer?.cancel()
                    resetDownTime()
                    reportActiveInfoExposure(this)
                }
                installedActiveVisible = true
                // The show time is stored here when the dialog is shown and again in
                // activeInfoDialogDismiss when it closes.
                InstalledActiveSPManager.saveInstalledActiveShow(this.pName, System.currentTimeMillis())
                downFiveSecondDismiss(this)
                mCountDownTimer?.start()
                mIcon?.visibility = View.VISIBLE
                mFirstLabel?.visibility = View.VISIBLE
                mLinear1?.visibility = View.VISIBLE
                // Overrides the unconditional VISIBLE above: the label is hidden when labelText is
                // null or empty.
                if (!labelText.isNullOrEmpty()) {
                    mFirstLabel?.visibility = View.VISIBLE
                    mFirstLabel?.text = labelText
                } else {
                    mFirstLabel?.visibility = View.GONE
                }
                GlideHelper.loadImage(
                    AppContext.appContext, mIcon, iconUrl, 12, R.drawable.game_default_icon
                )
                // The title is set only for a non-empty name; otherwise it keeps the layout's
                // text.
                gameName?.run {
                    if (isNotEmpty()) {
                        mTitle1?.text = gameName
                    }
                }

                // Every branch shows benefitText; only the icon differs. 0 shows the coupon icon,
                // 1 the gift icon, and -1 or any other value hides it.
                when (benefitType) {
                    -1 -> {
                        mSubTitle1?.text = benefitText
                        mGiftIcon?.visibility = View.GONE
                    }
                    0 -> {
                        mSubTitle1?.text = benefitText
                        mGiftIcon?.visibility = View.VISIBLE
                        mGiftIcon?.setImageResource(R.drawable.icon_coupon)
                    }
                    1 -> {
                        mSubTitle1?.text = benefitText
                        mGiftIcon?.visibility = View.VISIBLE
                        mGiftIcon?.setImageResource(R.drawable.icon_gift)
                    }
                    else -> {
                        mGiftIcon?.visibility = View.GONE
                        mSubTitle1?.text = benefitText
                    }
                }
                mBtnGo?.text = AppContext.appContext.getString(R.string.push_inactive_btn_play_game)
                // Inside data.run, this is the bean, so the cancel path dismisses and reports with
                // it under type "1".
                dialog?.setOnCancelListener {
                    dialogDisMissType = "1"
                    activeInfoDialogDismiss(this)
                }

                // In gray mode the card background layer is turned gray.
                if (GrayManager.getInstance().isGrayModel()) {
                    mDialogBg?.let { GrayManager.getInstance().setLayerGrayType(it) }
                }
                // A button press sends two reports: the open-game report with button "3" here,
                // then the click report with type "1" from activeInfoDialogDismiss.
                mBtnGo?.setOnClickListener {
                    dialogDisMissType = "1"
                    reportActiveInfoClickOpenGame(this, benefitType.toString())
                    //拉起游戏
                    val packageName = this.pName
                    if (!packageName.isNullOrEmpty()) {
                        // An installed package is launched directly; otherwise the game detail
                        // page is opened with the package name. A null or empty pName launches
                        // nothing, but the dialog still closes.
                        if (PackageHelper.checkApkIsInstalledWithPkg(packageName)) {
                            IntentHelper.openCurrentActivity(activity, packageName)
                        } else {
                            with(GoRouterHelper) {
                                build("/bu_gamedetailpage/NewAppDetailActivity")
                                    .withString("package_name", this@run.pName)
                                    .safeGo(activity)
                            }
                        }
                    }
                    activeInfoDialogDismiss(this)
                }
            }
        }.onFailure {
            // An exception stops the filling part way and is only logged, so the views and the
            // timer after the failing step stay unset.
            GCLog.e(TAG, "setInstalledData msg = ${it.message}")
        }

    }

    private fun initActiveInfoDialog() {
        // Does nothing when there is no dialog, as after a restore where showsDialog was turned
        // off before a dialog was made.
        if (dialog != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = dialog?.window?.attributes
            // No dimming, gravity TOP with a zero offset; the attributes are written back to the
            // window to take effect.
            lp?.dimAmount = 0.0F
            lp?.y = 0
            lp?.gravity = Gravity.TOP
            dialog?.window?.attributes = lp
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            dialog?.window?.setStatusBarColor(resources.getColor(R.color.common_color_black))

            // The width comes from the activity's current display metrics, e.g. a screen 1080
            // pixels wide gives a 1080 × wrap_content window. Without an activity the metrics stay
            // at zero, which gives width 0.
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            val mScreenWidth = dm.widthPixels
            dialog?.window?.setLayout(mScreenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A missing "immersiveColor" reads as 0. Blur is applied only for a non-zero color
            // that differs from the card view background color.
            val immersiveColor = arguments?.getInt("immersiveColor") ?: 0
            if (immersiveColor != 0 && immersiveColor != AppContext.appContext.getColor(R.color.magic_color_bg_cardview)) {
                initBlur(dialog?.window)
            }
        }
    }

    @SuppressLint("ResourceType")
    private fun initBlur(window: Window?) {
        if (window != null) {
            window.navigationBarColor = Color.TRANSPARENT
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            if(WindowManagerEx.getBlurFeatureEnabled()){
                val decorView: View = window.decorView
                decorView.background = ColorDrawable(Color.TRANSPARENT)
                val layoutParams = window.attributes
                val lp = WindowManagerEx.LayoutParamsEx(layoutParams)
                //设置模糊开关
                lp.addHwFlags(33554432)
                lp.setBlurStyle(103)
                mTitle1?.setTextColor(resources.getColor(R.color.color_text_no_dark_secondary))
                mSubTitle1?.setTextColor(resources.getColor(R.color.color_text_no_dark_primary))
                //设置背景颜色
                val hwShadowLayout: ShadowLayout? = decorView.findViewById(R.id.dialog_bg)
                hwShadowLayout?.setLayoutBackground(resources.getColor(R.color.install_install_card_background_immersion_color))
                val linearLayout = decorView.findViewById<LinearLayout>(R.id.dialog_install_activity_ll)
                linearLayout.setBackgroundColor(resources.getColor(R.color.install_install_card_background_immersion_color))

                WindowManagerEx.setBlurEnabled(linearLayout, true)
                //设置高斯模糊
                ViewEx.setBlurEnabled(linearLayout, true)
                ViewEx.setBlurCornerRadius(linearLayout, 24, 24)
                // Assigning window.attributes is what makes changes to the attribute object reach
                // the window.
                window.attributes = layoutParams
                //监听窗口变化
                setupWindowBlurListener(linearLayout, window)
            }
        }
    }

    /**
     * Restores the 5000 ms duration; setData calls it before building a new timer.
     */
    private fun resetDownTime() {
        mTotalDownTime = mDismissTime * mOneSecond
    }

    /**
     * Sets blur progress, mode and mask color when the decor view attaches, and sets them back to
     * zero or off when it detaches.
     */
    private fun setupWindowBlurListener(contentView: View, window: Window?) {
        window?.decorView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                WindowManagerEx.setBlurProgress(contentView, 0.25f)
                contentView.alpha = 1.0f
                WindowManagerEx.setBlurMode(contentView, 3)
                WindowManagerEx.setMaskColorEnabled(contentView, true)

            }

            override fun onViewDetachedFromWindow(v: View) {
                // 回收资源
                WindowManagerEx.setBlurProgress(contentView, 0.0f)
                WindowManagerEx.setBlurMode(contentView, 0)
                WindowManagerEx.setMaskColorEnabled(contentView, false)
            }
        })
    }

    /**
     * Builds the click report from the ReportArgsHelper page values plus the bean's package,
     * intervention flag and benefit type; operationType carries dialogDisMissType.
     */
    private fun reportActiveInfoClick(activeInfo: InactiveInfoResp.ActiveInfoBean?, operationType: String?) {
        reportActiveInfoDialogClick(ReportArgsHelper.first_page_code,ReportArgsHelper.current_page_code,
            ReportArgsHelper.first_page_id.toString(),ReportArgsHelper.current_page_id.toString(),"F226",
            ReportArgsHelper.ass_type.toString(),activeInfo?.pName,"gm00202|v=3|pg=00|ssd=F226|pos=0|reqId=0|impId=0",operationType,
            activeInfo?.isIntervention,activeInfo?.benefitType.toString())
    }

    /**
     * The body is empty, so the call takes effect only through the GCVarReportPoint annotation
     * with this event id.
     */
    @GCVarReportPoint(eventId = "8810000226003")
    private fun reportActiveInfoDialogClick(first_page_code:String?,current_page_code: String?,
                                                first_page_id:String?,current_page_id: String?,
                                                ass_id:String?,ass_type: String?,
                                                app_package: String?, trackingParameter:String?,
                                                operation_type: String?,isIntervention: String?,
                                                benefit_type :String?){}

    /**
     * Same fields as the click report, but the operation slot is fixed at "3", and benefitType is
     * the string passed in by the button handler.
     */
    private fun reportActiveInfoClickOpenGame(activeInfo: InactiveInfoResp.ActiveInfoBean?,benefitType:String?) {
        reportActiveInfoDialogClickOpenGame(ReportArgsHelper.first_page_code,ReportArgsHelper.current_page_code,
            ReportArgsHelper.first_page_id.toString(),ReportArgsHelper.current_page_id.toString(),"F226",
            ReportArgsHelper.ass_type.toString(),activeInfo?.pName,"gm00202|v=3|pg=00|ssd=F226|pos=0|reqId=0|impId=0","3",
            activeInfo?.isIntervention,benefitType)
    }

    /**
     * Empty body: the call takes effect only through its GCVarReportPoint annotation.
     */
    @GCVarReportPoint(eventId = "8810000226004")
    private fun reportActiveInfoDialogClickOpenGame(first_page_code:String?,current_page_code: String?,
                                                    first_page_id:String?,current_page_id: String?,
                                                    ass_id:String?,ass_type: String?,
                                                    app_package: String?,trackingParameter:String?,
                                                    button: String?,isIntervention: String?,
                                                    benefit_type :String?){}

    /**
     * setData calls this each time it fills the dialog; it uses the same fixed value "3" in the
     * button slot.
     */
    private fun reportActiveInfoExposure(activeInfo: InactiveInfoResp.ActiveInfoBean?) {
        reportActiveInfoExpo(ReportArgsHelper.first_page_code,ReportArgsHelper.current_page_code,
            ReportArgsHelper.first_page_id.toString(),ReportArgsHelper.current_page_id.toString(),"F226",
            ReportArgsHelper.ass_type.toString(),activeInfo?.pName,"gm00202|v=3|pg=00|ssd=F226|pos=0|reqId=0|impId=0","3",
            activeInfo?.isIntervention,activeInfo?.benefitType.toString())
    }

    /**
     * Empty body: the call takes effect only through its GCVarReportPoint annotation.
     */
    @GCVarReportPoint(eventId = "8810000226002")
    private fun reportActiveInfoExpo(first_page_code:String?,current_page_code: String?,
                                     first_page_id:String?,current_page_id: String?,
                                     ass_id:String?,ass_type: String?,
                                     app_package: String?,trackingParameter:String?,
                                     button: String?,isIntervention: String?,
                                     benefit_type :String?){}


    companion object {
        const val TAG = "InstalledActiveInfoFragment"
        /**
         * Stores the color and the bean under the keys that initActiveInfoDialog and setData read.
         * A null bean is stored as it is and makes setData close the dialog.
         */
        fun newInstance(
            immersiveColor: Int,
            activeInfo: InactiveInfoResp.ActiveInfoBean?
        ): InstalledActiveInfoFragment {
            val args = Bundle()
            args.putInt("immersiveColor", immersiveColor)
            args.putSerializable("data_info", activeInfo)
            val fragment = InstalledActiveInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
