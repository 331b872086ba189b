/*
 * Serves as one adapter for many unrelated callback interfaces from CameraX, AndroidX, Media3, the
 * com.google.android.exoplayer2 packages, Material and list UI code. An instance holds one untyped
 * target and one int kind. Whichever interface method the caller invokes casts the target to the
 * type that method needs and forwards it to a static helper. The caller must therefore pair the
 * target type and kind with the interface the instance is used as, or the cast throws
 * ClassCastException. Case labels differ between methods (0 to 4, 8, 12, 13, 21, 23, 25, 27), and
 * in every switch an unlisted kind takes the default branch.
 */
package unnamed;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Display;
import android.view.View;

import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.internal.YuvToJpegProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.media3.common.FlagSet;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;

import com.flyjingfish.android_aop_annotation.utils.HandlerUtils;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.decoder.OutputBuffer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.common.util.concurrent.ListenableFuture;
import com.hihonor.android.support.adapter.base.BaseQuickAdapter;
import com.hihonor.android.support.adapter.base.listener.OnItemClickListener;
import com.hihonor.android.support.ui.fragment.HotAskFragment;
import com.hihonor.android.support.ui.fragment.SearchFragment;
import com.hihonor.bu_community.adapter.postdetail.PostCommentProvider;
import com.hihonor.bu_community.adapter.postdetail.PostSubCommentProvider;
import com.hihonor.bu_community.base.BaseCommunityFragment;
import com.hihonor.bu_community.forum.fragment.CommunityCircleListFragment;
import com.hihonor.bu_community.util.TextviewUtil;
import com.hihonor.gamecenter.appstartup.AppStartupAppListDialogFragment;
import com.hihonor.uikit.hnbubble.widget.HnBubblePop;

import kotlin.jvm.functions.Function2;

/**
 * ForwardingAdapter
 *
 * Forwards each callback to the target object; {@code kind} selects the call where one interface has several uses.
 */
public final class ForwardingAdapter implements
        CallbackToFutureAdapter.Resolver,
        InputConnectionCompat.OnCommitContentListener,
        FragmentResultListener,
        ListenerSet.Event,
        ListenerSet.IterationFinishedEvent,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        VideoFrameReleaseHelper.DisplayHelper.Listener,
        BinarySearchSeeker.SeekTimestampConverter,
        HandlerUtils.Handler,
        com.google.android.exoplayer2.extractor.BinarySearchSeeker.SeekTimestampConverter,
        DrmSessionManagerProvider,
        OutputBuffer.Owner,
        com.google.android.exoplayer2.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        com.google.android.exoplayer2.video.VideoFrameReleaseHelper.DisplayHelper.Listener,
        AccessibilityViewCommand,
        CanvasCompat.CanvasOperation,
        OnItemClickListener,
        TextviewUtil.UrlClickListener,
        HnBubblePop.OnBubbleDismissListener,
        OnApplyWindowInsetsListener {
    /**
     * Read only by methods that switch on it. Methods with a single target, such as get, perform
     * or releaseOutputBuffer, ignore it.
     */
    public final int kind;
    /**
     * Untyped so that one class can hold any of the targets. Each method casts it to the one type
     * it expects.
     */
    public final Object target;
    public ForwardingAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Media3 factory hook: the target must be a RandomTrackSelection.Factory, and kind is ignored.
     */
    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition p0) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) target, p0);
    }

    @Override
    public final void invoke(Object p0) {
        // Kind 8 treats the target as Tracks; every other value treats it as MediaMetadata. For
        // example, a Tracks target built with kind 9 fails the cast.
        switch (kind) {
            case 8:
                SimpleBasePlayer.x((androidx.media3.common.Tracks) target, (androidx.media3.common.Player.Listener) p0);
                break;
            default:
                SimpleBasePlayer.R((androidx.media3.common.MediaMetadata) target, (androidx.media3.common.Player.Listener) p0);
                break;
        }
    }

    /**
     * Does the same forwarding as the Media3 overload for the com.google.android.exoplayer2 types.
     * The two methods differ only in parameter types, so the call's argument type decides which
     * one runs.
     */
    @Override
    public final com.google.android.exoplayer2.trackselection.ExoTrackSelection createAdaptiveTrackSelection(com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition p0) {
        return com.google.android.exoplayer2.trackselection.RandomTrackSelection.Factory.a((com.google.android.exoplayer2.trackselection.RandomTrackSelection.Factory) target, p0);
    }

    /**
     * Iteration-finished event: the target must be a SimpleBasePlayer, and the listener and
     * FlagSet are passed on with it. Kind is not consulted.
     */
    @Override
    public final void invoke(Object p0, FlagSet p1) {
        SimpleBasePlayer.a0((SimpleBasePlayer) target, (androidx.media3.common.Player.Listener) p0, p1);
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer p0) {
        // Selects the completer resolver's helper by target type: 0 WaitForRepeatingRequestStart,
        // 1 CameraRepository, 2 DeferrableSurface, 3 LiveDataObservable, 4 a ListenableFuture, and
        // any other value YuvToJpegProcessor. The helper's return value is handed back to the
        // future adapter unchanged.
        switch (kind) {
            case 0:
                return WaitForRepeatingRequestStart.a((WaitForRepeatingRequestStart) target, p0);
            case 1:
                return CameraRepository.a((CameraRepository) target, p0);
            case 2:
                return DeferrableSurface.b((DeferrableSurface) target, p0);
            case 3:
                return LiveDataObservable.d((LiveDataObservable) target, p0);
            case 4:
                return Futures.a((ListenableFuture) target, p0);
            default:
                return YuvToJpegProcessor.a((YuvToJpegProcessor) target, p0);
        }
    }

    /**
     * DRM provider for DashMediaSource.Factory: the target is the DrmSessionManager, passed with
     * the media item to the factory's helper.
     */
    @Override
    public final DrmSessionManager get(MediaItem p0) {
        return DashMediaSource.Factory.a((DrmSessionManager) target, p0);
    }

    /**
     * Passes the insets to the dialog fragment target, and the fragment's return value becomes
     * this listener's result.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View p0, WindowInsetsCompat p1) {
        return AppStartupAppListDialogFragment.onApplyWindowInsets((AppStartupAppListDialogFragment) target, p0, p1);
    }

    @Override
    public final void onClick(String p0) {
        // URL clicks: kind 25 goes to PostCommentProvider, and any other value goes to
        // PostSubCommentProvider.
        switch (kind) {
            case 25:
                PostCommentProvider.onPostUrlClick((PostCommentProvider) target, p0);
                break;
            default:
                PostSubCommentProvider.onUrlClick((PostSubCommentProvider) target, p0);
                break;
        }
    }

    /**
     * The target must be a View. The boolean result tells the input connection whether the
     * committed content was handled.
     */
    @Override
    public final boolean onCommitContent(InputContentInfoCompat p0, int p1, Bundle p2) {
        return InputConnectionCompat.a((View) target, p0, p1, p2);
    }

    @Override
    public final void onDefaultDisplayChanged(Display p0) {
        // Both display-listener interfaces declare this same signature, so one override serves
        // both. Kind 12 uses the Media3 VideoFrameReleaseHelper, and any other value uses the
        // com.google.android.exoplayer2 class of the same name.
        switch (kind) {
            case 12:
                VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) target, p0);
                break;
            default:
                com.google.android.exoplayer2.video.VideoFrameReleaseHelper.a((com.google.android.exoplayer2.video.VideoFrameReleaseHelper) target, p0);
                break;
        }
    }

    @Override
    public final void onDismissed() {
        // Bubble dismissal: kind 27 goes to BaseCommunityFragment, and anything else goes to
        // CommunityCircleListFragment.
        switch (kind) {
            case 27:
                BaseCommunityFragment.onEditPostBubbleDismiss((BaseCommunityFragment) target);
                break;
            default:
                CommunityCircleListFragment.onAiSearchBubbleDismissed((CommunityCircleListFragment) target);
                break;
        }
    }

    /**
     * The target is a Kotlin two-argument function that receives the request key and result bundle
     * through FragmentKt's helper.
     */
    @Override
    public final void onFragmentResult(String p0, Bundle p1) {
        FragmentKt.a((Function2) target, p0, p1);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter p0, View p1, int p2) {
        // Kind 23 routes to HotAskFragment and other values to SearchFragment. The adapter, view
        // and position pass through unchanged.
        switch (kind) {
            case 23:
                HotAskFragment.onHotAskItemClick((HotAskFragment) target, p0, p1, p2);
                break;
            default:
                SearchFragment.onSearchItemClick((SearchFragment) target, p0, p1, p2);
                break;
        }
    }

    /**
     * Accessibility action for a BottomSheetDragHandleView target. The boolean result reports
     * whether the command was handled.
     */
    @Override
    public final boolean perform(View p0, AccessibilityViewCommand.CommandArguments p1) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) target, p0, p1);
    }

    /**
     * The released buffer is cast to SubtitleOutputBuffer, so only subtitle buffers can come back
     * through this owner.
     */
    @Override
    public final void releaseOutputBuffer(OutputBuffer p0) {
        SimpleSubtitleDecoder.a((SimpleSubtitleDecoder) target, (SubtitleOutputBuffer) p0);
    }

    @Override
    public final void run(Canvas p0) {
        // Canvas operation: kind 21 selects MaskableFrameLayout, and any other value selects
        // NavigationView. Both receive the same canvas.
        switch (kind) {
            case 21:
                MaskableFrameLayout.a((MaskableFrameLayout) target, p0);
                break;
            default:
                NavigationView.a((NavigationView) target, p0);
                break;
        }
    }

    /**
     * Both seek converters share this signature. Kind 13 picks the Media3 FlacStreamMetadata and
     * other values the com.google.android.exoplayer2 one. Either way the time in microseconds
     * becomes a sample number as the search target: at 44,100 Hz, 2,000,000 µs gives sample
     * 88,200.
     */
    @Override
    public final long timeUsToTargetTime(long p0) {
        switch (kind) {
            case 13:
                return ((FlacStreamMetadata) target).getSampleNumber(p0);
            default:
                return ((com.google.android.exoplayer2.extractor.FlacStreamMetadata) target).getSampleNumber(p0);
        }
    }
}
