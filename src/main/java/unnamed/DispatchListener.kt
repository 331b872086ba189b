/*
 * Serves many unrelated callback interfaces with one object type. Each overridden method casts the
 * two stored references to the types its handler needs and forwards them, with the callback's own
 * arguments, to a static function. Only onClick, onItemClick, onItemChildClick, create, apply and
 * the one-argument invoke read kind, and each numbers its kinds independently, so one value means
 * different handlers in different callbacks. The remaining overrides ignore kind and always expect
 * one fixed pair of types. An instance therefore works only for the interface and kind it was
 * built for; any other callback fails at a cast.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.ContentValues
import android.view.View
import android.widget.ImageView

import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.CameraX
import androidx.camera.core.impl.Config
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.FlagSet
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.palette.graphics.Palette

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.util.ExoFlags
import com.google.exoplayer.ui.StyledPlayerControlView
import com.hihonor.base_logger.impl.LoggerImpl
import com.hihonor.bu_community.forum.activity.BaseCommonSendPostActivity
import com.hihonor.bu_community.forum.fragment.UserPostFragment
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.response.GameSelfUpdateResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseParentItemProvider
import com.hihonor.gamecenter.bu_base.budownloadinstall.BuDownloadManager
import com.hihonor.gamecenter.bu_base.community.itemprovider.CommunityBaseItemProvider
import com.hihonor.gamecenter.bu_base.reserve.ReserveHelper
import com.hihonor.gamecenter.bu_base.videoplayer.NewFullScreenVideoFragment
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppDetailHorizontalScroll1Adapter
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailAboutApplicationProvider
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailAppRecommendProvider
import com.hihonor.gamecenter.bu_mine.gamecareer.providers.MyGameCareerTitleItemProvider
import com.hihonor.gamecenter.bu_mine.refund.adapter.GameInfoAdapter
import com.hihonor.gamecenter.bu_mine.refund.adapter.RefundRelationShipAdapter
import com.hihonor.gamecenter.bu_mine.refund.adapter.RefundRoleAdapter
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillGuardianInfoFragment
import com.hihonor.gamecenter.bu_mine.setting.selfupdate.IPopWindowAccept
import com.hihonor.gamecenter.bu_mine.setting.selfupdate.SelfUpdateHelper
import com.hihonor.gamecenter.bu_mine.vip.adapter.itemprovider.VipExclusiveCouponProvider
import com.hihonor.gamecenter.bu_mine.vip.util.VipDataBean
import com.hihonor.gamecenter.bu_search.provider.SearchZoneEntranceProvider
import com.hihonor.gamecenter.bu_search.provider.`SearchZoneEntranceProvider$convert$2$1`
import com.hihonor.gamecenter.bu_welfare.card.data.WelfareEnjoyCardBean
import com.hihonor.gamecenter.bu_welfare.card.itemprovider.WelfareEnjoyCardHeadProvider
import com.hihonor.gamecenter.bu_welfare.card.itemprovider.WelfareEnjoyCardPrivilegeGiftItemProvider
import com.hihonor.gamecenter.bu_welfare.center.itemprovider.VipInfoItemProvider
import com.hihonor.gamecenter.module.newmain.MainNavFragment
import com.hihonor.gamecenter.module.newmain.helper.RankFilterSwitchHelper
import com.hihonor.hianalytics.hnha.l0
import com.hihonor.hianalytics.process.HiAnalyticsManager
import com.hihonor.hianalytics.threads.Function1
import com.hihonor.hm.imagepicker.adapter.ImagePageAdapter
import com.hihonor.hm.imagepicker.loader.ImageLoadErrorListener
import com.hihonor.hm.logger.upload.LogUploader
import com.hihonor.hm.logger.upload.ocean.OceanConfig
import com.hihonor.intelligent.kit.ability.nlg.interfaces.listener.EventListener
import com.hihonor.intelligent.kit.utils.DeviceNlgUtils
import com.hihonor.uikit.hnbubble.widget.HnBubblePop
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.voicekit.nlg.iface.NlgServiceConnectCallback
import com.zhy.view.flowlayout.TagFlowLayout
import com.zhy.view.flowlayout.TagView

import kotlin.jvm.internal.Ref

/**
 * Shared callback object: [kind] selects which handler receives [target] and [argument].
 */
class DispatchListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : DialogBtnClick,
    OnItemClickListener,
    OnItemChildClickListener,
    Config.OptionMatcher,
    CallbackToFutureAdapter.Resolver<Any?>,
    ListenerSet.Event<Any?>,
    ListenerSet.IterationFinishedEvent<Any?>,
    DefaultTrackSelector.TrackInfo.Factory<DefaultTrackSelector.TrackInfo>,
    com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent<Any?>,
    LogUploader.Factory,
    StyledPlayerControlView.OnIsMutedStateChangedListener,
    TagFlowLayout.OnTagClickListener,
    HnBubblePop.OnBubbleDismissListener,
    Palette.PaletteAsyncListener,
    OnApplyWindowInsetsListener,
    Function1,
    ImageLoadErrorListener,
    NlgServiceConnectCallback {

    /**
     * Builds the kind 3 item-click listener, storing the holder in target and the provider in
     * argument, which is the swapped order that onItemClick branch 3 reads back. Example:
     * (provider, holder) yields kind=3, target=holder, argument=provider.
     */
    constructor(
        target: DetailAppRecommendProvider,
        argument: BaseViewHolder,
    ) : this(3, argument, target)

    /**
     * The suppression covers the casts to function types in branch 0 and the last branch. At
     * runtime only the function's arity is checked there, not its parameter types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: DialogCustomFragment) {
        // Kinds 0 to 7 each name one handler. Any other value, negative or above 7, falls to
        // RankFilterSwitchHelper, so an unexpected kind shows up as a cast failure there rather
        // than being ignored.
        when (kind) {
            0 -> BaseCommonSendPostActivity.onSendPostDialogClick(
                target as (Any?) -> Unit, argument as BaseCommonSendPostActivity, dialog,
            )
            1 -> UserPostFragment.onUserPostDialogClick(target as UserPostFragment, argument as String, dialog)
            2 -> ReserveHelper.reserveOrCancelFromDialog(target as AppInfoBean, argument as Activity, dialog)
            3 -> NewAppDetailActivity.onIconFollowClick2(target as NewAppDetailActivity, argument as View, dialog)
            // The holder argument must be the adapter's own AppDetailVideoHolder type; a plain
            // BaseViewHolder fails the cast.
            4 -> AppDetailHorizontalScroll1Adapter.onVideoPromptConfirmed(
                target as AppDetailHorizontalScroll1Adapter,
                argument as AppDetailHorizontalScroll1Adapter.AppDetailVideoHolder, dialog,
            )
            5 -> GameInfoAdapter.onGameNamesDialogConfirm(
                target as RefundRoleAdapter,
                argument as GameInfoAdapter.ChooseGameDialogBtnClick, dialog,
            )
            6 -> FillGuardianInfoFragment.onRelationShipDialogConfirm(
                target as RefundRelationShipAdapter,
                argument as FillGuardianInfoFragment, dialog,
            )
            7 -> SelfUpdateHelper.handleUpdateClick(target as IPopWindowAccept, argument as GameSelfUpdateResp, dialog)
            else -> RankFilterSwitchHelper.onFilterSwitchDialogClick(
                target as (Any?, Any?) -> Unit, argument as PageAssemblyListResp, dialog,
            )
        }
    }

    /**
     * Item-click kinds are numbered separately from dialog kinds. Kind 1 here is the download
     * manager and 3 the recommend provider, and any value above 3 or below 0 goes to the welfare
     * gift list.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> BaseParentItemProvider.dispatchChildClick(
                target as BaseViewHolder, argument as BaseAssembliesProviderMultiAdapter, adapter, view, position,
            )
            1 -> BuDownloadManager.handleItemClick(target as BuDownloadManager, argument as String, adapter, view, position)
            2 -> NewAppDetailActivity.onQueryWordClick(target as NewAppDetailActivity, argument as ArrayList<*>, adapter, view, position)
            // Only this branch reads the fields in swapped roles, argument as the provider and
            // target as the holder, which matches the secondary constructor.
            3 -> DetailAppRecommendProvider.onItemClick(argument as DetailAppRecommendProvider, target as BaseViewHolder, adapter, view, position)
            else -> WelfareEnjoyCardPrivilegeGiftItemProvider.onGiftItemClick(target as WelfareEnjoyCardBean, argument as List<*>, adapter, view, position)
        }
    }

    /**
     * Child-click kinds restart at 0 with their own mapping. BuDownloadManager is kind 1 for item
     * clicks but kind 0 here, so the two roles need separate instances. Branch 2 expects the
     * provider in target, so build it with the primary constructor rather than the swapped one.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> BuDownloadManager.handleItemChildClick(target as BuDownloadManager, argument as String, adapter, view, position)
            1 -> CommunityBaseItemProvider.dispatchChildClick(target as CommunityBaseItemProvider, argument as HwRecyclerView, adapter, view, position)
            2 -> DetailAppRecommendProvider.onItemChildClick(target as DetailAppRecommendProvider, argument as BaseViewHolder, adapter, view, position)
            3 -> VipExclusiveCouponProvider.onCouponItemChildClick(target as VipDataBean, argument as BaseViewHolder, adapter, view, position)
            4 -> WelfareEnjoyCardHeadProvider.handleChildClick(target as BaseViewHolder, argument as WelfareEnjoyCardBean, adapter, view, position)
            else -> VipInfoItemProvider.onCouponItemChildClick(target as VipInfoItemProvider, argument as BaseViewHolder, adapter, view, position)
        }
    }

    /**
     * Ignores kind. On every call, target must be the Application and argument the OceanConfig
     * handed to LoggerImpl.
     */
    override fun newUploader(): LogUploader {
        return LoggerImpl.createUploader(target as Application, argument as OceanConfig)
    }

    /**
     * Ignores kind. The muted flag is passed through unchanged, with target as a View and argument
     * as the NewFullScreenVideoFragment.
     */
    override fun onMutedStateChanged(isMuted: Boolean) {
        NewFullScreenVideoFragment.onMuteStateChanged(target as View, argument as NewFullScreenVideoFragment, isMuted)
    }

    /**
     * Ignores kind and returns the Boolean computed by CaptureRequestOptions.Builder.a for this
     * option, given the stored builder and Config.
     */
    override fun onOptionMatched(option: Config.Option<*>): Boolean {
        return CaptureRequestOptions.Builder.a(target as CaptureRequestOptions.Builder, argument as Config, option)
    }

    override fun create(
        renderIndex: Int,
        group: TrackGroup,
        byGroup: IntArray,
    ): List<DefaultTrackSelector.TrackInfo> {
        // The cast happens before branching, so every factory instance needs
        // DefaultTrackSelector.Parameters in target, whatever its kind.
        val parameters = target as DefaultTrackSelector.Parameters
        return when (kind) {
            // Kind 13 carries an IntArray as argument. Every other kind carries a String, and both
            // branches also receive the renderer index, group and per-group array.
            13 -> DefaultTrackSelector.d(parameters, argument as IntArray, renderIndex, group, byGroup)
            else -> DefaultTrackSelector.f(parameters, argument as String, renderIndex, group, byGroup)
        }
    }

    /**
     * Kinds 22 to 26 route to the hnha helpers and any other kind to HiAnalyticsManager.Builder.
     * Whatever the helper returns becomes this call's result.
     */
    override fun apply(): Any? {
        return when (kind) {
            22 -> com.hihonor.hianalytics.hnha.b0.q(target as com.hihonor.hianalytics.hnha.b0, argument as ContentValues)
            23 -> com.hihonor.hianalytics.hnha.b0.o(target as com.hihonor.hianalytics.hnha.b0, argument as l0)
            // Kind 24 breaks the usual pattern: target holds a String rather than the object that
            // owns the handler.
            24 -> com.hihonor.hianalytics.hnha.s0.b(target as String, argument as com.hihonor.hianalytics.threads.a)
            25 -> com.hihonor.hianalytics.hnha.u2.m(target as com.hihonor.hianalytics.hnha.u2, argument as String)
            // Kind 26 likewise has no owner object: target is a Map and argument a Throwable.
            26 -> com.hihonor.hianalytics.hnha.u2.h(target as Map<*, *>, argument as Throwable)
            else -> HiAnalyticsManager.Builder.l(target as HiAnalyticsManager.Builder, argument as String)
        }
    }

    /**
     * Ignores kind. The returned object is what CallbackToFutureAdapter keeps as the future's
     * debug label; completing the future is left to the completer passed on here.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return ProcessCameraProvider.c(target as ProcessCameraProvider, completer, argument as CameraX)
    }

    /**
     * The media3 ListenerSet calls this once per listener after a batch of events, with the
     * accumulated flags. target must be the collector and argument the Player.
     */
    override fun invoke(listener: Any?, flags: FlagSet) {
        DefaultAnalyticsCollector.Y(target as DefaultAnalyticsCollector, argument as Player, listener as AnalyticsListener, flags)
    }

    /**
     * The exoplayer2 counterpart of the overload above: flags arrive as ExoFlags, and the listener
     * and Player are cast to the exoplayer2 types.
     */
    override fun invoke(listener: Any?, flags: ExoFlags) {
        AnalyticsCollector.f(target as AnalyticsCollector, argument as com.google.android.exoplayer2.Player, listener as com.google.android.exoplayer2.analytics.AnalyticsListener, flags)
    }

    /**
     * Ignores kind. The Boolean from DetailAboutApplicationProvider goes back to TagFlowLayout
     * unchanged.
     */
    override fun a(tagView: TagView, position: Int, parent: TagFlowLayout): Boolean {
        return DetailAboutApplicationProvider.onTagClick(target as DetailAboutApplicationProvider, argument as BaseViewHolder, tagView, position, parent)
    }

    /**
     * target is a Kotlin ObjectRef shared with its creator, so the handler can read or replace
     * what it holds when the bubble closes.
     */
    override fun onDismissed() {
        MyGameCareerTitleItemProvider.onBubbleDismissed(target as Ref.ObjectRef<*>, argument as MyGameCareerTitleItemProvider)
    }

    /**
     * The suppression covers the cast to MutableList<Cue> in branch 8, whose element type is not
     * checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(listener: Any?) {
        // EventTime is cast before branching, so every event instance must carry one in target;
        // only argument's type depends on kind.
        val eventTime = target as AnalyticsListener.EventTime
        when (kind) {
            // Kinds 2 to 6 and 8 to 11 each match one payload type. Any other kind, including 7,
            // 12 and values below 2, is treated as a VideoSize event.
            2 -> DefaultAnalyticsCollector.f(eventTime, argument as PlaybackParameters, listener as AnalyticsListener)
            3 -> DefaultAnalyticsCollector.q0(eventTime, argument as TrackSelectionParameters, listener as AnalyticsListener)
            4 -> DefaultAnalyticsCollector.B(eventTime, argument as Player.Commands, listener as AnalyticsListener)
            5 -> DefaultAnalyticsCollector.w(eventTime, argument as DeviceInfo, listener as AnalyticsListener)
            6 -> DefaultAnalyticsCollector.s(eventTime, argument as Tracks, listener as AnalyticsListener)
            8 -> DefaultAnalyticsCollector.H(eventTime, argument as MutableList<Cue>, listener as AnalyticsListener)
            9 -> DefaultAnalyticsCollector.I(eventTime, argument as Metadata, listener as AnalyticsListener)
            10 -> DefaultAnalyticsCollector.b0(eventTime, argument as CueGroup, listener as AnalyticsListener)
            11 -> DefaultAnalyticsCollector.d0(eventTime, argument as AudioAttributes, listener as AnalyticsListener)
            else -> DefaultAnalyticsCollector.d(eventTime, argument as VideoSize, listener as AnalyticsListener)
        }
    }

    /**
     * Ignores kind. The status code and a possibly null error message are passed unchanged with
     * the stored DeviceNlgUtils and EventListener.
     */
    override fun onServiceConnect(status: Int, errMsg: String?) {
        DeviceNlgUtils.a(target as DeviceNlgUtils, argument as EventListener, status, errMsg)
    }

    /**
     * The parameter named target shadows the field, so the field is reached as this.target. The
     * ImageView parameter may be null and is passed on as is.
     */
    override fun onError(model: String?, target: ImageView?) {
        ImagePageAdapter.c(this.target as ImagePageAdapter, argument as ArrayList<*>, model, target)
    }

    /**
     * The returned insets are what the view hierarchy continues with, so MainNavFragment's handler
     * decides what is consumed. target is the MainNavFragment and argument the other Fragment.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return MainNavFragment.onRotationWindowInsets(target as MainNavFragment, argument as Fragment, view, insets)
    }

    /**
     * The palette may be null and is passed through unchecked, together with the provider and its
     * ObjectRef box.
     */
    override fun onGenerated(palette: Palette?) {
        `SearchZoneEntranceProvider$convert$2$1`.onPaletteReady(target as SearchZoneEntranceProvider, argument as Ref.ObjectRef<*>, palette)
    }

}
