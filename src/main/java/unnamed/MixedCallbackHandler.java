/*
 * Implements many unrelated callback, factory and predicate interfaces in one class; each method
 * forwards its arguments to a static helper elsewhere and returns that helper's result. The single
 * kind field, fixed at construction, is read only by the six methods that switch on it. Every
 * other method ignores it, so one instance can serve any of those interfaces. The same kind value
 * picks different branches in different methods, so a number has meaning only together with the
 * interface the instance is called through.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.privilin.pluginsdk.listeners.OnSendMessageListener;
import com.hihonor.bu_community.net.login.ILoginToGc;
import com.hihonor.cloudclient.xdownload.DownloadSslCheck;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.NewGameZoneHScrollItemProvider;
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.PictureInfoHScrollItemProvider;
import com.hihonor.gamecenter.bu_base.listener.ApiExceptionListener;
import com.hihonor.gamecenter.bu_base.listener.BaseObserver;
import com.hihonor.gamecenter.bu_base.listener.LoadingListener;
import com.hihonor.gamecenter.bu_base.listener.OtherExceptionListener;
import com.hihonor.gamecenter.bu_base.mvvm.fragment.PaymentFragment;
import com.hihonor.gamecenter.bu_base.preview.GalleryAdapter;
import com.hihonor.gamecenter.bu_gamedetailpage.ImageDetailActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.comment.PostCommentBottomSheetActivity;
import com.hihonor.gamecenter.bu_h5.JsWebViewFragment;
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.CloudGameManager;
import com.hihonor.gamecenter.module.mine.account.HonorAccountForCommunity;
import com.hihonor.hianalytics.threads.Function1;
import com.hihonor.hm.content.tag.ContentTagActivity;
import com.hihonor.hm.h5.network.RequestManager;
import com.hihonor.hm.logger.upload.ocean.network.NetworkManager;
import com.hihonor.hm.networkkit.strategies.GrsStrategy;
import com.hihonor.iap.framework.data.ApiException;
import com.hihonor.iap.sdk.bean.ProductInfoResult;
import com.hihonor.iap.sdk.tasks.OnFailureListener;
import com.hihonor.iap.sdk.tasks.OnSuccessListener;
import com.hihonor.marketcore.core.prox.DownloadTaskHelper;
import com.hihonor.picture.lib.interfaces.OnCallbackListener;

import io.noties.markwon.ext.latex.JLatexMathPlugin;
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin;

import java.util.List;

import javax.net.ssl.SSLSession;

import okhttp3.Request;

public final class MixedCallbackHandler implements Id3Decoder.FramePredicate, Bundleable.Creator, ChunkExtractor.Factory, CacheKeyFactory, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, JLatexMathPlugin.BuilderConfigure, MarkwonInlineParserPlugin.BuilderConfigure, OnItemLongClickListener, LoadingListener, ApiExceptionListener, OtherExceptionListener, OnSuccessListener, OnFailureListener, OnCallbackListener, RequestManager.IUnauthorizedJudge, OnSendMessageListener, ILoginToGc, Function1, OnApplyWindowInsetsListener, GrsStrategy.Callback, DownloadSslCheck, androidx.media3.common.Bundleable.Creator {
    /**
     * Values tested are 0 to 5 for the androidx.media3 creator, 1 to 3 for the exoplayer2
     * interfaces, and 11, 13, 18, 20 and 21 for list, loading and image callbacks; each method's
     * default branch takes every other value.
     */
    public final int kind;

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.b(cornerSize);
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public androidx.media3.common.Bundleable fromBundle_2(Bundle bundle) {
        // Kind 5 and every value outside 0 to 4 fall to the VideoSize branch, so an instance built
        // for another interface, such as kind 11, still returns from here rather than failing.
        switch (this.kind) {
            case 0:
                return TrackGroup.a(bundle);
            case 1:
                return TrackSelectionOverride.a(bundle);
            case 2:
                return TrackSelectionParameters.fromBundle(bundle);
            case 3:
                return Tracks.a(bundle);
            case 4:
                return Tracks.Group.a(bundle);
            default:
                return VideoSize.a(bundle);
        }
    }

    public MixedCallbackHandler(int i) {
        this.kind = i;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemLongClickListener
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int i) {
        // Only kind 11 reaches NewGameZoneHScrollItemProvider; every other kind, including those
        // meant for other interfaces, goes through PictureInfoHScrollItemProvider, and the
        // returned boolean is that helper's answer.
        switch (this.kind) {
            case 11:
                return NewGameZoneHScrollItemProvider.consumeItemLongClick(adapter, view, i);
            default:
                return PictureInfoHScrollItemProvider.consumeLongClick(adapter, view, i);
        }
    }

    @Override
    public void onError(RequestErrorException requestErrorException) {
        // Separate from the onError(Exception) overload below; which one runs is fixed by the
        // parameter type of the interface method being called.
        BaseObserver.Companion.logRequestError(requestErrorException);
    }

    @Override // com.hihonor.iap.sdk.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        // The result object must be a ProductInfoResult, or a ClassCastException is thrown before
        // PaymentFragment is reached.
        PaymentFragment.onProductInfoSuccess((ProductInfoResult) obj);
    }

    @Override // com.hihonor.cloudclient.xdownload.DownloadSslCheck
    public boolean check(String str, SSLSession sSLSession) {
        // The SSL session is accepted exactly when verifyHostname returns true, since its boolean
        // is returned directly.
        return DownloadTaskHelper.verifyHostname(str, sSLSession);
    }

    @Override
    public Object apply() {
        // Takes no input and ignores kind; each call returns whatever ThreadTaskFactory.create()
        // yields at that moment.
        return com.hihonor.hianalytics.hnha.ThreadTaskFactory.create();
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // Only 1 and 2 have their own case, so kind 0 and every other value fall to the exoplayer2
        // VideoSize branch, unlike the media3 creator above, where 0 and 2 select TrackGroup and
        // TrackSelectionParameters.
        switch (this.kind) {
            case 1:
                return AdPlaybackState.a(bundle);
            case 2:
                return AdPlaybackState.AdGroup.a(bundle);
            default:
                return com.google.android.exoplayer2.video.VideoSize.a(bundle);
        }
    }

    @Override
    public void onError(Exception exc) {
        // Handles the general Exception case through the observer companion, whatever the kind.
        BaseObserver.Companion.handleException(exc);
    }

    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List list, TrackOutput trackOutput) {
        // Kind 3 uses BundledChunkExtractor and any other kind uses MediaParserChunkExtractor; all
        // five arguments are passed through unchanged and in order.
        switch (this.kind) {
            case 3:
                return BundledChunkExtractor.a(i, format, z, list, trackOutput);
            default:
                return MediaParserChunkExtractor.a(i, format, z, list, trackOutput);
        }
    }

    @Override // com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // All five integers are passed through in order, and the predicate's answer is the
        // helper's boolean, whatever the kind.
        return Id3Decoder.a(i, i2, i3, i4, i5);
    }

    @Override
    public boolean isUnauthorized(String str) {
        return JsWebViewFragment.onCheckInternet(str);
    }

    @Override // com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
    public String buildCacheKey(DataSpec dataSpec) {
        // The key comes from the static helper on CacheKeyFactory itself, so it depends on neither
        // kind nor instance state.
        return CacheKeyFactory.b(dataSpec);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return ContentTagActivity.handleWindowInsets(view, windowInsetsCompat);
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public int countLength(Editable editable) {
        return TextInputLayout.b(editable);
    }

    @Override // com.hihonor.picture.lib.interfaces.OnCallbackListener
    public void onCall(Object obj) {
        int i = this.kind;
        // The cast comes before the switch, so the value must be a String for every kind; kind 18
        // uses the preview GalleryAdapter and any other value uses the one nested in
        // ImageDetailActivity.
        String str = (String) obj;
        switch (i) {
            case 18:
                GalleryAdapter.showSaveResult(str);
                return;
            default:
                ImageDetailActivity.GalleryAdapter.showSaveResult(str);
                return;
        }
    }

    @Override // com.hihonor.bu_community.net.login.ILoginToGc
    public void onCommunityLogin() {
        HonorAccountForCommunity.Companion.checkLoginState();
    }

    @Override
    public void onSuccess(Request.Builder builder) {
        // Returns nothing, so any effect on the outgoing request must come from configureRequest
        // acting on the builder it is given.
        NetworkManager.configureRequest(builder);
    }

    @Override // com.hihonor.iap.sdk.tasks.OnFailureListener
    public void onFailure(ApiException apiException) {
        PaymentFragment.onProductInfoFailure(apiException);
    }

    @Override
    public void onLoading() {
        // Kinds 13, 20 and 21 have their own case; every other value, including 11 and 18 used by
        // other methods, takes the default branch.
        switch (this.kind) {
            case 13:
                BaseObserver.Companion.logLoading();
                return;
            case 20:
                NewAppDetailActivity.onDetailLoading();
                return;
            case 21:
                NewAppDetailActivity.resIdAppDetailCallBack2();
                return;
            default:
                PostCommentBottomSheetActivity.doNothing();
                return;
        }
    }

    @Override
    public void result(boolean z, String str) {
        // The arguments are forwarded in swapped order, String first and boolean second, to match
        // the reportSuccess parameter list.
        CloudGameManager.reportSuccess(str, z);
    }
}
