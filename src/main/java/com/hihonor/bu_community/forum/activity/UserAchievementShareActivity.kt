/*
 * Shows a user's achievement badge card and then opens a share panel with a picture of that card.
 * The badge fields come from intent extras in initParam and are written back to the intent on
 * save, so a recreated activity reads them the same way. initView fills the texts and calls
 * displayImage, which starts the image loads and then openSharePanel. The share work is posted to
 * layoutShare. On an IO coroutine it draws the QR code, takes a snapshot of the card on the main
 * thread, saves it to a file, opens the panel and reports exposure. The panel callbacks log
 * results, handle one error code and report item clicks.
 */
package com.hihonor.bu_community.forum.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.databinding.ActivityUserAchievementShareBinding
import com.hihonor.bu_community.forum.viewmodel.UserAchievementShareViewModel
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.ext.drawToBitmapWithCorner
import com.hihonor.gamecenter.bu_base.ext.runInMainThread
import com.hihonor.gamecenter.bu_base.ext.setGradientColor
import com.hihonor.gamecenter.bu_base.ext.showSettingDialog
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.share.bean.ShareParam
import com.hihonor.gamecenter.bu_base.share.manager.SharePanelManager
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.BanOverLayUtil
import com.hihonor.gamecenter.com_utils.utils.FileUtil
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserAchievementShareActivity :
    BaseUIActivity<UserAchievementShareViewModel, ActivityUserAchievementShareBinding>() {

    /**
     * Every badge field starts as an empty string, and initParam turns any missing extra into "",
     * so none of these fields is ever null.
     */
    private var mBadgeId = ""
    private var mBadgeName = ""
    private var mBadgeDesc = ""
    private var mBadgeTime = ""
    private var mQrcodeUrl = ""
    private var mBadgePicUrl = ""

    override fun getTopbarStyle(): TOPBAR_STYLE = TOPBAR_STYLE.OVERLAY

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is called before super.onCreate, so it runs ahead of any setup the base class does
        // there.
        BanOverLayUtil.setBanOverLayActivity(this)
        super.onCreate(savedInstanceState)
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }

    override fun setStatusBar() {
        // A transparent status bar, light status icons and fitsSystemWindows(false) let the layout
        // draw under the status bar; the navigation bar icons are dark only outside dark mode.
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .navigationBarColor(R.color.color_15141b)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(!ImmersionBarHelper.isDarkMode(this))
            .init()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_achievement_share
    }

    override fun initParam(): Boolean {
        // These keys must match the ones the caller uses and the ones in onSaveInstanceState;
        // restoring the fields depends on reading the same extras again.
        mBadgeId = intent.getStringExtra("KEY_ACHIEVEMENT_BADGE_ID") ?: ""
        mBadgeName = intent.getStringExtra("KEY_ACHIEVEMENT_BADGE_NAME") ?: ""
        mBadgeDesc = intent.getStringExtra("KEY_ACHIEVEMENT_BADGE_DESC") ?: ""
        mBadgeTime = intent.getStringExtra("KEY_ACHIEVEMENT_BADGE_TIME") ?: ""
        mQrcodeUrl = intent.getStringExtra("KEY_ACHIEVEMENT_QRCODE_URL") ?: ""
        mBadgePicUrl = intent.getStringExtra("KEY_ACHIEVEMENT_BADGE_PIC_URL") ?: ""
        return super.initParam()
    }

    /**
     * 将参数写回 intent，以便页面重建时恢复
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Restoring goes through the intent, not outState, so these key strings must stay
        // identical to those read in initParam.
        intent.putExtra("KEY_ACHIEVEMENT_BADGE_ID", mBadgeId)
        intent.putExtra("KEY_ACHIEVEMENT_BADGE_NAME", mBadgeName)
        intent.putExtra("KEY_ACHIEVEMENT_BADGE_DESC", mBadgeDesc)
        intent.putExtra("KEY_ACHIEVEMENT_BADGE_TIME", mBadgeTime)
        intent.putExtra("KEY_ACHIEVEMENT_QRCODE_URL", mQrcodeUrl)
        intent.putExtra("KEY_ACHIEVEMENT_BADGE_PIC_URL", mBadgePicUrl)
        super.onSaveInstanceState(outState)
    }

    override fun initView() {
        initTabBar()
        binding.tvBadgeName.apply {
            this.text = mBadgeName
            this.setGradientColor(
                arrayOf(
                    getColor(R.color.text_share_start),
                    getColor(R.color.text_share_end)
                )
            )
        }

        binding.tvBadgeDesc.text = mBadgeDesc
        // The string resource is a format pattern whose placeholder takes mBadgeTime as it was
        // passed in; the time is not reformatted here.
        binding.tvBadgeTime.text = String.format(getString(R.string.achievements_recently_acquired), mBadgeTime)
        binding.tvUserName.text = GcAccountManager.userNickName

        // displayImage also opens the share panel, so every call to initView leads to a share
        // attempt.
        displayImage()
    }

    override fun initData() {
    }

    /**
     * 加载图片
     */
    private fun displayImage() {
        GlideHelper.loadImage(
            this, binding.ivBadgePic,
            mBadgePicUrl,
            R.drawable.icon_user_achievement_badge_no_worn
        )

        GlideHelper.loadImage(
            this@UserAchievementShareActivity, binding.ivUserLogo,
            GcAccountManager.userAvatarUrl,
            R.drawable.zy_usercenter_unlogin_logo
        )
        // openSharePanel does not wait for the two image loads above to finish; it only defers to
        // the layout's message queue.
        openSharePanel()
    }

    /**
     * 初始化头部栏
     */
    private fun initTabBar() {
        setTopBarStatusBarHeight()
        setTopBarWithColor(Color.TRANSPARENT)
        showBackNavBtn(
            true,
            R.drawable.title_icsvg_public_toolbar_previous,
            R.color.color_white_p_14
        )
        setToolBarImmersive()
    }

    /**
     * 打开分享面板
     */
    private fun openSharePanel() {
        // Posting to layoutShare runs the work after the view is laid out, so ivQrcode has a
        // measured width and height when launchSharePanel reads them for the QR size.
        binding.layoutShare.post { launchSharePanel() }
    }

    /**
     * 拉起分享面板
     */
    private fun launchSharePanel() {
        // QR generation and the file write run off the main thread. The ImageView update and
        // the snapshot run on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // The QR bitmap is sized to the ImageView's current pixel size. A null result leaves
            // the ImageView unchanged, and the snapshot still goes ahead.
            val qrcodeBitmap = viewModel.generateQRCode(
                mQrcodeUrl,
                binding.ivQrcode.width,
                binding.ivQrcode.height
            )
            val bitmap = withContext(Dispatchers.Main) {
                qrcodeBitmap?.let {
                    binding.ivQrcode.setImageBitmap(it)
                }

                // The shared image is a snapshot of layoutShare with 20dp rounded corners. It
                // includes the QR code set just above.
                binding.layoutShare.drawToBitmapWithCorner(SizeHelper.dp2px(this@UserAchievementShareActivity, 20f).toFloat())
            }
            // The file is named after the badge, for example a badge named Explorer gives
            // "Explorer.png". If the save returns an empty path, the coroutine stops before the
            // panel opens or exposure is reported.
            val imagePath = FileUtil.saveBitmap2SdCard(bitmap, "$mBadgeName.png")
            if (TextUtils.isEmpty(imagePath)) {
                GCLog.i(TAG, "shared imagePath is null")
                return@launch
            }
            // The same saved path is passed as both the first and third argument of
            // getShareImageBean. The supportScene string must stay identical to the one given to
            // getShareExposure below.
            val param = ShareParam.builder()
                .supportScene("0,1,7,5")
                .sortList("0,3,2")
                .shareBean(SharePanelManager.getShareImageBean(imagePath, "", imagePath))
                .from("FROM_ACHIEVEMENT_SHARE")
                .builder()

            SharePanelManager.callSharePanel(
                param,
                this@UserAchievementShareActivity,
                shareResultCallback(),
                itemClickListener()
            )
            // Exposure is reported only after callSharePanel is called. It carries the same scene
            // list and the badge id, so click reports from itemClickListener can be matched to it.
            viewModel.reportDialogExposure(
                exposure = SharePanelManager.getShareExposure("0,1,7,5"),
                badge_id = mBadgeId
            )
        }
    }

    /**
     * 分享回调监听
     */
    private fun shareResultCallback(): SharePanelManager.ShareResultCallback {
        // A new callback object is built for each panel launch. Only onError does more than log.
        return object : SharePanelManager.ShareResultCallback {
            override fun onShareSucceed(sceneId: Int?) {
                GCLog.i(TAG, "onShareSucceed    sceneId = $sceneId")
            }

            override fun onError(sceneId: Int?, code: Byte?, msg: String) {
                GCLog.i(TAG, "onError  code = $code    msg = $msg")
                code?.let {
                    // Only code -100 opens the settings dialog with the permission message; a null
                    // code or any other code is only logged.
                    if (it == (-100).toByte()) {
                        showSettingDialog(com.hihonor.gamecenter.bu_base.R.string.permission_content_one)
                    }
                }
            }

            override fun onCancel() {
                GCLog.i(TAG, "onCancel")
            }

            override fun panelDismiss() {
                GCLog.i(TAG, "panelDismiss")
            }
        }
    }

    /**
     * 点击事件
     */
    private fun itemClickListener(): SharePanelManager.OnSceneItemClickListener {
        return object : SharePanelManager.OnSceneItemClickListener {
            override fun onItemClick(itemPos: Int, channel: String) {
                // Each tap on a panel item reports its channel name, its position and the current
                // badge id; the share result itself arrives separately through
                // shareResultCallback.
                viewModel.reportDialogClick(
                    share_channel = channel,
                    item_pos = itemPos,
                    badge_id = mBadgeId
                )
            }
        }
    }

    companion object {
        const val TAG = "UserAchievementShareActivity"
    }
}
