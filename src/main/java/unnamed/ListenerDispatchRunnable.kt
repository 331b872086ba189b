/*
 * Holds four untyped values and a mode, and on run() casts them to the types of one of thirteen
 * targets and forwards them in order. Modes 0 to 11 are listed explicitly, and any other value,
 * negative ones included, goes to dispatchAccess. Modes 0 and 1 take the same four-value shape for
 * the media3 and exoplayer2 media source dispatchers. The rest forward plugin, UI, image,
 * analytics and access calls.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privilin.pluginsdk.PluginInitCallback
import com.privilin.pluginsdk.PluginManager
import com.privilin.pluginsdk.listeners.PluginLoadCallback
import com.privilin.pluginsdk.utils.Utils
import com.hihonor.bu_community.forum.fragment.UserPostFragment
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_ui.view.GcListPopupWindow
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.RankingHScrollItemProvider
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_search.`SearchReportHelper$initRelatedSearchReportExposure$1`
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.image.`GlideHelper$loadGif$type$1`
import com.hihonor.hianalytics.hnha.Hnha_TextUtils
import com.hihonor.hianalytics.threads.ThreadTask
import com.hihonor.hm.h5.container.preload.PreloadListener
import com.hihonor.hm.h5.container.preload.PreloadManager
import com.hihonor.hm.h5.container.preload.`PreloadManager$loadUrl$webViewClient$1`
import com.hihonor.intellianalytics.unifiedaccess.IntelligentAccessAuthType
import com.hihonor.intellianalytics.unifiedaccess.IntelligentAccessService
import com.hihonor.intellianalytics.unifiedaccess.access.IntelliAccessCallback
import com.hihonor.intellianalytics.unifiedaccess.access.IntelligentAccessContext
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelliAccessAuthCallback
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred listener calls with four captured values, chosen by [mode].
 */
class ListenerDispatchRunnable(
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    val p4: Any?,
    val mode: Int,
) : Runnable {
    /**
     * Nothing is checked until here. A value of the wrong class, or null where a non-null type is
     * cast, makes the branch throw on the running thread.
     */
    override fun run() {
        // Each mode fixes both the target and the meaning of every slot. For example, mode 2 reads
        // p2 as an optional Context and p3 as the File.
        when (mode) {
            0 -> MediaSourceEventListener.EventDispatcher.b(
                p1 as MediaSourceEventListener.EventDispatcher,
                p2 as MediaSourceEventListener,
                p3 as MediaSource.MediaPeriodId,
                p4 as MediaLoadData
            )
            // The exoplayer2 types come from different packages than mode 0, so objects built for
            // one mode fail the casts of the other.
            1 -> com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher.a(
                p1 as com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher,
                p2 as com.google.android.exoplayer2.source.MediaSourceEventListener,
                p3 as com.google.android.exoplayer2.source.MediaSource.MediaPeriodId,
                p4 as com.google.android.exoplayer2.source.MediaLoadData
            )
            2 -> PluginManager.runInstall(
                p1 as PluginManager,
                p2 as Context?,
                p3 as File,
                p4 as PluginInitCallback
            )
            // Only the last string may be null, and the first two must be non-null.
            3 -> Utils.notifyLoadCallback(
                p1 as PluginLoadCallback,
                p2 as String,
                p3 as String,
                p4 as String?
            )
            // The popup comes first and the fragment second, the reverse of the receiver-first
            // order most modes use.
            4 -> UserPostFragment.dismissAndPostMenu(
                p1 as GcListPopupWindow,
                p2 as UserPostFragment,
                p3 as View?,
                p4 as PostBean
            )
            // The view holder and image view may be null, but the string and provider must not.
            5 -> RankingHScrollItemProvider.loadBigHeadPicture(
                p1 as BaseViewHolder?,
                p2 as String,
                p3 as RankingHScrollItemProvider,
                p4 as HwImageView?
            )
            // p1 is forwarded without any cast, so it may be null or any type, and mode 8 does the
            // same.
            6 -> PaletteForHeaderImageHelper.retryLoadImage(
                p1,
                p2 as String,
                p3 as RequestOptions,
                p4 as HwImageView
            )
            7 -> `SearchReportHelper$initRelatedSearchReportExposure$1`.reportRelatedSearchLambda(
                p1 as RecyclerView,
                p2 as SearchAssemblyInfoBean,
                p3 as String,
                p4 as ReportPageParamBean
            )
            8 -> `GlideHelper$loadGif$type$1`.retryLoad(
                p1,
                p2 as String,
                p3 as RequestOptions,
                p4 as ImageView
            )
            // Both strings are non-null casts that follow the receiver and the ThreadTask.
            9 -> Hnha_TextUtils.runTask(
                p1 as Hnha_TextUtils,
                p2 as ThreadTask,
                p3 as String,
                p4 as String
            )
            // Ref.ObjectRef<*> passes the callee a holder rather than a value, so the callee reads
            // whatever was stored last.
            10 -> `PreloadManager$loadUrl$webViewClient$1`.onTimeout(
                p1 as `PreloadManager$loadUrl$webViewClient$1`,
                p2 as Ref.ObjectRef<*>,
                p3 as PreloadManager,
                p4 as PreloadListener
            )
            // Mode 11 and the default both start with the IntelligentAccessService. Here the
            // message may be null, while the default requires a non-null string.
            11 -> IntelligentAccessService.dispatchAuthWithMessage(
                p1 as IntelligentAccessService,
                p2 as IntelliAccessAuthCallback,
                p3 as IntelligentAccessAuthType,
                p4 as String?
            )
            else -> IntelligentAccessService.dispatchAccess(
                p1 as IntelligentAccessService,
                p2 as IntelliAccessCallback,
                p3 as IntelligentAccessContext,
                p4 as String
            )
        }
    }
}
