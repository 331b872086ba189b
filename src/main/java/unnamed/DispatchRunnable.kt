/*
 * Wraps a deferred call as a Runnable: three untyped values and an integer mode are captured at
 * construction, and run() casts the values to the types the chosen branch needs and passes them on
 * in a fixed order. Modes 0 to 28 each pick one target, and every other mode falls to the last
 * branch. Modes 10 and 11 clear a pending delayed-call record before they run an intercepted
 * method. The other modes only forward their values.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.LinearLayout
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.SessionConfig
import androidx.camera.video.VideoCapture
import androidx.camera.video.internal.AudioSource
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.recyclerview.widget.RecyclerView
import androidx.room.QueryInterceptorDatabase
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.flyjingfish.android_aop_core.annotations.Delay
import com.flyjingfish.android_aop_core.annotations.OnLifecycle
import com.flyjingfish.android_aop_core.cut.OnLifecycleCut
import com.flyjingfish.android_aop_core.utils.AppExecutors
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.privilin.pluginsdk.PluginInitCallback
import com.privilin.pluginsdk.PluginInitResult
import com.privilin.pluginsdk.PluginManager
import com.hihonor.appmarket.preload.ViewPreloadManager
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout
import com.hihonor.gamecenter.base_ui.view.banner.BaseBannerV2Adapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.NewGameZoneHChildItemProvider
import com.hihonor.gamecenter.bu_base.ext.reportBottomMenuHeight
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseCommonAssemblyFragment
import com.hihonor.gamecenter.bu_base.uitls.PictureInfoAutoTaskHelper
import com.hihonor.gamecenter.bu_base.uitls.VagueUtils
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailWelfareProvider
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred calls with three captured values, chosen by [mode].
 */
class DispatchRunnable(
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    val mode: Int,
) : Runnable {
    /**
     * Casts happen only here, on the running thread. A value of the wrong class throws
     * ClassCastException, and a null cast to a non-null type throws as well. Nullable targets such
     * as DecoderReuseEvaluation? let null through.
     */
    override fun run() {
        // The mode alone picks the branch, so whoever builds this object must supply values in
        // exactly the order that branch casts them. For example, mode 4 needs a dispatcher, then a
        // Format, then an evaluation or null.
        when (mode) {
            0 -> VideoCapture.c(
                p1 as AtomicBoolean,
                p2 as SessionConfig.Builder,
                p3 as CameraCaptureCallback
            )
            1 -> AudioSource.f(
                p1 as AudioSource,
                p2 as Executor,
                p3 as AudioSource.AudioSourceCallback
            )
            // Generic casts check only the raw class at run time, so any SettableFuture passes. p3
            // is forwarded uncast and may be null.
            2 -> Util.a(
                p1 as SettableFuture<Any?>,
                p2 as Runnable,
                p3
            )
            3 -> Util.d(
                p1 as ListenableFuture<Any?>,
                p2 as SettableFuture<Any?>,
                p3 as AsyncFunction<Any?, Any?>
            )
            // Modes 4 and 7 share one shape for the media3 audio and video dispatchers. Modes 13
            // and 16 repeat it with the exoplayer2 classes, which are distinct types and cannot be
            // mixed with these.
            4 -> AudioRendererEventListener.EventDispatcher.h(
                p1 as AudioRendererEventListener.EventDispatcher,
                p2 as Format,
                p3 as DecoderReuseEvaluation?
            )
            // Modes 5, 6, 14 and 15 pass the dispatcher, then a listener, then its single
            // argument.
            5 -> DrmSessionEventListener.EventDispatcher.c(
                p1 as DrmSessionEventListener.EventDispatcher,
                p2 as DrmSessionEventListener,
                p3 as Exception
            )
            6 -> MediaSourceEventListener.EventDispatcher.e(
                p1 as MediaSourceEventListener.EventDispatcher,
                p2 as MediaSourceEventListener,
                p3 as MediaLoadData
            )
            7 -> VideoRendererEventListener.EventDispatcher.b(
                p1 as VideoRendererEventListener.EventDispatcher,
                p2 as Format,
                p3 as DecoderReuseEvaluation?
            )
            // Modes 8 and 9 differ only in the third value: an argument array for 8 and a List for
            // 9.
            8 -> QueryInterceptorDatabase.m(
                p1 as QueryInterceptorDatabase,
                p2 as String,
                p3 as Array<out Any>
            )
            9 -> QueryInterceptorDatabase.p(
                p1 as QueryInterceptorDatabase,
                p2 as String,
                p3 as List<Any>
            )
            10 -> {
                val delay = p1 as Delay
                val handler = p2 as Handler
                val proceedJoinPoint = p3 as ProceedJoinPoint
                // An empty id has no map entry to drop.
                if (delay.id.isNotEmpty()) {
                    // The entry is removed before proceeding, so while the intercepted method
                    // runs, the map no longer lists this id.
                    AppExecutors.scheduledHandlerMap().remove(delay.id)
                }
                // A null token makes the Handler drop every pending callback and message it holds,
                // not only this one.
                handler.removeCallbacksAndMessages(null)
                // The intercepted method runs last, and an exception from it propagates out of
                // run().
                proceedJoinPoint.proceed()
            }
            // This follows the same flow as mode 10 for a call scheduled on a
            // ScheduledExecutorService, with its record kept in scheduledExecutorMap.
            11 -> {
                val delay2 = p1 as Delay
                val proceedJoinPoint2 = p2 as ProceedJoinPoint
                val scheduledExecutorService = p3 as ScheduledExecutorService
                if (delay2.id.isNotEmpty()) {
                    AppExecutors.scheduledExecutorMap().remove(delay2.id)
                }
                proceedJoinPoint2.proceed()
                // shutdown() runs after proceed(). The executor then refuses new tasks but does
                // not cut short work already submitted.
                scheduledExecutorService.shutdown()
            }
            12 -> OnLifecycleCut.proceedOnLifecycleEvent(
                p1 as OnLifecycleCut,
                p2 as ProceedJoinPoint,
                p3 as OnLifecycle
            )
            13 -> com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.e(
                p1 as com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher,
                p2 as com.google.android.exoplayer2.Format,
                p3 as com.google.android.exoplayer2.decoder.DecoderReuseEvaluation?
            )
            14 -> com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher.e(
                p1 as com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher,
                p2 as com.google.android.exoplayer2.drm.DrmSessionEventListener,
                p3 as Exception
            )
            15 -> com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher.d(
                p1 as com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher,
                p2 as com.google.android.exoplayer2.source.MediaSourceEventListener,
                p3 as com.google.android.exoplayer2.source.MediaLoadData
            )
            16 -> com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher.i(
                p1 as com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher,
                p2 as com.google.android.exoplayer2.Format,
                p3 as com.google.android.exoplayer2.decoder.DecoderReuseEvaluation?
            )
            // Modes 17 to 19 take the PluginManager first. Mode 17 accepts a null string array,
            // and mode 19 accepts a null callback.
            17 -> PluginManager.runCallbackInitResultInternal(
                p1 as PluginManager,
                p2 as PluginInitResult,
                p3 as Array<out String>?
            )
            18 -> PluginManager.runCallbackPluginVerifyStart(
                p1 as PluginManager,
                p2 as String,
                p3 as Map<String, String>
            )
            19 -> PluginManager.runCallbackInitResult(
                p1 as PluginManager,
                p2 as PluginInitCallback?,
                p3 as PluginInitResult
            )
            20 -> ViewPreloadManager.dispatchViewInfoPreload(
                p1 as ViewPreloadManager,
                p2 as Context,
                p3 as List<*>
            )
            // Star-projected casts such as List<*> check only that the value is a List.
            21 -> BaseBannerV2Adapter.reportVisibleItems(
                p1 as BaseBannerV2Adapter<*>,
                p2 as RecyclerView,
                p3 as List<*>
            )
            // The bean comes first and the provider last, unlike the receiver-first order most
            // modes use.
            22 -> NewGameZoneHChildItemProvider.restoreScrollPosition(
                p1 as AssemblyInfoBean,
                p2 as RecyclerView,
                p3 as NewGameZoneHChildItemProvider
            )
            // This is a plain top-level call with the Activity first, and the Function1 cast does
            // not check its Int and Unit type arguments.
            23 -> reportBottomMenuHeight(
                p1 as Activity,
                p2 as ViewGroup,
                p3 as Function1<Int, Unit>
            )
            24 -> BaseCommonAssemblyFragment.reportConfigExposure(
                p1 as BaseCommonAssemblyFragment<*, *, *>,
                p2 as HwRecyclerView,
                p3 as BaseAssembliesProviderMultiAdapter<*>
            )
            // Ref.ObjectRef<*> is a shared mutable holder, so a value stored into it after
            // construction is still seen by the callee.
            25 -> PictureInfoAutoTaskHelper.runAutoTask(
                p1 as Ref.ObjectRef<*>,
                p2 as PictureInfoAutoTaskHelper,
                p3 as BaseViewHolder
            )
            26 -> VagueUtils.setRollTopDistance(
                p1 as View,
                p2 as ViewParent?,
                p3 as HnBlurBasePattern
            )
            // Null passes both list casts, but a List that is not an ArrayList fails.
            27 -> NewAppDetailActivity.onNewLabelExposure(
                p1 as NewAppDetailActivity,
                p2 as ArrayList<*>?,
                p3 as ArrayList<*>?
            )
            // Mode 28 and the default both go to DetailWelfareProvider and accept a null
            // RoundedConstraintLayout. The default also takes every unlisted mode.
            28 -> DetailWelfareProvider.setWelfareContainerItemWidth(
                p1 as ViewGroup.MarginLayoutParams,
                p2 as LinearLayout,
                p3 as RoundedConstraintLayout?
            )
            else -> DetailWelfareProvider.applyActivitiesItemMargin(
                p1 as BaseViewHolder,
                p2 as ViewGroup.MarginLayoutParams,
                p3 as RoundedConstraintLayout?
            )
        }
    }
}
