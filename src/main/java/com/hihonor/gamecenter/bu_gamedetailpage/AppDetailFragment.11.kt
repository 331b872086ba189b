package com.hihonor.gamecenter.bu_gamedetailpage

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CommentBean
import com.hihonor.gamecenter.base_net.response.AppNode
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.view.GcListPopupWindow
import com.hihonor.gamecenter.base_ui.view.TextPopupWindowAdapter
import com.hihonor.gamecenter.boot.export.AccountManager
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseCommonAssemblyFragment
import com.hihonor.gamecenter.bu_base.reserve.ReserveHelper
import com.hihonor.gamecenter.bu_base.widget.ItemEventNodeView
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppBriefInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnCommentClickListener
import com.hihonor.gamecenter.bu_gamedetailpage.comment.PostCommentBottomSheetActivity
import com.hihonor.gamecenter.bu_gamedetailpage.comment.ReplyCommentActivity
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailPageFragmentBinding
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.ToastHelper
import com.hihonor.gamecenter.compat.MagicSystemBlurManager
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.lang.ref.WeakReference

/**
 * 详情页
 */
@NBSInstrumented
class AppDetailFragment : BaseCommonAssemblyFragment<NewAppDetailsViewModel, ZyAppDetailPageFragmentBinding, AssemblyInfoBean>(), OnCommentClickListener {

    private var currentPackageName: String? = null
    private var appDetailInfo: AppDetailInfoBean? = null

    private var popupWindow: GcListPopupWindow? = null
    private var selectedComment: CommentBean? = null

    private var commentEnabled = false

    override fun onCommentItemClick(
        position: Int,
        view: View?,
        bean: CommentBean?,
        id: Long,
        isReply: Boolean
    ) {
        // Tapping the reply-count label rather than the comment body changes the reported tab id
        // (99 instead of 1) and is passed on to ReplyCommentActivity.
        val isReplyCount = view?.id == R.id.tvCommentReplyCount
        // Logged-out taps are still reported, even with a null bean. In that case
        // commentId.toString() sends the text "null". Nothing is opened.
        if (!AccountManager.isLoggedIn) {
            NewAppDetailsViewModel.reportCommentClick(
                appDetailInfo?.pName, bean?.commentId.toString(),
                appDetailInfo?.apkId ?: -1,
                appDetailInfo?.verCode ?: -1,
                position, if (isReplyCount) {
                    TAB_ID_WELFARE
                } else {
                    TAB_ID_DETAIL
                }
            )

            AccountManager.clearAccount()
            return
        }

        if (bean == null) {
            return
        }

        // Opening replies from the reply count requires the app to be installed. The tap is
        // reported here and the later report is skipped, so each path reports once.
        if (isReplyCount && !PackageHelper.isAppInstalled(appDetailInfo?.pName)) {
            ToastHelper.showShort(AppContext.instance.getString(R.string.install_the_app_first))
            NewAppDetailsViewModel.reportCommentClick(
                appDetailInfo?.pName, bean.commentId.toString(),
                appDetailInfo?.apkId ?: -1,
                appDetailInfo?.verCode ?: -1,
                position, TAB_ID_WELFARE
            )
            return
        }

        // This point is reached only when logged in, with a non-null bean, and not blocked by the
        // install check.
        NewAppDetailsViewModel.reportCommentClick(
            appDetailInfo?.pName, bean.commentId.toString(),
            appDetailInfo?.apkId ?: -1,
            appDetailInfo?.verCode ?: -1,
            position, if (isReplyCount) {
                TAB_ID_WELFARE
            } else {
                TAB_ID_DETAIL
            }
        )


        val activity = activity ?: return
        // A network type of -1 is treated as offline, so a toast is shown instead of launching.
        if (NetworkHelper.getNetworkType() != -1) {
            ReplyCommentActivity.start(
                activity, bean, id, isReply,
                appDetailInfo?.iconUrl, appDetailInfo?.apkName,
                "${appDetailInfo?.company} ${AppContext.instance.resources
                    .getQuantityString(
                        R.plurals.app_score,
                        appDetailInfo?.stars?.toInt() ?: 0,
                        appDetailInfo?.stars
                    )}",
                appDetailInfo?.pName,
                appDetailInfo?.apkId ?: -1, appDetailInfo?.verCode ?: -1,
                appDetailInfo?.verName, isReplyCount,
                ReportPageCode.AppDetails.code,
                ReportPageCode.PAGE_APP_DETAIL_INTRODUCE.code,
                currentPackageName,
                getViewModel().getAssemblyPosition().toString(), lastAssId,
                false,
                ContextCompat.getColor(AppContext.instance, R.color.game_accent)
            )
        } else {
            ToastHelper.showShort(activity.getString(R.string.zy_no_network_error))
        }
    }

    override fun onCommentReportClick(view: ImageView, bean: CommentBean?, position: Int) {
        if (bean == null) {
            return
        }
        // Kept so a later menu selection can refer to the comment that was tapped.
        selectedComment = bean
        val activity = activity ?: return
        // The menu has a single entry, the report title.
        val list: MutableList<String> = mutableListOf(getString(R.string.title_report))
        val adapter = TextPopupWindowAdapter(activity, list)
        val listPopupWindow = GcListPopupWindow(activity)
        listPopupWindow.applyAdapter(adapter)
        listPopupWindow.isModal = true
        listPopupWindow.onItemClickListener =
            CommentItemClickListener(this, position, bean, listPopupWindow)
        listPopupWindow.anchorView = view
        MagicSystemBlurManager.applyBlur(view)
        listPopupWindow.show()
        // Stored so the open popup can be reached after show().
        popupWindow = listPopupWindow
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // The flag is set before delegating so the super call already sees it. Returning true
        // marks the click as consumed.
        ReportArgsHelper.setItemChildClicked(true)
        super.onItemChildClick(adapter, view, position)
        return true
    }
    override fun getAssembliesAdapter(): BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>? {
        return appDetailAdapter
    }

    /**
     * Tab ids are the last reportCommentClick argument: 1 for comment body, 99 for reply count, 2
     * for posting a comment.
     */
    companion object {
        private val TAB_ID_DETAIL = 1
        private val TAB_ID_WELFARE = 99
        private val TAB_ID_PERMISSION = 2
    }

    private var lastAssId: String? = null

    override fun onPostComment(position: Int, bean: AppBriefInfoBean?) {
        // Reported before any check, so every post tap is counted even when nothing opens.
        NewAppDetailsViewModel.reportCommentClick(
            appDetailInfo?.pName,
            null,
            appDetailInfo?.apkId ?: -1,
            appDetailInfo?.verCode ?: -1,
            null,
            TAB_ID_PERMISSION
        )

        val activity = activity ?: return

        if (activity.isFinishing) {
            return
        }

        if (!AccountManager.isLoggedIn) {
            AccountManager.clearAccount()
            return
        }

        // Posting requires the app to be installed locally.
        if (!PackageHelper.isAppInstalled(appDetailInfo?.pName)) {
            ToastHelper.showShort(activity.getString(R.string.install_the_app_first))
            return
        }

        if (NetworkHelper.getNetworkType() != -1) {
            // Unlike ReplyCommentActivity, apkId and verCode are passed here as nullable values
            // without the -1 fallback.
            PostCommentBottomSheetActivity.start(
                activity,
                null, appDetailInfo?.iconUrl, appDetailInfo?.apkName,
                appDetailInfo?.pName, appDetailInfo?.apkId, appDetailInfo?.verCode,
                appDetailInfo?.verName,
                position, ReportPageCode.AppDetails.code,
                ReportPageCode.PAGE_APP_DETAIL_INTRODUCE.code,
                currentPackageName, getViewModel().getAssemblyPosition().toString(), lastAssId
            )
        } else {
            ToastHelper.showShort(activity.getString(R.string.zy_no_network_error))
        }
    }

    /**
     * Holds the fragment weakly so the listener does not keep it alive. Every callback does
     * nothing once the fragment is gone.
     */
    private class MyOnItemClickListener(appDetailFragment: AppDetailFragment) :
        ItemEventNodeView.OnItemClickListener {

        private val appDetailRef: WeakReference<AppDetailFragment> = WeakReference(appDetailFragment)

        override fun onReserveClick(itemEvent: AppNode, position: Int) {
            val appDetail: AppDetailFragment = appDetailRef.get() ?: return
            // The third argument is false on the reserve path and true on the cancel path.
            ReserveHelper.toggleReserve(ReserveHelper.instance, itemEvent, false)
            appDetail.reportActivityBtnClick(7)
        }

        override fun onOpenClick(itemEvent: AppNode, position: Int) {
            val appDetail: AppDetailFragment = appDetailRef.get() ?: return
            ItemEventNodeView.openItemEvent(itemEvent)
            appDetail.reportActivityBtnClick(8)
        }

        override fun onItemClick(itemEvent: AppNode, position: Int) {
            val appDetail: AppDetailFragment = appDetailRef.get() ?: return
            appDetail.reportAppNodeClick(itemEvent)
        }

        override fun onCancelReserveClick(itemEvent: AppNode, position: Int) {
            val appDetail: AppDetailFragment = appDetailRef.get() ?: return
            ReserveHelper.toggleReserve(ReserveHelper.instance, itemEvent, true)
            appDetail.reportActivityBtnClick(6)
        }
    }
}
