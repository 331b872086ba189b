/*
 * Defers one of twenty-one calls behind a Runnable: three untyped values and a mode are captured,
 * and run() casts them for the branch that mode selects. Modes 0 to 19 are listed, and any other
 * mode goes to ClsTrackService.a. The targets span exposure reports, web and share callbacks,
 * image picking, download control and tracking. The class keeps no state besides its four fields,
 * and each branch only forwards.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.webkit.ValueCallback
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.appmarket.download.ICancelTaskCallback
import com.hihonor.appmarket.download.ResumeDlConfig
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.gamecenter.bu_mine.gamecareer.providers.MyGameCareerWeekTimeItemProvider
import com.hihonor.gamecenter.bu_search.fragment.SearchRecommendDynamicFragment
import com.hihonor.gamecenter.gamesdk.sdk.proxy.CloudGameActivity
import com.hihonor.gamecenter.gcjointoperationsdk.IOnGCListener
import com.hihonor.gamecenter.service.GCJointProvider
import com.hihonor.hm.content.tag.ContentTagActivity
import com.hihonor.hm.imagepicker.bean.MediaItem
import com.hihonor.hm.imagepicker.compress.Luban
import com.hihonor.hm.imagepicker.util.PictureUtils
import com.hihonor.hm.networkkit.strategies.IPRace
import com.hihonor.iap.framework.data.ApiException
import com.hihonor.intellianalytics.unifiedaccess.IntelligentAccessAuthType
import com.hihonor.intellianalytics.unifiedaccess.IntelligentAccessService
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelliAccessAuthCallback
import com.hihonor.intelligent.asr.impl.SpeechOfflineRecognizerImpl
import com.hihonor.marketcore.bean.DlInstResponse
import com.hihonor.marketcore.core.prox.DownloadInstallProxy
import com.hihonor.marketcore.core.prox.DownloadTaskHelper
import com.hihonor.membercard.ui.webview.BaseWebActivity
import com.hihonor.membercard.ui.webview.McCommonWebActivity
import com.hihonor.phoenix.share.AbsShareScene
import com.hihonor.phoenix.share.ShareLaunchCallback
import com.hihonor.phoenix.share.exception.ShareException
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView
import com.tencent.qcloud.track.service.BeaconTrackService
import com.tencent.qcloud.track.service.ClsTrackService
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred service calls with three captured values, chosen by [mode].
 */
class ServiceCallRunnable(
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    val mode: Int,
) : Runnable {
    /**
     * A wrong class, or null where a non-null type is cast, makes the cast throw here rather than
     * where the object was built.
     */
    override fun run() {
        when (mode) {
            // HwRecyclerView here is the imported uikit.hwrecyclerview class, while mode 1 casts
            // to the uikit.phone one instead, so a view accepted by one mode can fail in the
            // other.
            0 -> MyGameCareerWeekTimeItemProvider.reportRecyclerExposure(
                p1 as MyGameCareerWeekTimeItemProvider,
                p2 as HwRecyclerView,
                p3 as BaseViewHolder
            )
            1 -> SearchRecommendDynamicFragment.reportExposureAfterDelay(
                p1 as SearchRecommendDynamicFragment,
                p2 as com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView,
                p3 as ArrayList<*>
            )
            // The ObjectRef holder is passed whole, so the callee reads its current contents.
            2 -> CloudGameActivity.handleCloudGameEvent(
                p1 as CloudGameActivity,
                p2 as String,
                p3 as Ref.ObjectRef<*>
            )
            // The binder receiver comes first, then a string and the listener, all non-null.
            3 -> GCJointProvider.GCJointBinder.requestUuidDelegate(
                p1 as GCJointProvider.GCJointBinder,
                p2 as String,
                p3 as IOnGCListener
            )
            // The List<String?> casts check only that each value is a List.
            4 -> ContentTagActivity.updateTagLists(
                p1 as ContentTagActivity,
                p2 as List<String?>,
                p3 as List<String?>
            )
            5 -> Luban.compressAll(
                p1 as Luban,
                p2 as String,
                p3 as Context
            )
            // Modes 6 and 7 both end with the SelectCheckListener, but mode 6 starts from an
            // Activity and mode 7 from a string.
            6 -> PictureUtils.resolveLocalPath(
                p1 as Activity,
                p2 as MediaItem,
                p3 as PictureUtils.SelectCheckListener
            )
            7 -> PictureUtils.applyDownloadResult(
                p1 as String,
                p2 as MediaItem,
                p3 as PictureUtils.SelectCheckListener
            )
            // The List<String> type argument is not checked at run time; only the check that p2 is
            // a List is made.
            8 -> IPRace.raceIps(
                p1 as IPRace,
                p2 as List<String>,
                p3 as String
            )
            // All three casts are nullable, so null in any slot is forwarded as is.
            9 -> com.hihonor.iap.sdk.ApiResultCallback.dispatchResult(
                p1 as com.hihonor.iap.sdk.ApiResultCallback?,
                p2 as Bundle?,
                p3 as ApiException?
            )
            10 -> IntelligentAccessService.dispatchAuth(
                p1 as IntelligentAccessService,
                p2 as IntelliAccessAuthCallback,
                p3 as IntelligentAccessAuthType
            )
            // Both counters are nullable and forwarded unchanged.
            11 -> SpeechOfflineRecognizerImpl.runRecognition(
                p1 as SpeechOfflineRecognizerImpl,
                p2 as AtomicInteger?,
                p3 as AtomicInteger?
            )
            // Modes 12 to 14 all start with the DownloadInstallProxy. Mode 12 accepts null for
            // both the string and the cancel callback, and mode 14 only for the string.
            12 -> DownloadInstallProxy.forwardCancelAllDownloads(
                p1 as DownloadInstallProxy,
                p2 as String?,
                p3 as ICancelTaskCallback?
            )
            13 -> DownloadInstallProxy.forwardRecoverDownloadsByTaskList(
                p1 as DownloadInstallProxy,
                p2 as ResumeDlConfig,
                p3 as ArrayList<DownloadEventInfo>
            )
            14 -> DownloadInstallProxy.forwardPauseDownload(
                p1 as DownloadInstallProxy,
                p2 as DownloadEventInfo,
                p3 as String?
            )
            // The response precedes the event info, and both must be non-null.
            15 -> DownloadTaskHelper.notifyDownloadCallback(
                p1 as DownloadTaskHelper,
                p2 as DlInstResponse,
                p3 as DownloadEventInfo
            )
            // Modes 16 and 17 share the shape activity, script string, optional ValueCallback, but
            // they need different activity classes.
            16 -> BaseWebActivity.evaluateJavascriptInWebView(
                p1 as BaseWebActivity,
                p2 as String,
                p3 as ValueCallback<*>?
            )
            17 -> McCommonWebActivity.evaluateJavascriptOnUi(
                p1 as McCommonWebActivity,
                p2 as String,
                p3 as ValueCallback<*>?
            )
            // This needs a non-null callback and exception, and any null fails the cast.
            18 -> AbsShareScene.dispatchFail(
                p1 as AbsShareScene,
                p2 as ShareLaunchCallback,
                p3 as ShareException
            )
            // Mode 19 and the default share one shape: a tracking service, a string, then a map.
            19 -> BeaconTrackService.a(
                p1 as BeaconTrackService,
                p2 as String,
                p3 as MutableMap<*, *>
            )
            else -> ClsTrackService.a(
                p1 as ClsTrackService,
                p2 as String,
                p3 as MutableMap<*, *>
            )
        }
    }
}
