/*
 * Packages one Int and two objects into a Runnable, so a handler or executor can later make one of
 * sixteen static calls, chosen by selector, with those values. Three constructors accept the same
 * four values in different parameter orders and store them into the same fields. The argument
 * order used in run therefore never depends on which constructor built the task. Each branch casts
 * objectArg and otherArg to the types its call needs and rearranges the three values to fit that
 * call; any selector outside 0 to 14 runs the download install callback.
 */
package unnamed

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.util.ListenerSet
import androidx.profileinstaller.DeviceProfileWriter
import androidx.viewpager2.widget.ViewPager2
import com.hihonor.appmarket.preload.ViewPreloadManager
import com.hihonor.bu_community.forum.activity.PostDetailActivity
import com.hihonor.cloudservice.common.internal.CloudAccount
import com.hihonor.gamecenter.base_net.bean.PostCommentBean
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_ai.AiSearchActivity
import com.hihonor.gamecenter.bu_ai.`AiSearchActivity$mSpeechRecognizerListener$1`
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.RankingHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.TopRankCardItemProvider
import com.hihonor.gamecenter.bu_base.widget.dialog.NotifyDialogHelper
import com.hihonor.gamecenter.com_utils.smartlog.SmartLog
import com.hihonor.gamecenter.com_utils.smartlog.SmartLogGroupEvent
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.marketcore.bean.DlInstResponse
import com.hihonor.marketcore.core.prox.DownloadTaskHelper
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.Ref

/** Runnable that forwards an int and two objects to the call picked by [selector]. */
class DelayedEventTask : Runnable {
    /**
     * Picks the branch in run; every value outside 0 to 14 selects the else branch.
     */
    val selector: Int
    val intArg: Int
    val objectArg: Any?
    val otherArg: Any?

    constructor(intArg: Int, objectArg: Any?, otherArg: Any?, selector: Int) {
        this.selector = selector
        this.intArg = intArg
        this.objectArg = objectArg
        this.otherArg = otherArg
    }

    /**
     * Makes the same assignments as the other constructors; only the position of the Int parameter
     * differs, for call sites that pass the object before the int.
     */
    constructor(objectArg: Any?, intArg: Int, otherArg: Any?, selector: Int) {
        this.selector = selector
        this.objectArg = objectArg
        this.intArg = intArg
        this.otherArg = otherArg
    }

    constructor(objectArg: Any?, otherArg: Any?, intArg: Int, selector: Int) {
        this.selector = selector
        this.objectArg = objectArg
        this.otherArg = otherArg
        this.intArg = intArg
    }

    /**
     * The casts happen here, so a selector paired with values of the wrong types fails only when
     * the task runs, not when it is built.
     */
    override fun run() {
        when (selector) {
            // The casts to CopyOnWriteArraySet and Event check only the container types; element
            // types are not verified.
            0 -> @Suppress("UNCHECKED_CAST") ListenerSet.a(
                objectArg as CopyOnWriteArraySet<Any?>,
                intArg,
                otherArg as ListenerSet.Event<Any?>,
            )
            // The listener moves to second place and the int to last, fitting this dispatcher
            // method's parameters. Selector 3 does the same with the exoplayer2 classes.
            1 -> @Suppress("UNCHECKED_CAST") androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher.b(
                objectArg as androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher,
                otherArg as androidx.media3.exoplayer.drm.DrmSessionEventListener,
                intArg,
            )
            // otherArg is passed uncast, so null or any type reaches the call.
            2 -> DeviceProfileWriter.a(objectArg as DeviceProfileWriter, intArg, otherArg)
            3 -> @Suppress("UNCHECKED_CAST") com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher.f(
                objectArg as com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher,
                otherArg as com.google.android.exoplayer2.drm.DrmSessionEventListener,
                intArg,
            )
            4 -> @Suppress("UNCHECKED_CAST") com.google.android.exoplayer2.util.ListenerSet.a(
                objectArg as java.util.concurrent.CopyOnWriteArraySet<Any?>,
                intArg,
                otherArg as com.google.android.exoplayer2.util.ListenerSet.Event<Any?>,
            )
            5 -> ViewPreloadManager.dispatchPageTypePreload(objectArg as ViewPreloadManager, otherArg as Context, intArg)
            // A null otherArg fails the non-null PostCommentBean cast before the activity method
            // runs.
            6 -> PostDetailActivity.removeFailedComment(objectArg as PostDetailActivity, intArg, otherArg as PostCommentBean)
            7 -> com.hihonor.cloudservice.honorid.api.a.b(
                objectArg as com.hihonor.cloudservice.honorid.api.a,
                otherArg as Array<CloudAccount>,
                intArg,
            )
            // Here the int goes first and the activity last, following this listener method's
            // parameter order.
            8 -> `AiSearchActivity$mSpeechRecognizerListener$1`.handleRecognizerState(
                intArg,
                objectArg as String,
                otherArg as AiSearchActivity,
            )
            // otherArg is cast to a nullable List, so a null list is passed on rather than
            // failing.
            9 -> RankingHScrollItemProvider.updatePagerData(objectArg as ViewPager2, otherArg as List<*>?, intArg)
            // The ObjectRef box is shared with its creator, so the provider and the creator see
            // the same layout reference.
            10 -> @Suppress("UNCHECKED_CAST") TopRankCardItemProvider.updateCardLayout(
                objectArg as Ref.ObjectRef<ConstraintLayout>,
                intArg,
                otherArg as ConstraintLayout,
            )
            // The target is held only through a WeakReference, so a waiting task does not keep it
            // from being garbage collected.
            11 -> NotifyDialogHelper.runShowNotifyDialog(objectArg as WeakReference<*>, otherArg as ReportArgsHelper, intArg)
            12 -> SmartLog.ExtraLog.runAddGroupEvent(objectArg as SmartLogGroupEvent, otherArg as SmartLog.ExtraLog, intArg)
            // The nullable Boolean cast lets a null flag through to showToastNow.
            13 -> XToast.showToastNow(objectArg as String, intArg, otherArg as Boolean?)
            14 -> com.hihonor.iap.sdk.d.a.a(objectArg as com.hihonor.iap.sdk.d.a, intArg, otherArg as String)
            else -> DownloadTaskHelper.notifyInstallCallback(intArg, objectArg as DownloadTaskHelper, otherArg as DlInstResponse)
        }
    }
}
