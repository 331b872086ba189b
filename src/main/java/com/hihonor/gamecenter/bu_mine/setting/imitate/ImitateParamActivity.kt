/*
 * Lets a user set a simulated country code and device model and an on/off flag, which are held in
 * the view model's imitateParam and written through ImitateParamHelper, followed by a
 * SysRestartEvent. initData loads the stored values into the views; edits only change imitateParam
 * in memory until the save menu or turning the switch off persists them. The screen also shows the
 * push token, which a long press copies. A QR scan result is either passed to deep-link handling
 * or parsed as JSON into ImitateScanCodeBean and sent by its scene to a preview target. onCreate
 * closes the screen unless the caller is the expected package.
 */
package com.hihonor.gamecenter.bu_mine.setting.imitate

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.widget.EditText
import android.widget.TextView
import com.google.zxing.integration.android.IntentIntegrator
import com.hihonor.gamecenter.base_net.data.ImitateScanCodeBean
import com.hihonor.gamecenter.base_net.data.ImitateScene
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.boot.export.event.SysRestartEvent
import com.hihonor.gamecenter.boot.imitate.ImitateParamHelper
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityImitateParamBinding
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.push.export.IPushService
import com.hihonor.uikit.hwswitch.widget.HwSwitch
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.LogRegistryHelper

/**
 * 模拟参数设置
 */
@Suppress("DEPRECATION")
class ImitateParamActivity :
    BaseUIActivity<ImitateParamViewModel, ActivityImitateParamBinding>(),
    KoinComponent {
    /**
     * Resolved lazily through Koin and used only in initData to show the current push token.
     */
    private val pushService: IPushService by inject()

    /**
     * Picks the preview target from the bean's scene int; a scene that matches no branch does
     * nothing. Every routed branch sets key_is_imitate_preview to true. In these calls putInt
     * takes the value first and the key string second.
     */
    private fun jumpToPreViewPage(imitateScanCodeBean: ImitateScanCodeBean) {
        when (imitateScanCodeBean.scene) {
            ImitateScene.TOPIC_PAGE.pageType -> {
                with(GoRouterHelper) {
                    // The topic page passes pageId under key_external_data, while the other
                    // PageAssemblyActivity branches use key_page_id.
                    GoRouterHelper.build("/gameCenter/PageAssemblyActivity").apply {
                        putString("key_external_data", imitateScanCodeBean.pageId)
                        putString("key_page_name", getString(R.string.text_setting_imitate_scan_qr_preview))
                        putBoolean("key_is_imitate_preview", true)
                        putInt(ReportHomePageType.PAGE_TYPE_GC_TOPIC.code, "key_page_type")
                    }.safeGo()
                }
            }
            // Same target as the topic branch, but with the common page type instead of the topic
            // type.
            ImitateScene.HOME_PAGE_DETAIL.pageType -> {
                with(GoRouterHelper) {
                    GoRouterHelper.build("/gameCenter/PageAssemblyActivity").apply {
                        putString("key_page_id", imitateScanCodeBean.pageId)
                        putString("key_page_name", getString(R.string.text_setting_imitate_scan_qr_preview))
                        putBoolean("key_is_imitate_preview", true)
                        putInt(ReportHomePageType.PAGE_TYPE_COM.code, "key_page_type")
                    }.safeGo()
                }
            }
            // Both assembly list scenes share one target, so the scene itself is passed along
            // under key_imitate_preview_scene for the target to tell them apart.
            ImitateScene.ASSEMBLY_LIST_PAGE.pageType, ImitateScene.ASSEMBLY_EDIT_LIST_PAGE.pageType -> {
                with(GoRouterHelper) {
                    GoRouterHelper.build(
                        "/gameCenter/PageAssemblyActivity",
                    ).apply {
                        putString(
                            "key_page_id",
                            imitateScanCodeBean.pageId,
                        )
                        putString(
                            "key_page_name",
                            getString(R.string.text_setting_imitate_scan_qr_preview),
                        )
                        putBoolean(
                            "key_is_imitate_preview",
                            true,
                        )
                        putInt(
                            ReportHomePageType.PAGE_TYPE_COM.code,
                            "key_page_type",
                        )
                        putInt(
                            imitateScanCodeBean.scene,
                            "key_imitate_preview_scene",
                        )
                    }.safeGo()
                }
            }
            // NEW_TASK together with CLEAR_TASK replaces the whole current task, this screen
            // included, with a fresh main activity that carries the preview scene and page id.
            ImitateScene.APP_RECOMMEND_DIALOG.pageType -> {
                with(GoRouterHelper) {
                    GoRouterHelper.build("/gameCenter/XMainActivity").apply {
                        setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        putBoolean("key_is_imitate_preview", true)
                        putInt(
                            imitateScanCodeBean.scene,
                            "key_imitate_preview_scene",
                        )
                        putString(
                            "KEY_IMITATE_PREVIEW_PAGE_ID",
                            imitateScanCodeBean.pageId,
                        )
                    }.safeGo()
                }
            }
            // These two scenes open no page from here; the bean is posted on XEventBus under
            // imitate_scan_code_event for whichever subscriber handles it.
            ImitateScene.FLOAT_BALL.pageType, ImitateScene.SPLASH_ADVERTISEMENT.pageType -> {
                XEventBus.post(
                    "imitate_scan_code_event",
                    imitateScanCodeBean,
                )
            }
            // The welfare list takes the id and title under key_ass_id and key_ass_name rather
            // than the page keys.
            ImitateScene.WELFARE_LIST.pageType -> {
                with(GoRouterHelper) {
                    GoRouterHelper.build("/bu_welfware/GameWelfareListActivity").apply {
                        putString("key_ass_id", imitateScanCodeBean.pageId)
                        putBoolean("key_is_imitate_preview", true)
                        putString("key_ass_name", getString(R.string.text_setting_imitate_scan_qr_preview))
                    }.safeGo()
                }
            }
            ImitateScene.SALE_POINT.pageType -> {
                with(GoRouterHelper) {
                    GoRouterHelper.build("/gameCenter/AssemblyLabelListActivity").apply {
                        putBoolean("key_is_imitate_preview", true)
                        putString("key_page_id", imitateScanCodeBean.pageId)
                        putInt(imitateScanCodeBean.scene, "key_imitate_preview_scene")
                        putString("key_ass_name", getString(R.string.text_setting_imitate_scan_qr_preview))
                        // Only this branch also forwards the current report page data as a
                        // serializable extra.
                        putSerializable("report_page_data", ReportHelper.saveReportPageData())
                    }.safeGo()
                }
            }
            // The remaining scenes run suspend preview helpers in a coroutine on appScope, not
            // inline; the immersive ones receive this activity as their context.
            ImitateScene.IMMERSIVE_PAGE.pageType -> {
                appScope.launch {
                    previewImmersivePage(imitateScanCodeBean, this@ImitateParamActivity)
                }
            }
            ImitateScene.IMMERSIVE_HSCROLL_BANNER.pageType -> {
                appScope.launch {
                    previewImmersiveHScrollBanner(imitateScanCodeBean, this@ImitateParamActivity)
                }
            }
            ImitateScene.HOME_PAGE_CAPSULE.pageType -> {
                appScope.launch {
                    previewHomePageCapsule(imitateScanCodeBean)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_imitate_param

    /**
     * Fills the views from the stored parameters; loadImitateParam must run first, because
     * imitateParam is read straight afterwards.
     */
    override fun initData() {
        setActivityTitle(R.string.text_setting_imitate_title)

        viewModel.loadImitateParam()
        val param = viewModel.imitateParam
        binding.lyImitateSwitch.findViewById<HwSwitch>(R.id.hwlistpattern_switch).isChecked = param.isOpenImitate
        binding.tvImitateCountryCode.text = param.countryCode
        binding.tvImitateDeviceModel.text = param.deviceModel

        // When no token is available, the token view keeps its layout text.
        pushService.getPushToken()?.let {
            binding.tvPushTokenContent.text = it
        }
    }

    /**
     * Wires the switch, both edit dialogs, token copy, scanning and the save menu; every edit goes
     * into viewModel.imitateParam.
     */
    override fun initView() {
        // 开关
        val switch = binding.lyImitateSwitch
        switch.findViewById<TextView>(R.id.hwlistpattern_title).setText(R.string.text_setting_imitate_title)
        switch.findViewById<TextView>(R.id.hwlistpattern_summary).setText(R.string.text_setting_imitate_hint)
        // Turning the switch on only changes the in-memory flag, and it still needs the save menu,
        // which checks both fields. Turning it off saves at once and posts the restart event, so
        // disabling needs no validation.
        switch.findViewById<HwSwitch>(R.id.hwlistpattern_switch).setOnCheckedChangeListener { _, isChecked ->
            viewModel.imitateParam.isOpenImitate = isChecked
            if (!isChecked) {
                ImitateParamHelper.saveImitateParam(viewModel.imitateParam)
                BootEventDispatcher.postEvent(SysRestartEvent("event_kid_imitate_param"))
            }
        }
        // 国家码
        binding.lyImitateCountryCode.setOnClickListener {
            val countryDialog = DialogCustomFragment.Builder()
                .setDialogType(DialogCustomFragment.DIALOG_EDIT_INPUT)
                .setTitle(R.string.text_setting_imitate_country_code)
                .setPositive(R.string.picture_completed)
                .setOnClickPositiveListener { dialog ->
                    val code = dialog.dialog?.findViewById<EditText>(R.id.dialog_edit_text)?.text.toString()
                    // An empty entry keeps the dialog open and shows a hint toast; a non-empty one
                    // updates the param and the label, then closes.
                    if (!TextUtils.isEmpty(code)) {
                        viewModel.imitateParam.countryCode = code
                        binding.tvImitateCountryCode.text = code
                        dialog.dismiss()
                    } else {
                        XToast.showLongToast(R.string.tip_setting_imitate_country_code)
                    }
                }
                .setNegative(LanguageHelper.lowercaseWithFirstCaps(R.string.zy_cancel))
                .setOnClickNegativeListener { dialog -> dialog.dismiss() }
                .build()
            // The edit text is configured after showing, through customView; if that view is
            // absent, the filters and prefill are skipped.
            countryDialog.showInActivity(this)
            countryDialog.customView?.findViewById<EditText>(R.id.dialog_edit_text)?.apply {
                // AllCaps upper-cases what is typed and the length filter stops at 5 characters,
                // so typing "cn" gives "CN".
                filters = arrayOf<InputFilter>(InputFilter.AllCaps(), InputFilter.LengthFilter(5))
                // Only a hyphen and ASCII letters are accepted, so digits cannot be entered as a
                // country code.
                keyListener = DigitsKeyListener.getInstance("-abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ")
                // Prefills the current value so an edit starts from what is stored in memory.
                setText(viewModel.imitateParam.countryCode)
            }
        }
        binding.lyImitateDeviceModel.setOnClickListener {
            // Works the same way as the country dialog, but with a 20-character limit, no
            // character restriction and a short rather than long toast.
            val deviceModelDialog = DialogCustomFragment.Builder()
                .setDialogType(DialogCustomFragment.DIALOG_EDIT_INPUT)
                .setTitle(R.string.text_setting_imitate_device_model)
                .setPositive(R.string.picture_completed)
                .setOnClickPositiveListener { dialog ->
                    val deviceModel = dialog.dialog?.findViewById<EditText>(R.id.dialog_edit_text)?.text.toString()
                    if (!TextUtils.isEmpty(deviceModel)) {
                        viewModel.imitateParam.deviceModel = deviceModel
                        binding.tvImitateDeviceModel.text = deviceModel
                        dialog.dismiss()
                    } else {
                        XToast.showShortToast(R.string.tip_setting_imitate_device_model)
                    }
                }
                .setNegative(LanguageHelper.lowercaseWithFirstCaps(R.string.zy_cancel))
                .setOnClickNegativeListener { dialog -> dialog.dismiss() }
                .build()
            deviceModelDialog.showInActivity(this)
            deviceModelDialog.customView?.findViewById<EditText>(R.id.dialog_edit_text)?.apply {
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
                setText(viewModel.imitateParam.deviceModel)
            }
        }
        // Copies the displayed token text as a plain-text clip; any failure is logged instead of
        // thrown.
        binding.clPushToken.setOnLongClickListener {
            runCatching {
                (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(null, binding.tvPushTokenContent.text))
                XToast.showShortToast(R.string.app_welfare_gift_copy_success)
            }.onFailure { e ->
                LogRegistryHelper.logError("copy failed, msg=", e.message, "BaseUIActivity")
            }
            // Returning true consumes the long press, so no click handling follows it.
            true
        }
        binding.btnScanQrCode.setOnClickListener {
            // 扫一扫
            val integrator = IntentIntegrator(this)
            // Scanning uses the zxing embedded integrator with a custom capture activity and
            // accepts every barcode format, not only QR.
            integrator.setCaptureActivity(CustomCaptureActivity::class.java)
            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
            integrator.setPrompt("") // 底部的提示文字，设为""可以置空
            integrator.setCameraId(0)
            integrator.setBeepEnabled(false) // 关闭扫描成功的「哔哔」声
            integrator.setBarcodeImageEnabled(false)
            integrator.setOrientationLocked(true)
            // Starts the scan for a result; the scanned text comes back through onActivityResult.
            integrator.initiateScan()
        }
        // 右上角按钮
        setTextMenuEnable(true)
        // Shows the save text in the top-right menu; tapping it goes to onRightTextMenuClick.
        showTextMenu(R.string.text_setting_imitate_save)
    }

    /**
     * Handles only successful results; a cancelled scan does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val result = IntentIntegrator.parseActivityResult(
                requestCode,
                resultCode,
                data,
            )

            // Missing contents become an empty string, which fails the prefix test and goes to
            // JSON parsing.
            val content = result.contents ?: ""
            if (content.startsWith("gamecenter://contents")) {
                DeepLinkUtils.deeplinkJump(content)
            } else {
                val imitateScanCodeBean =
                    GsonUtil.fromJson(content, ImitateScanCodeBean::class.java)
                // A null result from parsing means the text was not a usable ImitateScanCodeBean,
                // so a failure toast is shown instead of navigating.
                if (imitateScanCodeBean != null) {
                    jumpToPreViewPage(imitateScanCodeBean)
                } else {
                    XToast.showShortToast(R.string.pin_fail)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen stays open only when the calling package equals this exact id; a null caller
        // also fails the comparison and finishes the activity.
        if (this.callingPackage != "com.hihonor.gamecenter") {
            finish()
        }
    }

    /**
     * Checks the country code before the device model, so only the first missing field is
     * reported; for example, code "CN" with an empty model shows the device-model toast and saves
     * nothing.
     */
    override fun onRightTextMenuClick() {
        super.onRightTextMenuClick()
        when {
            viewModel.imitateParam.countryCode.isEmpty() ->
                XToast.showLongToast(R.string.tip_setting_imitate_country_code)
            viewModel.imitateParam.deviceModel.isEmpty() ->
                XToast.showShortToast(R.string.tip_setting_imitate_device_model)
            else -> {
                // Persists the whole param, including the switch flag, then posts the same restart
                // event that the switch-off path sends.
                ImitateParamHelper.saveImitateParam(viewModel.imitateParam)
                BootEventDispatcher.postEvent(SysRestartEvent("event_kid_imitate_param"))
            }
        }
    }
}
