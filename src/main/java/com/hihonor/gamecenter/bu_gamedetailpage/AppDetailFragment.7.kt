package com.hihonor.gamecenter.bu_gamedetailpage

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CommentBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.AppNode
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout
import com.hihonor.gamecenter.bu_base.basewelfare.util.ReceiveGiftDialogHelper
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseCommonAssemblyFragment
import com.hihonor.gamecenter.bu_base.report.ReportManager
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.PlayerCommentAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnCommentClickListener
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentContentData
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailPageFragmentBinding
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewUtils
import com.hihonor.gamecenter.com_utils.utils.ToastHelper
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class AppDetailFragment: BaseCommonAssemblyFragment<
        NewAppDetailsViewModel, ZyAppDetailPageFragmentBinding, AssemblyInfoBean>(), OnCommentClickListener {
    companion object{
        private val TAB_ID_PERMISSION: Int
        private val TAB_ID_WELFARE: Int
        private val TAB_ID_COMMENTS: Int

        private val TAB_ID_DETAIL: Int
        private val TAB_ID_SHOTS: Int

        private val TAB_ID_DEVELOPER: Int
        private val TAB_ID_EVENT_NODES: Int
        private val TAB_ID_RECOMMEND: Int

        private val TAB_ID_OVERVIEW: Int
        private val TAB_ID_OVERVIEW2: Int
        private val TAB_ID_POLICY: Int
    }

    private var isFirstLoad = true

    private val logTag: String = AppDetailFragment::class.java.simpleName

    private var isCommentExpanded = false

    private var playerCommentAdapter: PlayerCommentAdapter? = null
    private var headerView: View? = null
    private var appDetailInfo: AppDetailInfoBean? = null



    private var isImmersive = false

    private var commentEnabled = false

    private var isPageLoaded = false
    private var isFragmentVisible = true
    private var giftReceived = false

    /**
     * A Handler built without a Looper binds to the Looper of the thread that creates the
     * fragment.
     */
    private val handler = Handler()

    /**
     * Delay in milliseconds between the last refreshScrollView call and scrollRunnable running.
     */
    private val refreshDelayMillis = 30L

    private val scrollRunnable = Runnable {
    }

    // Re-arms the delayed scroll runnable and updates video playback for the screenshot list
    private fun refreshScrollView() {
        // Removing the pending callback before posting keeps at most one scrollRunnable queued, so
        // rapid scroll events keep pushing it back by refreshDelayMillis instead of stacking.
        handler.removeCallbacks(scrollRunnable)
        handler.postDelayed(scrollRunnable, refreshDelayMillis)
        GCLog.i(logTag, "initScrollView,mIsFragmentVisible=$isFragmentVisible")
        // The runnable is re-armed even while the fragment is hidden; only the playback update
        // below is skipped.
        if (!isFragmentVisible) {
            return
        }
        // getHitRect fills rect with the scroll layout's bounds, and getLocalVisibleRect then
        // overwrites it and returns whether any part of the screenshot list is on screen.
        val rect = Rect()
        getBinding().scrollLayout.getHitRect(rect)
        val localVisibleRect = getBinding().zyAppDetailShotList.getLocalVisibleRect(rect)
        // Playback is touched only when visibility flips, so ordinary scrolling does not restart
        // or pause the video on every call. With no adapter, updateVideoPlayback receives a null
        // player and false.
        if (getShotAdapter() == null || localVisibleRect != getShotAdapter()!!.mVisibleRect) {
            getShotAdapter()?.mVisibleRect = localVisibleRect
            val visible = getShotAdapter()?.mVisibleRect ?: false
            val videoPlayer = getShotAdapter()?.findVideoView()?.player// 获取mVideoView
            updateVideoPlayback(videoPlayer, visible)
        }
    }


    private fun applyImmersiveStyle() {
        getBinding().gotoCircleView.setImmersive(isImmersive)

        // Only the immersive style is applied here; when isImmersive is false the existing colours
        // and backgrounds are left unchanged.
        if (isImmersive) {// 沉浸式样式恢复
            headerView?.findViewById<TextView>(R.id.iv_image_title)
                ?.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_text_secondary_inverse))
            getBinding().zyAppDetailDesc.setTextColor(
                ContextCompat.getColor(
                    AppContext.context, R.color.magic_text_secondary_inverse
                )
            )
            getBinding().tvWelfare.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_primary_inverse))

            getBinding().tvWelfareCount.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_text_secondary_inverse))

            getBinding().linearGift.setBackgroundResource(R.drawable.card_layout_single_background_immersive)

            getBinding().tvAboutAppTitle.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_primary_inverse))
            getBinding().tvMore.setTextColor(
                ContextCompat.getColor(
                    AppContext.context, R.color.magic_text_secondary_inverse
                )
            )
            getBinding().linearAboutContent.setBackgroundResource(R.drawable.card_layout_single_background_immersive)
            getBinding().zyTvVersionName.setTextColor(
                ContextCompat.getColor(
                    AppContext.context, R.color.magic_text_secondary_inverse
                )
            )
            getBinding().zyAppDescDetailContent.setTextColor(
                ContextCompat.getColor(
                    AppContext.context, R.color.magic_text_secondary_inverse
                )
            )
            getBinding().zyDeveloperTitle.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_primary_inverse))
            getBinding().zyDeveloperContent.setTextColor(
                ContextCompat.getColor(
                    AppContext.context, R.color.magic_text_secondary_inverse
                )
            )
            getBinding().zyDiscoverTitleNameTv.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_primary_inverse))
            getBinding().permissionDetailTv.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_primary_inverse))
            getBinding().policyDetailTv.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_primary_inverse))

            getBinding().ivWelfareMore.setImageResource(R.drawable.list_item_right_immersive)
            // setCompoundDrawablesRelative draws nothing unless the drawable has bounds, so they
            // are set to its minimum size first.
            val leftDrawable1 = AppContext.getDrawable(R.drawable.list_item_right_immersive)
            leftDrawable1.setBounds(0, 0, leftDrawable1.minimumWidth, leftDrawable1.minimumHeight)
            getBinding().tvMore.setCompoundDrawablesRelative(null, null, leftDrawable1, null)
            getBinding().permissionDetailIv.setImageResource(R.drawable.list_item_right_immersive)
            getBinding().policyDetailIv.setImageResource(R.drawable.list_item_right_immersive)

            getBinding().previewTitleTv.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_primary_inverse))
            getBinding().itemEventNodeMoreTitle.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_primary_inverse))
            val leftDrawable = AppContext.getDrawable(R.drawable.list_item_right_immersive)
            leftDrawable.setBounds(0, 0, leftDrawable.minimumWidth, leftDrawable.minimumHeight)
            getBinding().itemEventNodeMoreTv.setCompoundDrawablesRelative(null, null, leftDrawable, null)
            getBinding().itemEventNodeMoreTv.setTextColor(
                ContextCompat.getColor(
                    AppContext.context, R.color.magic_text_secondary_inverse
                )
            )
            getBinding().itemEventNodeMoreTitleBottom.setTextColor(
                ContextCompat.getColor(
                    AppContext.context, R.color.magic_primary_inverse
                )
            )
            val leftDrawableBottom = AppContext.getDrawable(R.drawable.list_item_right_immersive)
            leftDrawableBottom.setBounds(0, 0, leftDrawableBottom.minimumWidth, leftDrawableBottom.minimumHeight)
            getBinding().itemEventNodeMoreTvBottom.setCompoundDrawablesRelative(null, null, leftDrawableBottom, null)
            getBinding().itemEventNodeMoreTvBottom.setTextColor(
                ContextCompat.getColor(
                    AppContext.context, R.color.magic_text_secondary_inverse
                )
            )
            getBinding().itemEventNodeViewLayoutTop.setBackgroundResource(R.drawable.card_layout_single_background_immersive)
            getBinding().itemEventNodeViewLayoutBottom.setBackgroundResource(R.drawable.card_layout_single_background_immersive)
            getBinding().zyAppDetailRecommendContainer.setBackgroundResource(R.drawable.card_layout_single_background_immersive)
        }
    }

    private fun adjustWelfareLayoutMargin() {
        val layoutWelfareActivities =
            headerView?.findViewById<RoundedConstraintLayout>(R.id.layout_welfare_activities_item)
        // The item's layoutParams must be MarginLayoutParams or null; any other type makes this
        // cast throw.
        val marginParams = layoutWelfareActivities?.layoutParams as ViewGroup.MarginLayoutParams?

        if (HonorDeviceUtils.isLargeScreen()) {
            // Posting waits for layout, because the view's width is still 0 before it is measured.
            layoutWelfareActivities?.post {
                val widthMain = resources.displayMetrics.widthPixels
                val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                // In landscape the item is pushed to the end of the screen, for example
                // widthPixels 2400 and item width 1000 give marginStart 1400. Portrait resets it
                // to 0.
                val leftMargin = if (isLandscape) {
                    widthMain - layoutWelfareActivities.width
                } else {
                    0
                }
                marginParams?.marginStart = leftMargin
                // Reassigning layoutParams requests a new layout, so the changed margin takes
                // effect.
                layoutWelfareActivities.layoutParams = marginParams

            }
        } else {
            // Other screens also reset the margin, which undoes a margin left from an earlier
            // large-screen layout.
            layoutWelfareActivities?.post {
                marginParams?.marginStart = 0
                layoutWelfareActivities.layoutParams = marginParams
            }
        }
    }

    private fun logIntelligentRecommendError(exception: Exception) {
        GCLog.e(logTag, "getIntelligentRecommendRespLiveData error, errorMsg = ${exception.message}")
    }

    private fun logIntelligentRecommendApiError(requestErrorException: RequestErrorException) {
        GCLog.e(
            logTag,
            "getIntelligentRecommendRespLiveData api error, errorCode = ${requestErrorException.errCode} errorMsg = ${requestErrorException.errMsg}"
        )
    }

    private fun onEventNodeMoreClick(node: AppNode?) {
        // A null node opens the event page with applyId 0.
        openEventNodeActivity(node?.applyId ?: 0L)
        reportActivityNodeClick(ReportManager.GameBigEventClick.MORE.type)
    }

    private fun onPermissionDetailClick() {
        // The missing-info toast is checked before the double-click guard, so it shows on every
        // tap.
        if (appDetailInfo == null) {
            GCLog.e(logTag, "mPermissionDetail OnClick, mAppDetailInfo == null")
            ToastHelper.show(R.string.zy_app_permission_unavailable)
        } else if (ViewClickUtil.isFastDoubleClick()) {
            GCLog.d(logTag, "isFastDoubleClick")
        } else {
            val intent = Intent(activity, PermissionDetailActivity::class.java)
            intent.putExtra("pName", appDetailInfo?.pName)
            startActivity(intent)
        }
    }

    private fun onEventNodeMoreBottomClick(node: AppNode?) {
        openEventNodeActivity(node?.applyId ?: 0L)
        reportActivityNodeClick(ReportManager.GameBigEventClick.MORE.type)
    }

    // Replaces the matching visible comment item with the updated one
    private fun onCommentUpdated(message: CommentBean) {
        val data = playerCommentAdapter?.data
        val rvPlayerCommentList = getBinding().rvPlayerCommentList
        // Only items currently on screen are searched, so an updated comment that is off screen is
        // not refreshed here.
        val positions = RecyclerViewUtils.findVisibleItemPositions(rvPlayerCommentList, false)
        if (positions != null) {
            for (position in positions) {
                // getOrNull skips positions beyond the adapter's data, and a null adapter gives
                // null data.
                val item = data?.getOrNull(position) as CommentContentData?
                if (item != null) {
                    // A visible item whose comment is null ends the whole search, not just this
                    // item.
                    val comment = item.comment ?: return
                    // The comment's first component is matched against message.commentId.
                    if (comment.component1() == message.commentId) {
                        item.comment = message
                        playerCommentAdapter?.notifyItemChanged(position)
                        // Only the first matching item is replaced and redrawn.
                        return
                    }
                }
            }
        }
    }

    private fun onDirectGiftReceived(response: DirectGiftBaseResponse) {
        // The flag is set before the dialog is shown, so it is already true if showing the dialog
        // fails.
        giftReceived = true
        // requireActivity throws if the fragment is no longer attached when the response arrives.
        val activity = requireActivity()
        ReceiveGiftDialogHelper.showReceiveGiftDialog(response, { }, activity)
    }

    private fun onEventNodeAppClick(node: AppNode?) {
        openEventNodeActivity(node?.applyId ?: 0L)
        reportActivityNodeClick(ReportManager.GameBigEventClick.APP.type)
    }

}
