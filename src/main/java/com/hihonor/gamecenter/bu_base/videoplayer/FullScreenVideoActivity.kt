/*
 * Shows a full-screen video in a three-page ViewPager. The middle page holds the video fragment
 * and the outer pages are transparent, so swiping the video away fades the black background and
 * then closes the activity. initView reads the video URL, period count, optional app info and
 * assembly id from the intent and then builds the pager. initData fills the app card and refreshes
 * its install state in a coroutine. Card clicks open either a web page or an app detail page, and
 * the download button and refreshItem work on the shared mAppInfo through the base download
 * activity.
 */
package com.hihonor.gamecenter.bu_base.videoplayer

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.coroutineScope
import androidx.viewpager.widget.ViewPager
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseBuDownloadActivity
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.EmptyViewModel
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarUtils
import com.hihonor.gamecenter.bu_base.databinding.ActivityFullscreenVideoBinding
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.secure.android.common.intent.IntentUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.launch

@NBSInstrumented
class FullScreenVideoActivity : BaseBuDownloadActivity<EmptyViewModel, ActivityFullscreenVideoBinding>() {

    /**
     * getStringExtra replaces the empty default with null when the intent has no "video_url"
     * extra.
     */
    private var mVideoUrl: String? = ""
    private var periodCount: Long = 0L
    /**
     * Null means the app card stays hidden and every app-related click or refresh returns early;
     * updateInstall later replaces it with a synced copy.
     */
    private var mAppInfo: AppInfoBean? = null
    private var mPath: String? = null
    /**
     * Forwarded as "assId" to the detail page; it is 0 when the extra is missing.
     */
    private var mAssId: Int = 0
    /**
     * Created once per initViewPager call and returned by the adapter for page 1 only.
     */
    private var fullScreenVideoFragment: FullScreenVideoFragment? = null

    override fun getLayoutId(): Int = R.layout.activity_fullscreen_video

    override fun getTopbarStyle(): BaseUIActivity.TOPBAR_STYLE = BaseUIActivity.TOPBAR_STYLE.NONE

    override fun supportBlurTopAndBottomBar() = false

    /**
     * Besides returning false, this sets the immersion bar not to fit system windows, so content
     * draws under the status bar.
     */
    override fun isDarkMode(): Boolean {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .init()
        return false
    }

    override fun initView() {
        // Extras can't be read without an intent, so the activity closes before any view setup.
        if (intent == null) {
            finish()
            return
        }
        mVideoUrl = intent.getStringExtra("video_url")
        periodCount = intent.getLongExtra("periodCount", 0L)
        // If the extra fails to deserialize, the exception is swallowed and mAppInfo stays null,
        // so the card is hidden instead of the screen crashing.
        runCatching {
            mAppInfo = IntentUtils.safeGetSerializableExtra(
                intent,
                "app_info",
                AppInfoBean::class.java
            )
        }

        mPath = intent.getStringExtra("path")
        mAssId = intent.getIntExtra("ass_id", 0)
        initViewPager(mAppInfo != null)

        binding.rlAppLayout.visibility = if (mAppInfo != null) View.VISIBLE else View.GONE
        val layoutParams = binding.ivClose.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            // The top margin is the status bar height plus a small vertical dimension, which keeps
            // the close button clear of the status bar because the layout draws under it.
            it.topMargin =
                (ImmersionBarUtils.getStatusBarHeight(AppContext.appContext) + AppContext.getDimension(R.dimen.magic_dimens_element_vertical_small)).toInt()
            binding.ivClose.layoutParams = it
        }
    }


    private fun initViewPager(isHaveApp: Boolean) {
        fullScreenVideoFragment =
            FullScreenVideoFragment.newInstance(mVideoUrl, periodCount, isHaveApp)
        binding.fullScreenVideoVerticalViewpager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager
        ) {
            // Pages are transparent, video, transparent, so the video can be swiped off in either
            // direction.
            override fun getCount() = 3

            override fun getItem(position: Int): Fragment {
                return if (position == 1) {
                    fullScreenVideoFragment!!
                } else
                    TransparentFragment()
            }
        }
        // Starting on the middle page is what lets a swipe go both ways; defIndex below must match
        // it.
        binding.fullScreenVideoVerticalViewpager.currentItem = 1
        val defIndex = 1
        binding.fullScreenVideoVerticalViewpager.setOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // background fades out as the video page is scrolled away; finish once fully gone
                val positionOffsetTmp = (if (position >= defIndex) {
                    // Moving toward page 2 gives position 1, and an offset of 0.25 yields (1 -
                    // 0.25) * 2 - 1 = 0.5, so alpha is 127.
                    1 - positionOffset
                } else {
                    // Moving toward page 0 gives position 0, with the offset falling from 1 as the
                    // video leaves; an offset of 0.75 yields 0.5.
                    positionOffset
                }) * 2 - 1

                if (positionOffsetTmp > 0) {
                    binding.fullScreenVideoRlRoot.setBackgroundColor(
                        Color.argb(
                            (255 * positionOffsetTmp).toInt(),
                            0,
                            0,
                            0
                        )
                    )
                } else {
                    // The value reaches 0 at the halfway point, so the activity finishes
                    // mid-swipe, before the page settles.
                    finish()
                }
            }

            override fun onPageSelected(position: Int) {
                // A settle on either transparent page also closes the activity, which covers quick
                // flings.
                if (position != 1) {
                    finish()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                //do nothing
            }
        })

    }

    override fun initData() {
        // Without app info there is no card to fill and nothing to sync.
        val appInfoBean = mAppInfo ?: return
        GlideHelper.loadImage(
            this, binding.ivAppIcon,
            appInfoBean.imgUrl,
            0, 0, 12,
            intArrayOf(R.drawable.shape_icon_stroke_mediums)
        )
        binding.tvAppName.text = mAppInfo?.name
        val briefDesc = mAppInfo?.briefDesc
        // The description is rendered as HTML; an empty or null value leaves the layout's own
        // text.
        if (!TextUtils.isEmpty(briefDesc)) {
            binding.tvAppDesc.text = Html.fromHtml(briefDesc)
        }
        updateInstall()
    }

    private fun updateInstall() {
        if (mAppInfo == null) return
        // The coroutine is tied to the activity lifecycle. Its result replaces mAppInfo, so later
        // download clicks and refreshItem see the synced state.
        lifecycle.coroutineScope.launch {
            mAppInfo = DownloadInstallDataConvertHelper.syncItemAppInfo(mAppInfo)
            binding.videoDownloadBtn.setText(mAppInfo)
        }
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.rlAppLayout.setOnClickListener(View.OnClickListener {
            dealAppInfoClick()
        })
        binding.videoDownloadBtn.setOnClickListener {
            dealDownloadClick(mAppInfo)
        }
    }

    /**
     * Progress updates for the download button are delegated to the base class, using the current
     * mAppInfo.
     */
    override suspend fun refreshItem(refreshBean: AssemblyRefreshBean) {
        refreshXBtnProgress(binding.videoDownloadBtn, mAppInfo, refreshBean)
    }

    /**
     * Returns a bare transparent view, so on the outer pages only the activity background, faded
     * by the scroll listener, shows.
     */
    class TransparentFragment : Fragment() {
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            return View(context ?: activity).apply {
                setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    private fun dealAppInfoClick() {
        val appInfoBean = mAppInfo ?: return
        GCLog.i("BaseUIActivity", "app urlType = ${appInfoBean.urlType}")
        // A urlType of 4 opens the in-app web view with the app's url and name; any other value
        // opens the app detail page.
        when (appInfoBean.urlType) {
            4 -> {  //跳转至h5
                val card = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
                card.putString("key_web_url", appInfoBean.url)
                card.putString("key_web_title", appInfoBean.name)
                card.putBoolean("key_is_inside", true)
                with(GoRouterHelper) {
                    card.safeGo()
                }
            }

            else -> {
                val card = GoRouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity")
                // The detail page is routed with FLAG_ACTIVITY_NEW_TASK added to its flags.
                card.orFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                AppDetailHeaderBean.getAppBaseInfoBean(appInfoBean)?.let {
                    card.putSerializable("KEY_APP_BASE_INFO_BEAN", it)
                }
                // refId must be non-null here, or the !! throws before navigation.
                card.putInt(appInfoBean.refId!!, "refId")
                card.putInt(mAssId, "assId")
                card.putString("package_name", appInfoBean.packageName)
                card.putString("key_channel_info", appInfoBean.channelInfo)
                with(GoRouterHelper) {
                    card.safeGo(this@FullScreenVideoActivity)
                }
            }
        }
    }
}
