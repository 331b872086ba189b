/*
 * Packs one captured object and an integer selector into a single Runnable, so many posted
 * callbacks across camera, media, UI and download code can share one class. run casts the stored
 * target to the type the selected branch needs and calls one method with it, mostly static helpers
 * that take the target as their argument. Because the selector fixes the target's expected type, a
 * mismatched pair fails with a cast error only when the runnable executes. Branch 5 is the only
 * case with its own logic: it proceeds a join point unless the lifecycle behind it is finished.
 */
package unnamed

import android.widget.Toast

import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.core.impl.DeferrableSurfaces
import androidx.constraintlayout.helper.widget.Carousel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.room.InvalidationTracker

import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.hihonor.android.support.adapter.base.module.BaseLoadMoreModule
import com.hihonor.android.support.utils.ToastUtils
import com.hihonor.android.support.utils.ToolKit
import com.hihonor.bu_community.adapter.home.CommunityHomeAdapter
import com.hihonor.bu_community.adapter.postdetail.PostDetailBannerItemProvider
import com.hihonor.bu_community.adapter.postlist.BasePostListAdapter
import com.hihonor.bu_community.forum.assmore.CommunityAssemblyMoreListActivity
import com.hihonor.bu_community.forum.fragment.CircleCategoryTabFragment
import com.hihonor.bu_community.forum.fragment.CommunityCircleForumListFragment
import com.hihonor.bu_community.forum.fragment.CommunityCircleGuideFragment
import com.hihonor.bu_community.forum.fragment.CommunityCircleListFragment
import com.hihonor.bu_community.forum.fragment.CommunityCircleListFragmentOnPageChangeCallback1
import com.hihonor.bu_community.forum.fragment.CommunityCircleStateFragment
import com.hihonor.bu_community.forum.fragment.SearchPostFragment
import com.hihonor.bu_community.forum.report.CommunityReportActivity
import com.hihonor.bu_community.forum.strategy.CommunityStrategyGuideActivity
import com.hihonor.cloudservice.distribute.pm.manager.PackageProcessListManager
import com.hihonor.gamecenter.appstartup.AppStartUpDialogQueueProxy
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.layout.SuperSwipeRefreshLayout
import com.hihonor.gamecenter.base_ui.player.IPlayTarget
import com.hihonor.gamecenter.base_ui.player.PagePlayDetector
import com.hihonor.gamecenter.attributionsdk.internal.AttributionCallbackHolder

/** Runnable that passes its stored target to the action selected by [AopTips]. */
class MultiCallbackRunnable(
    val AopTarget: Any?,
    val AopTips: Int
) : Runnable {

    override fun run() {
        // Selectors run from 0 to 28 with no case for 7, so 7 and any value outside 0 to 28 fall
        // through to the else branch and must carry an IPlayTarget.
        when (AopTips) {
            // Branch 0, like branch 8, calls a method on the cast target itself instead of passing
            // it to a static helper.
            0 -> (AopTarget as CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable()
            // uncheckedCast takes its type from the helper's parameter, so no type arguments of
            // that parameter are checked when this runs.
            1 -> DeferrableSurfaces.a(AopTarget.uncheckedCast())
            2 -> Carousel.a(AopTarget as Carousel)
            3 -> DefaultAnalyticsCollector.k(AopTarget as DefaultAnalyticsCollector)
            4 -> InvalidationTracker.a(AopTarget as InvalidationTracker)
            5 -> {
                val point = AopTarget as ProceedJoinPoint
                // Example: a fragment in STARTED or CREATED proceeds, and a null target also
                // proceeds because null is not a LifecycleOwner.
                val target = point.target
                // Proceeds unless the target is a lifecycle owner that has already been destroyed.
                if (target !is LifecycleOwner || target.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    // The value returned by proceed is discarded, since a Runnable has no result
                    // to hand back.
                    point.proceed()
                }
            }
            6 -> CarouselLayoutManager.a(AopTarget as CarouselLayoutManager)
            8 -> (AopTarget as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            9 -> BaseLoadMoreModule.runDeferredLoadMoreCheck(AopTarget as BaseLoadMoreModule)
            10 -> ToastUtils.showToast(AopTarget as Toast)
            11 -> ToolKit.runDeferredTask(AopTarget as ToolKit)
            12 -> CommunityHomeAdapter.onPostedRefresh(AopTarget as CommunityHomeAdapter)
            13 -> PostDetailBannerItemProvider.onPostedBannerUpdate(AopTarget as PostDetailBannerItemProvider)
            14 -> BasePostListAdapter.onPostedListUpdate(AopTarget as BasePostListAdapter)
            15 -> CommunityAssemblyMoreListActivity.onPostedPageUpdate(AopTarget as CommunityAssemblyMoreListActivity)
            16 -> CircleCategoryTabFragment.onPostedTabUpdate(AopTarget as CircleCategoryTabFragment)
            17 -> CommunityCircleForumListFragment.reportVisibleExposure(
                AopTarget as CommunityCircleForumListFragment
            )
            18 -> CommunityCircleGuideFragment.onPostedGuideUpdate(AopTarget as CommunityCircleGuideFragment)
            // Selector 19 casts the target to CommunityCircleListFragment, not to the callback
            // class whose helper it calls, so callers must pass the fragment itself.
            19 -> CommunityCircleListFragmentOnPageChangeCallback1.refreshTopTabs(
                AopTarget as CommunityCircleListFragment
            )
            20 -> CommunityCircleStateFragment.onPostedStateUpdate(AopTarget as CommunityCircleStateFragment)
            21 -> SearchPostFragment.onPostedSearchUpdate(AopTarget as SearchPostFragment)
            22 -> CommunityReportActivity.onPostedReportUpdate(AopTarget as CommunityReportActivity)
            23 -> CommunityStrategyGuideActivity.onPostedGuideShow(AopTarget as CommunityStrategyGuideActivity)
            24 -> PackageProcessListManager.processPendingPackages(AopTarget as PackageProcessListManager)
            25 -> AppStartUpDialogQueueProxy.processDialogQueue(AopTarget as AppStartUpDialogQueueProxy)
            26 -> AttributionCallbackHolder.notifyCallback(AopTarget as AttributionCallbackHolder)
            27 -> DialogCustomFragment.onPostedDialogUpdate(AopTarget as DialogCustomFragment)
            28 -> SuperSwipeRefreshLayout.onPostedRefreshUpdate(AopTarget as SuperSwipeRefreshLayout)
            else -> PagePlayDetector.handlePlayTarget(AopTarget as IPlayTarget)
        }
    }
}
