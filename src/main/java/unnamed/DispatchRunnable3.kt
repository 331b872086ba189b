/*
 * Runs one of twenty-nine static callbacks on whatever thread executes it, and a case number fixed
 * at construction picks the callback. The two stored objects are untyped. run() casts them to the
 * parameter types of the chosen callback and passes them in the order that callback expects.
 * Building an instance does nothing by itself: the work happens only when run() is invoked, for
 * example after the instance is posted. If the case number and the stored objects don't match,
 * this shows up only at run time, as a ClassCastException.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.adapter.home.CommunityHomeAdapter
import com.hihonor.bu_community.forum.activity.CircleListActivity
import com.hihonor.bu_community.forum.activity.ForumListActivity
import com.hihonor.bu_community.forum.activity.SendDynamicPostActivity
import com.hihonor.bu_community.forum.activity.SendLongPostActivity
import com.hihonor.bu_community.forum.fragment.CommunityCircleDetailsFragment
import com.hihonor.bu_community.forum.fragment.CommunityCircleListFragment
import com.hihonor.bu_community.forum.strategy.CommunityStrategyGuideActivity
import com.hihonor.bu_community.widget.IsEmojiEditText
import com.hihonor.cloudclient.zxing.camera.CameraInstance
import com.hihonor.cloudclient.zxing.camera.CameraParametersCallback
import com.hihonor.cloudservice.distribute.pm.install.core.InstallResultReceiver
import com.hihonor.cloudservice.honorid.api.HonorIdErrorHandler
import com.hihonor.gamecenter.appstartup.AppStartupAppListDialogFragment
import com.hihonor.gamecenter.attributionsdk.internal.AttributionInstanceImpl
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.data.ScheduleBean
import com.hihonor.gamecenter.base_net.response.CommunityCircleListResp
import com.hihonor.gamecenter.base_ui.view.LineExTextView
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout
import com.hihonor.gamecenter.bu_ai.AiSearchActivity
import com.hihonor.gamecenter.bu_base.adapter.HomeChildBannerAdapter
import com.hihonor.gamecenter.bu_base.adapter.MarqueeAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ImmersiveBannerProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.RankingHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ReserveNodeScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.xitemprovider.XImgVideoHScrollItemProvider
import com.hihonor.gamecenter.bu_base.basewelfare.util.ReceiveGiftDialogHelper
import com.hihonor.gamecenter.bu_base.community.itemprovider.CommunityCommBannerProvider
import com.hihonor.gamecenter.bu_base.videoplayer.NewFullScreenVideoFragment
import com.hihonor.gamecenter.bu_base.widget.LabelLayout
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailWelfareProvider
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.BubbleDownloadWelfareView
import com.hihonor.gamecenter.bu_mall.fragment.FlashSaleListFragment
import com.hihonor.gamecenter.bu_mine.reserve.MyReserveFragment
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.fragment.SearchAttachFragment
import com.hihonor.honorid.core.helper.handler.ErrorStatus
import com.hihonor.uikit.phone.hwfloatingbutton.widget.HwFloatingButton
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import kotlin.jvm.internal.Ref
import java.util.ArrayList

/**
 * conditionCase picks the branch in run(). homeChildBannerAdapter is always passed as the first
 * argument and marginLayoutParams as the second, whatever types their names suggest, because each
 * branch casts them differently. Both are non-null Any, so no null can be stored.
 */
class DispatchRunnable3(
    @JvmField val conditionCase: Int,
    @JvmField val homeChildBannerAdapter: Any,
    @JvmField val marginLayoutParams: Any,
) : Runnable {

    /**
     * Makes exactly one call per invocation and returns or stores nothing, so the whole effect
     * lies in the called method. Running the same instance twice repeats the call with the same
     * objects.
     */
    override fun run() {
        // Values 0 through 28 select a named branch. Every other value, negatives included, falls
        // into the else branch.
        when(conditionCase) {
            0 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                // Casts the first object to HomeChildBannerAdapter and the second to LinearLayout.
                // Passing them swapped fails at the first cast.
                CommunityHomeAdapter.centerBannerAtStart(param0 as HomeChildBannerAdapter, param1 as LinearLayout)
            }
            1 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                // Here the layout params come first and the activity second, the reverse of the
                // owner-first order that cases 3 to 8 use.
                CircleListActivity.adjustLettersViewMargins(
                    param0 as ViewGroup.MarginLayoutParams, param1 as CircleListActivity)
            }

            2 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                // Takes the same argument shape as case 1, with ForumListActivity as the second
                // object.
                ForumListActivity.applyBlurMargins(
                    param0 as ViewGroup.MarginLayoutParams,
                    param1 as ForumListActivity
                )
            }

            3 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                // Cases 3 and 4 take the activity first and an IsEmojiEditText second, and each
                // case needs its own activity type.
                SendDynamicPostActivity.scrollToFocusedView(
                    param0 as SendDynamicPostActivity, param1 as IsEmojiEditText)
            }

            4 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                SendLongPostActivity.scrollFocusedEditText(
                    param0 as SendLongPostActivity, param1 as IsEmojiEditText)
            }

            5 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                CommunityCircleDetailsFragment.changeFabPosition(
                    param0 as CommunityCircleDetailsFragment, param1 as HwFloatingButton)
            }

            6 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                // The cast to ArrayList<MutableList<String>> checks only that the object is an
                // ArrayList. Element types are not checked here, so a wrong element type fails
                // later, inside the callee.
                CommunityCircleDetailsFragment.showBubbleOnAssView(
                    param0 as CommunityCircleDetailsFragment,
                    param1 as ArrayList<MutableList<String>>
                )
            }

            7 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                // Case 7 passes a CommunityCircleListResp and case 8 an HwImageView to the same
                // fragment type, so the case number alone decides which method receives the
                // fragment.
                CommunityCircleListFragment.applyCircleListResult(
                    param0 as CommunityCircleListFragment,
                    param1 as CommunityCircleListResp,
                )
            }

            8 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                CommunityCircleListFragment.onAiSearchTargetReady(
                    param0 as CommunityCircleListFragment, param1 as HwImageView)
            }

            9 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                // As in case 6, the cast checks only the List type. The AssemblyItemBean elements
                // are not verified here.
                CommunityStrategyGuideActivity.showBubblePop(
                    param0 as CommunityStrategyGuideActivity,
                    param1 as MutableList<AssemblyItemBean>,
                )
            }

            10 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                CameraInstance.setParametersCallback(
                    param0 as CameraInstance,
                    param1 as CameraParametersCallback,
                )
            }

            11 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                // Takes a plain Context and a String, so any Context subclass passes the first
                // cast.
                InstallResultReceiver.notifyPendingUserAction(
                    param0 as Context,
                    param1 as String,
                )
            }

            12 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                HonorIdErrorHandler.handleError(
                    param0 as HonorIdErrorHandler,
                    param1 as ErrorStatus,
                )
            }

            13 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                AppStartupAppListDialogFragment.postReportExposure(
                    param0 as AppStartupAppListDialogFragment,
                    param1 as RecyclerView,
                )
            }

            14 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                // Only the List type is checked. TrackParameter elements are not verified until
                // the callee reads them.
                AttributionInstanceImpl.attributeTrackBatch(
                    param0 as AttributionInstanceImpl, param1 as List<TrackParameter>)
            }

            15 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                LineExTextView.updateTextLayout(
                    param0 as LineExTextView,
                    param1 as String,
                )
            }

            16 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                AiSearchActivity.resetCopyIcon(
                    param0 as com.hihonor.gamecenter.bu_ai.AiSearchActivity,
                    param1 as HwImageView,
                )
            }
            17 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                // The cast checks only that the object is a List, not that its elements are
                // DecorationProductItemBean.
                MarqueeAdapter.postUpdateIcons(
                    param0 as MarqueeAdapter, param1 as List<DecorationProductItemBean>)
            }

            18 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                // The data bean comes first and the LabelLayout second.
                ImmersiveBannerProvider.bindLabel(
                    param0 as AssemblyInfoBean,
                    param1 as LabelLayout,
                )
            }

            19 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                // Cases 19 and 20 call methods on nested classes and pass the provider first and
                // the BaseViewHolder second.
                RankingHScrollItemProvider.OnViewHolderCreated3.reportExposureLater(
                    param0 as RankingHScrollItemProvider, param1 as BaseViewHolder)
            }

            20 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                ReserveNodeScrollItemProvider.OnViewHolderCreated2.reportPageSelected(
                    param0 as ReserveNodeScrollItemProvider, param1 as BaseViewHolder)
            }

            21 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                // The order is reversed here: the RecyclerView comes first and the provider
                // second.
                XImgVideoHScrollItemProvider.syncPageIndicator(
                    param0 as RecyclerView,
                    param1 as XImgVideoHScrollItemProvider,
                )
            }

            22 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                // Passes the Ref.ObjectRef box itself rather than the bean inside it, so the
                // callee reads whatever the box holds when run() executes. The cast checks only
                // the ObjectRef type.
                ReceiveGiftDialogHelper.reportDirectGiftInstall(param0 as Ref.ObjectRef<GiftInfoBean>,
                    param1 as GiftInfoBean
                )
            }

            23 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                CommunityCommBannerProvider.resetBannerPosition(
                    param0 as CommunityCommBannerProvider,
                    param1 as LinearLayout,
                )
            }

            24 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                NewFullScreenVideoFragment.initCloseButton(
                    param0 as NewFullScreenVideoFragment,
                    param1 as View,
                )
            }

            25 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                // Layout params come first, then the RoundedConstraintLayout, as in cases 1 and 2.
                DetailWelfareProvider.setActivitiesItemWidth(
                    param0 as ViewGroup.MarginLayoutParams,
                    param1 as RoundedConstraintLayout,
                )
            }

            26 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                // Ref.IntRef is a mutable box, so the callee reads the int held at run time, not
                // the one held when the instance was built.
                BubbleDownloadWelfareView.applySharpAngleAndShow(
                    param0 as BubbleDownloadWelfareView, param1 as Ref.IntRef)

            }

            27 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                // The ScheduleBean comes first and the fragment second.
                FlashSaleListFragment.reserveScheduleLocally(param0 as ScheduleBean,
                    param1 as FlashSaleListFragment
                )
            }

            28 -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                // The fragment comes first and the RecyclerView second, the same shape as case 13.
                MyReserveFragment.InitLiveDataObserve4.reportExposure(
                    param0 as MyReserveFragment, param1 as RecyclerView)
            }

            else -> {
                val param0 = homeChildBannerAdapter
                val param1 = marginLayoutParams
                // Reached for any conditionCase outside 0 to 28. An out-of-range number still
                // makes this call, and it fails only if the objects don't fit SearchAttachFragment
                // and SearchAssemblyInfoBean.
                SearchAttachFragment.onLikeSearchesPosted(
                    param0 as SearchAttachFragment, param1 as SearchAssemblyInfoBean)
            }

        }
    }

}
