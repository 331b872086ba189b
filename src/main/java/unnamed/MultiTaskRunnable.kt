/*
 * Packs two captured objects and an integer selector into one Runnable, so posted tasks from
 * search, home, login, network and download code can share a class. run casts the source and
 * target slots to the parameter types of the static method chosen by aopTip and then calls it. In
 * most branches the source fills the first parameter and the target the second. Branch 13 reverses
 * that order, and the secondary constructor fills the slots to match. The file also defines
 * uncheckedCast, which branches here and in the other dispatch classes use where the expected
 * parameter type can only be inferred.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.appmarket.download.ResumeDlConfig
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_net.response.SplashOperationBean
import com.hihonor.gamecenter.bu_base.bean.GestureBean
import com.hihonor.gamecenter.bu_search.adapter.SearchResultChildBannerAdapter
import com.hihonor.gamecenter.bu_search.provider.SearchFocusGalleryItemProvider
import com.hihonor.gamecenter.bu_search.provider.SearchWelfareShowItemProvider
import com.hihonor.gamecenter.bu_welfare.center.itemprovider.HotWelfareItemProvider
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.gamesdk.common.framework.dispatcher.Dispatcher2
import com.hihonor.gamecenter.gamesdk.sdk.proxy.handler.BlockingHandler
import com.hihonor.gamecenter.gamesdk.sdk.proxy.widgets.GameLoadingView
import com.hihonor.gamecenter.module.newmain.HomePageComSubFragment
import com.hihonor.gamecenter.module.newmain.MainNavFragment
import com.hihonor.gamecenter.module.newmain.SubTabsFragment
import com.hihonor.gamecenter.module.newmain.XMainActivity
import com.hihonor.gamecenter.module.newmain.XMainActivityInitView3
import com.hihonor.gamecenter.widgets.SplashOperationView
import com.hihonor.hm.h5.container.js.method.DeviceMethods
import com.hihonor.hm.h5.container.utils.NetworkUtils
import com.hihonor.hm.httpdns.DnsManager
import com.hihonor.hm.login.utils.LoginUtils
import com.hihonor.hm.networkkit.connect.PreConnectManager
import com.hihonor.hm.videorecord.CameraActivity
import com.hihonor.hm.videorecord.CameraActivityCameraListener
import com.hihonor.intellianalytics.unifiedaccess.auth.AbstractAuthService
import com.hihonor.marketcore.core.prox.DownloadInstallProxy
import com.hihonor.marketcore.core.prox.DownloadTaskHelper
import com.hihonor.honorid.core.session.AccountSessionHelper

import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref

import okhttp3.OkHttpClient
import okhttp3.Request

/** Unchecked cast whose target type is taken from the parameter the value is passed to. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any?.uncheckedCast(): T = this as T

/** Runnable that forwards its two stored arguments to the action selected by [aopTip]. */
class MultiTaskRunnable(
    val aopTip: Int,
    val aopSource: Any?,
    val aopTarget: Any?
) : Runnable {

    /**
     * Builds the tip-13 task. The activity goes into aopTarget and the Ref into aopSource,
     * matching branch 13's reversed order, so run calls applyRootLayoutParams with the activity
     * and the Ref object itself.
     */
    constructor(activity: XMainActivity, ref: Ref.ObjectRef<*>) : this(13, ref, activity)

    /**
     * The stored slots are read again on each run, so running the same instance twice repeats the
     * call with the same objects.
     */
    override fun run() {
        // Selectors 25 and 26 have no case. Like any value below 0 or above 28, they reach the
        // final branch and need a DownloadEventInfo source and a ResumeDlConfig target.
        when (aopTip) {
            0 -> SearchFocusGalleryItemProvider.centerBannerAndResetPoint(
                aopSource.uncheckedCast(),
                aopTarget as LinearLayout
            )
            1 -> SearchWelfareShowItemProvider.resetBannerToFirstPage(
                aopSource as SearchResultChildBannerAdapter,
                aopTarget as LinearLayout
            )
            2 -> HotWelfareItemProvider.reportVisibleChildRv(
                aopSource as RecyclerView,
                aopTarget as HotWelfareItemProvider
            )
            // Branch 3 hands the stored Runnable to the executor helper instead of running it
            // directly, so this task wraps another task.
            3 -> AppExecutors.MainThreadExecutor.runSafely(
                aopSource as AppExecutors.MainThreadExecutor,
                aopTarget as Runnable
            )
            4 -> Dispatcher2.dispatchRequest(
                aopSource as Dispatcher2,
                aopTarget.uncheckedCast()
            )
            5 -> BlockingHandler.handleRequest(
                aopSource as BlockingHandler,
                aopTarget.uncheckedCast()
            )
            6 -> GameLoadingView.applyAppIconDrawable(
                aopSource as Drawable,
                aopTarget as GameLoadingView
            )
            // Branches 7 and 8 both involve HomePageComSubFragment but in opposite slots. The
            // fragment is the target in 7 and the source in 8.
            7 -> HomePageComSubFragment.onPageDataLoaded(
                aopSource as PageAssemblyListResp,
                aopTarget as HomePageComSubFragment
            )
            8 -> HomePageComSubFragment.onGestureUpdated(
                aopSource as HomePageComSubFragment,
                aopTarget as GestureBean
            )
            9 -> MainNavFragment.switchFragmentByIndex(
                aopSource.uncheckedCast(),
                aopTarget as MainNavFragment
            )
            10 -> MainNavFragment.onRotationLayoutClick(
                aopSource as MainNavFragment,
                aopTarget as View
            )
            11 -> SubTabsFragment.scrollToSelectedPage(
                aopSource as SubTabsFragment,
                aopTarget.uncheckedCast()
            )
            12 -> XMainActivity.showAiSearchBubbleOnView(
                aopSource as XMainActivity,
                aopTarget as AppCompatImageView
            )
            // This is the only branch that reads aopTarget first. Swapping the slots when
            // constructing by hand makes the XMainActivity cast fail.
            13 -> XMainActivity.applyRootLayoutParams(
                aopTarget as XMainActivity,
                aopSource.uncheckedCast()
            )
            // The nullable cast lets this branch accept a null target and pass null on as the
            // drawable. In the branches that use non-null as-casts, a null slot fails the cast.
            14 -> XMainActivityInitView3.applyNavIconDrawable(
                aopSource as AppCompatImageView,
                aopTarget as Drawable?
            )
            15 -> SplashOperationView.cropVideoOnPrepared(
                aopSource as SplashOperationView,
                aopTarget as MediaPlayer
            )
            16 -> SplashOperationView.applyReloadedData(
                aopSource as SplashOperationView,
                aopTarget as SplashOperationBean
            )
            17 -> DeviceMethods.applyWindowAttributes(
                aopSource as Window,
                aopTarget as WindowManager.LayoutParams
            )
            18 -> NetworkUtils.NetworkChangedReceiver.notifyNetworkChanged(
                aopSource as NetworkUtils.NetworkChangedReceiver,
                aopTarget as Context
            )
            // Array casts are checked at runtime, so the target must really be a String array, not
            // a list or an Object array.
            19 -> DnsManager.preloadTask(
                aopSource as DnsManager,
                aopTarget as Array<String>
            )
            20 -> LoginUtils.checkHonorLoginState(
                aopSource as Array<Boolean?>,
                aopTarget as CountDownLatch
            )
            21 -> PreConnectManager.runPreConnect(
                aopSource as OkHttpClient,
                aopTarget as Request
            )
            // The target is unboxed to Int, so it must be a boxed Integer; null or another number
            // type fails here.
            22 -> CameraActivityCameraListener.onCameraEvent(
                aopSource as CameraActivity,
                aopTarget as Int
            )
            23 -> AccountSessionHelper.bindAccountSessions(
                aopSource as Context,
                aopTarget.uncheckedCast()
            )
            24 -> AbstractAuthService.processAuthResult(
                aopSource as AbstractAuthService,
                aopTarget as String
            )
            27 -> DownloadInstallProxy.forwardRecoverDownloads(
                aopSource as DownloadInstallProxy,
                aopTarget as ResumeDlConfig
            )
            28 -> DownloadTaskHelper.cancelResumedTask(
                aopSource as DownloadTaskHelper,
                aopTarget as DownloadEventInfo
            )
            else -> DownloadTaskHelper.enqueueTask(
                aopSource as DownloadEventInfo,
                aopTarget as ResumeDlConfig
            )
        }
    }
}
