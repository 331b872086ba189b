/*
 * Shows the about-this-app page for one app, filled entirely from an AppDetailInfoBean passed as
 * the serializable extra "app_detail_info". initView reads that extra and initData then fills each
 * section: description, update date and notes, report entry, developer company, email and website,
 * registration number and source channel, hiding rows whose field is empty. Every read uses safe
 * calls, so a missing or unreadable extra leaves mAppDetailInfo null and the page still shows with
 * those rows hidden. The lifecycle, touch and key overrides wrap the base calls with
 * instrumentation hooks, and the report entry opens OneKeyFeedbackActivity with the app's details.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.EmptyViewModel
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ActivityAppDescBinding
import com.hihonor.gamecenter.bu_gamedetailpage.feedback.OneKeyFeedbackActivity
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.HtmlUtil
import com.hihonor.secure.android.common.intent.IntentUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class AppDescActivity : BaseUIActivity<EmptyViewModel, ActivityAppDescBinding>() {
    private var mAppDetailInfo: AppDetailInfoBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_app_desc
    }

    override fun initView() {
        // A failure while reading the extra is swallowed here, leaving mAppDetailInfo null.
        runCatching {
            mAppDetailInfo = IntentUtils.safeGetSerializableExtra(
                intent,
                "app_detail_info",
                AppDetailInfoBean::class.java
            )
        }

        val linearContent: LinearLayout = getBinding().linearContent
        DeviceCompatUtils.regionCompat(linearContent)
    }

    private fun setRegistrationNumber(mAppDetailInfo: AppDetailInfoBean?) {
        // The filing row is shown only when the country code is China's; elsewhere it is hidden
        // and nothing else in this method runs.
        if (!AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())) {
            getBinding().tvFilingInformation.visibility = View.GONE
            return
        }
        getBinding().tvFilingInformation.visibility = View.VISIBLE
        // Status 1 with a number shows that number; status 1 with a null or empty number shows
        // not_get_registration_info; any other status or a null bean shows
        // not_exist_registration_info.
        val registrationNumberContent =
            if (mAppDetailInfo == null || mAppDetailInfo.registrationStatus != 1) {
                getString(R.string.not_exist_registration_info)
            } else {
                getRegistrationNumber(mAppDetailInfo.registrationNumber)
            }

        getBinding().tvFilingInformation.text =
            getString(R.string.registration_number, registrationNumberContent)
    }

    private fun getRegistrationNumber(registrationNumber: String?): String {
        var number = registrationNumber
        if (registrationNumber.isNullOrEmpty()) {
            number = getString(R.string.not_get_registration_info)
        }
        // number is non-null here because a null or empty input was replaced by the string
        // resource above.
        return number!!
    }

    override fun initData() {
        val str: CharSequence? = mAppDetailInfo?.desc
        if (str != null) {
            // Text that HtmlUtil.checkHtml accepts is rendered through Html.fromHtml, anything
            // else is shown as plain text; a null desc leaves the view unchanged.
            getBinding().zyAppDescDetailContent.text =
                if (HtmlUtil.checkHtml(str.toString())) Html.fromHtml(str.toString()) else str
        }

        val zyAppDescUpdateTime: TextView = getBinding().zyAppDescUpdateTime
        // verUptTime is parsed with the yyyy-MM-dd pattern, then shown as a medium-length date.
        val localDate = DateTimeUtils.getStringToTime(mAppDetailInfo?.verUptTime, "yyyy-MM-dd")
        val updateTime = DateTimeUtils.getTimeToMediumDate(localDate)
        zyAppDescUpdateTime.text = updateTime
        if (TextUtils.isEmpty(mAppDetailInfo?.verUptDes)) {
            getBinding().zyAppDescUpdateContent.visibility = View.GONE
        } else {
            getBinding().zyAppDescUpdateContent.visibility = View.VISIBLE
            getBinding().zyAppDescUpdateContent.text = mAppDetailInfo?.verUptDes
        }
        val zyAppDetailReportEntry: View = getBinding().zyAppDetailReportEntry
        // Only proType 7 hides the report entry; a null bean gives null, which is not 7, so the
        // entry stays visible.
        zyAppDetailReportEntry.visibility =
            if (mAppDetailInfo?.proType == 7) View.GONE else View.VISIBLE
        getBinding().zyAppDetailReportEntry.setOnClickListener {
            onFeedbackClick(this, it)
        }

        // llDeveloper is turned visible by each present company, email or website field, and no
        // branch in this method hides it.
        if (!TextUtils.isEmpty(mAppDetailInfo?.company)) {
            getBinding().llDeveloperInfo.visibility = View.VISIBLE
            getBinding().llDeveloper.visibility = View.VISIBLE
            getBinding().zyAppDescDeveloperContent.text = mAppDetailInfo?.company
        } else {
            getBinding().llDeveloperInfo.visibility = View.GONE
        }
        setRegistrationNumber(mAppDetailInfo)

        if (!TextUtils.isEmpty(mAppDetailInfo?.developerEmail)) {
            getBinding().llEmailInfo.visibility = View.VISIBLE
            getBinding().llDeveloper.visibility = View.VISIBLE
            getBinding().tvContactInformation.text = mAppDetailInfo?.developerEmail
        } else {
            getBinding().llEmailInfo.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(mAppDetailInfo?.developerWebsite)) {
            getBinding().llWebsiteInfo.visibility = View.VISIBLE
            getBinding().llDeveloper.visibility = View.VISIBLE
            getBinding().tvOfficialWebsite.text = mAppDetailInfo?.developerWebsite
        } else {
            getBinding().llWebsiteInfo.visibility = View.GONE
        }

        val pkgChannel = mAppDetailInfo?.pkgChannel

        // Channel 2 shows the google_play string, 3 or 4 the aptoide string, and null or any other
        // value hides the source row.
        if (pkgChannel != null && pkgChannel == 2) {
            getBinding().llAppFrom.visibility = View.VISIBLE
            getBinding().appDescTvFromDesc.text = getString(R.string.google_play)
        } else if (pkgChannel != null && pkgChannel == 3 || pkgChannel != null && pkgChannel == 4) {
            getBinding().llAppFrom.visibility = View.VISIBLE
            getBinding().appDescTvFromDesc.text = getString(R.string.aptoide)
        } else {
            getBinding().llAppFrom.visibility = View.GONE
        }
    }

    override fun getActivityTitle(): String {
        return getString(R.string.about_this_app)
    }

    /**
     * This and the overrides below pass the call to the base class, bracketed by the matching
     * instrumentation calls.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        @JvmStatic
        private fun onFeedbackClick(activity: AppDescActivity, it: View) {
            NBSActionInstrumentation.onClickEventEnter(it)
            val info = activity.mAppDetailInfo ?: run {
                NBSActionInstrumentation.onClickEventExit()
                return
            }
            activity.startActivity(
                Intent(activity, OneKeyFeedbackActivity::class.java).apply {
                    putExtra("type", 1)
                    putExtra("imageUrl", info.iconUrl)
                    putExtra("appName", info.apkName)
                    putExtra("app_desc", info.brief)
                    putExtra("appId", activity.mAppDetailInfo?.apkId)
                    putExtra("packageName", activity.mAppDetailInfo?.pName)
                }
            )
            NBSActionInstrumentation.onClickEventExit()
        }

    }
}
