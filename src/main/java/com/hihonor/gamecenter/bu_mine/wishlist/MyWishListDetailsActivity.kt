/*
 * Shows one wish-list entry passed in through the launching intent and, once a matching app has
 * been found, offers a download button for it. initData reads the serialized WishListBean and
 * finishes the activity if it is absent. Otherwise it fills the text fields and picks either a
 * "still looking" layout or a "found" layout with the app icon and download area. The button text
 * is computed from the entry's appInfo at start, again on every REFRESH_MY_RESERVATION_V2 event,
 * and from progress callbacks for the same package. qdbAppBtn hands clicks to the base class
 * download handling, and most lifecycle and input overrides wrap the superclass call with
 * instrumentation calls.
 */
package com.hihonor.gamecenter.bu_mine.wishlist

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.WishListBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseDownloadActivity
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityMyWishListDetailsBinding
import com.hihonor.gamecenter.com_eventbus.flow.AppScopeViewModelProvider
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBusCore
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.secure.android.common.intent.IntentUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.launch

/**
 * 我的心愿单详情
 */
@NBSInstrumented
class MyWishListDetailsActivity :
    BaseDownloadActivity<MyWishListViewModel, ActivityMyWishListDetailsBinding>() {

    override fun getActivityTitle(): String {
        return getString(R.string.wish_list_details)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_wish_list_details
    }

    override fun initView() {
        // Exposes this activity to the data-binding layout so its expressions can refer to the
        // activity's members.
        binding.activity = this
        // In right-to-left layouts the top image is mirrored by turning it 180 degrees about its
        // vertical axis.
        if (LayoutHelper.isRtl(AppContext.appContext)) {
            binding.ivWishListTop.rotationY = 180f
        }
    }

    private val TAG = MyWishListDetailsActivity::class.java.simpleName
    /**
     * Set only in initData; the refresh, progress and click paths all read it through null-safe
     * calls.
     */
    var mWishBean: WishListBean? = null
    private var mAppInfo: AppInfoBean? = null
    /**
     * True only when the entry has an appInfo whose package name is non-empty; it selects which of
     * the two layouts initData shows.
     */
    private var isFound: Boolean = false
    private var mPath = "WishList"

    public override fun onCreate(bundle: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // On every resume the button's inner progress bar gets a height of 36dp, converted to
        // pixels for this screen's density.
        val progressDialog =
            binding.dpbAppDownloadBtn.findViewById<View>(com.hihonor.uikit.hwprogressbutton.R.id.hwprogressbutton_progress_bar)
        val layoutParams = progressDialog.layoutParams
        layoutParams.height = SizeHelper.dp2px(this, 36f)
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun initData() {
        intent?.also {
            // Any failure while reading the extra is swallowed, which leaves mWishBean null so the
            // check below finishes the activity.
            try {
                mWishBean = IntentUtils.safeGetSerializableExtra(
                    it,
                    "WishListBean",
                    WishListBean::class.java
                )
            } catch (_: Throwable) {
            }
        }
        // Returning here keeps the views below from being filled without an entry.
        if (mWishBean == null) {
            GCLog.d(TAG, "mWishBean == null, activity.finish()")
            finish()
            return
        }
        mWishBean?.also {
            isFound =
                it.appInfo != null && !TextUtils.isEmpty(it.appInfo?.packageName)
            binding.tvWishName.text = it.wishApkName
            // When createdTm is null the add-time text is left unchanged; for example,
            // 1,700,000,000 seconds becomes 1,700,000,000,000 milliseconds before formatting.
            it.createdTm?.let { time ->
                // createdTm 以秒为单位，转换为毫秒
                val getTimeToMediumDate = DateTimeUtils.getTimeToMediumDate(time * 1000)
                binding.tvAddTime.text = getTimeToMediumDate
            }
            binding.tvAddNumberOfPeople.text = it.num.toString()
            // isInstall must be non-null here, since the !! throws otherwise.
            binding.tvWishListAutoInstall.text = if (it.isInstall!!) {
                getString(R.string.yes)
            } else {
                getString(R.string.no)
            }
            // Not found: shows the looking-for text and the top image, and hides both the app icon
            // and the download area.
            if (!isFound) {
                binding.tvTitle.text = getString(R.string.looking_for)
                binding.tvContent.text = getString(R.string.looking_content)
                binding.ivWishListTop.isVisible = true
                binding.ivAppIcon.isVisible = false
                binding.downloadLayout.isVisible = false
            } else {
                // isFound guarantees here that appInfo is non-null and has a package name.
                mAppInfo = it.appInfo
                binding.tvTitle.text = mAppInfo!!.name
                binding.tvContent.text = getString(R.string.found_hint)
                binding.ivWishListTop.isVisible = false
                binding.ivAppIcon.isVisible = true
                // Loads the app icon with a corner radius of 12 and the stroke drawable passed in
                // params.
                GlideHelper.loadImage(
                    this,
                    binding.ivAppIcon,
                    mAppInfo!!.imgUrl,
                    0,
                    0,
                    roundingRadius = 12,
                    params = intArrayOf(R.drawable.shape_icon_stroke_mediums)
                )
                binding.downloadLayout.isVisible = true
            }
        }
        // This runs in both branches, so in the not-found case appInfo may be null when it is
        // passed on.
        lifecycle.coroutineScope.launch {
            binding.dpbAppDownloadBtn.setText(
                DownloadInstallDataConvertHelper.syncItemAppInfo(mWishBean?.appInfo)
            )
        }
    }

    /**
     * Names the download area as the bottom view that the base activity treats as its blur view.
     */
    override fun getBottomBlurViewId() = R.id.download_layout

    override fun initLiveDataObserve() {
        lifecycle.coroutineScope.launch {
            // If the provider returns null, no observer is registered; each event's payload is
            // ignored, and the button text is recomputed from the entry's current appInfo.
            AppScopeViewModelProvider.getApplicationScopeViewModel(FlowEventBusCore::class.java)
                ?.observeWithoutLifecycle("REFRESH_MY_RESERVATION_V2", false) { _: AppInfoBean ->
                    lifecycle.coroutineScope.launch {
                        binding.dpbAppDownloadBtn.setText(
                            DownloadInstallDataConvertHelper.syncItemAppInfo(mWishBean?.appInfo)
                        )
                    }
                }
        }
    }

    /**
     * Progress for other packages is ignored; a matching update is written into the entry's
     * appInfo, so that object keeps the latest state as well as the button.
     */
    override suspend fun onDownloadProgress(downloadInfoTransfer: DownloadInfoTransfer) {
        mWishBean?.also {
            if (TextUtils.equals(downloadInfoTransfer.pkgName, it.appInfo?.packageName)) {
                it.appInfo?.also { info ->
                    info.downloadState = downloadInfoTransfer.state
                    info.downloadProgress = downloadInfoTransfer.progress
                    binding.dpbAppDownloadBtn.setText(
                        info.downloadState, info.downloadProgress
                    )
                }
            }
        }
    }

    /**
     * Passes the entry's appInfo, or null when there is no entry, to the base class download
     * handling.
     */
    fun qdbAppBtn() {
        dealDownloadClick(mWishBean?.appInfo)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Passes the event to the instrumentation first, then returns the superclass result
        // unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Records the key code with the instrumentation, then defers entirely to the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }
}
