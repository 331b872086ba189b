/*
 * A single class that implements many small callback interfaces from camera, media, IO,
 * HTTP-logging and dialog libraries. Each method either forwards straight to one static target or
 * uses the shared kind field to choose among several. Because one kind value is read by every
 * switch, an instance only gives a sensible result through the interface it was built for. For
 * example, kind 8 yields a Cue from fromMedia3Bundle but routes onClick to the SchemeActivity
 * handler.
 */
package unnamed;

import android.os.Bundle;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.media3.common.Bundleable;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Format;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.source.chunk.BundledChunkExtractor;
import androidx.media3.exoplayer.source.chunk.ChunkExtractor;
import androidx.media3.exoplayer.source.chunk.MediaParserChunkExtractor;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp3.Mp3Extractor;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.util.ExoFlags;
import com.hihonor.cloudclient.xhttp.core.BuiltInHttpClient;
import com.hihonor.gamecenter.attributionsdk.core.http.HttpLogHelper;
import com.hihonor.gamecenter.base_net.AISearchHttpManager;
import com.hihonor.gamecenter.base_net.http.StreamHttpManager;
import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.bu_ad.utils.AdHttpUtil;
import com.hihonor.gamecenter.bu_mine.utils.AuthenticationHelper;
import com.hihonor.gamecenter.bu_mine.vip.activity.ExclusiveActivityListFragment;
import com.hihonor.gamecenter.bu_mine.vip.util.VipEx;
import com.hihonor.gamecenter.bu_welfare.card.fragment.CardAutoRenewDetailFragment;
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx;
import com.hihonor.gamecenter.bu_welfare.main.MyWelfareActivity;
import com.hihonor.gamecenter.bu_welfare.receive.MyReceiveGiftFragment;
import com.hihonor.gamecenter.scheme.SchemeActivity;
import com.hihonor.gamecenter.utils.ChildModeDialogHelper;
import com.hihonor.membercard.okhttp.McClient;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.List;

import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.input.UnsynchronizedByteArrayInputStream;
import org.apache.commons.io.output.AbstractByteArrayOutputStream;
import org.apache.commons.io.output.ThresholdingOutputStream;

public final class DispatchingAdapter implements DialogBtnClick, HttpLoggingInterceptor.Logger, Preview.SurfaceProvider, Interpolator, Bundleable.Creator, CacheKeyFactory, ListenerSet.IterationFinishedEvent, Consumer, DrmSessionManager.DrmSessionReference, ChunkExtractor.Factory, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, Id3Decoder.FramePredicate, com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent, com.google.android.exoplayer2.Bundleable.Creator, com.google.android.exoplayer2.util.Consumer, com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference, com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate, IOFunction, AbstractByteArrayOutputStream.InputStreamConstructor {

    // Selects which implementation each interface method forwards to.
    public final int kind;

    /**
     * The kind is fixed at construction and never changes, so each instance always dispatches to
     * the same targets.
     */
    public DispatchingAdapter(int kind) {
        this.kind = kind;
    }

    @Override // org.apache.commons.io.output.AbstractByteArrayOutputStream.InputStreamConstructor
    public final InputStream construct(byte[] bytes, int offset, int length) {
        // Kind 1 wraps the range in a synchronized java.io ByteArrayInputStream. Every other kind,
        // including 0, uses Apache's UnsynchronizedByteArrayInputStream over the same bytes,
        // offset and length.
        switch (this.kind) {
            case 1:
                return new ByteArrayInputStream(bytes, offset, length);
            default:
                return new UnsynchronizedByteArrayInputStream(bytes, offset, length);
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        // Kinds 1 to 6 each pick a named Transition function. Kind 0, and any value outside 1 to
        // 6, falls through to Transition.e.
        switch (this.kind) {
            case 1:
                return Transition.c(f);
            case 2:
                return Transition.d(f);
            case 3:
                return Transition.a(f);
            case 4:
                return Transition.b(f);
            case 5:
                return Transition.g(f);
            case 6:
                return Transition.h(f);
            default:
                return Transition.e(f);
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        DefaultAnalyticsCollector.n0((AnalyticsListener) obj, flagSet);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, ExoFlags exoFlags) {
        AnalyticsCollector.E((com.google.android.exoplayer2.analytics.AnalyticsListener) obj, exoFlags);
    }

    @Override // org.apache.commons.io.function.IOFunction
    public final Object apply(Object obj) {
        // Kind 0 passes the object to IOFunction.a unchanged. Any other kind casts it to
        // ThresholdingOutputStream first, which throws ClassCastException for other input types.
        switch (this.kind) {
            case 0:
                return IOFunction.a(obj);
            default:
                return ThresholdingOutputStream.a((ThresholdingOutputStream) obj);
        }
    }

    @Override // okhttp3.logging.HttpLoggingInterceptor.Logger
    public final void log(String str) {
        // Kinds 0 to 4 send each log line to a dedicated HTTP client's logger. Kind 5 and any
        // unlisted value go to McClient.logRequest.
        switch (this.kind) {
            case 0:
                BuiltInHttpClient.logDebug(str);
                return;
            case 1:
                HttpLogHelper.log(str);
                return;
            case 2:
                AISearchHttpManager.logMessage(str);
                return;
            case 3:
                StreamHttpManager.logMessage(str);
                return;
            case 4:
                AdHttpUtil.logMessage(str);
                return;
            default:
                McClient.logRequest(str);
                return;
        }
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Kinds 12 to 14 cast to the media3 event dispatcher, and 25 and 26 cast to the exoplayer2
        // one. Every other kind, for example 0 or 27, is treated as an exoplayer2 dispatcher and
        // fires drmKeysRestored. A media3 dispatcher passed with such a kind throws
        // ClassCastException.
        switch (this.kind) {
            case 12:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
                return;
            case 13:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
                return;
            case 14:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
                return;
            case 25:
                ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
                return;
            case 26:
                ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
                return;
            default:
                ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
                return;
        }
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromMedia3Bundle(Bundle bundle) {
        // Kind 8 decodes a single Cue, and every other kind decodes a CueGroup from the bundle.
        switch (this.kind) {
            case 8:
                return Cue.a(bundle);
            default:
                return CueGroup.a(bundle);
        }
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        // Kind 23 decodes AudioAttributes, and any other kind decodes DeviceInfo.
        switch (this.kind) {
            case 23:
                return AudioAttributes.a(bundle);
            default:
                return DeviceInfo.a(bundle);
        }
    }

    @Override // androidx.media3.datasource.cache.CacheKeyFactory
    public final String buildCacheKey(DataSpec dataSpec) {
        return CacheKeyFactory.h(dataSpec);
    }

    @Override // androidx.media3.exoplayer.source.chunk.ChunkExtractor.Factory
    public final ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean flag, List list, TrackOutput trackOutput, PlayerId playerId) {
        // Kind 16 builds a BundledChunkExtractor. Other kinds pass the same six arguments to the
        // MediaParser-based extractor instead.
        switch (this.kind) {
            case 16:
                return BundledChunkExtractor.a(i, format, flag, list, trackOutput, playerId);
            default:
                return MediaParserChunkExtractor.a(i, format, flag, list, trackOutput, playerId);
        }
    }

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Kind 20 uses the media3 Id3Decoder predicate and 21 the media3 Mp3Extractor one. Any
        // other kind uses the exoplayer2 Mp3Extractor predicate.
        switch (this.kind) {
            case 20:
                return Id3Decoder.a(i, i2, i3, i4, i5);
            case 21:
                return Mp3Extractor.b(i, i2, i3, i4, i5);
            default:
                return com.google.android.exoplayer2.extractor.mp3.Mp3Extractor.b(i, i2, i3, i4, i5);
        }
    }

    @Override // androidx.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public final Constructor getConstructor() {
        // Kind 18 supplies the constructor from DefaultExtractorsFactory.b, and any other kind the
        // one from c.
        switch (this.kind) {
            case 18:
                return DefaultExtractorsFactory.b();
            default:
                return DefaultExtractorsFactory.c();
        }
    }

    @Override // com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
    public final void onClick(DialogCustomFragment dialogCustomFragment) {
        // Kinds 0 to 8 each pick one screen's dialog-button handler. Kind 9 and any unlisted value
        // go to ChildModeDialogHelper.
        switch (this.kind) {
            case 0:
                AuthenticationHelper.onDialogBtnClick(dialogCustomFragment);
                return;
            case 1:
                ExclusiveActivityListFragment.onDialogBtnClick(dialogCustomFragment);
                return;
            case 2:
                VipEx.onDialogBtnClick(dialogCustomFragment);
                return;
            case 3:
                CardAutoRenewDetailFragment.onDialogBtnClick(dialogCustomFragment);
                return;
            case 4:
                WelfareEnjoyCardEx.onDialogBtnClickFirst(dialogCustomFragment);
                return;
            case 5:
                WelfareEnjoyCardEx.onDialogBtnClickSecond(dialogCustomFragment);
                return;
            case 6:
                MyWelfareActivity.onDialogBtnClick(dialogCustomFragment);
                return;
            case 7:
                MyReceiveGiftFragment.onMyGiftRuleDialogConfirmClick(dialogCustomFragment);
                return;
            case 8:
                SchemeActivity.onDialogBtnClick(dialogCustomFragment);
                return;
            default:
                ChildModeDialogHelper.onDialogBtnClick(dialogCustomFragment);
                return;
        }
    }

    @Override // androidx.camera.core.Preview.SurfaceProvider
    public final void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        CameraUseCaseAdapter.a(surfaceRequest);
    }

    @Override // androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference
    public final void release() {
        // Kind 15 releases through the media3 DrmSessionReference helper. All other kinds use the
        // exoplayer2 one.
        switch (this.kind) {
            case 15:
                DrmSessionManager.DrmSessionReference.j();
                return;
            default:
                com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference.f();
                return;
        }
    }
}
