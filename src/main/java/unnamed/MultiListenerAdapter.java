/*
 * Implements seventeen unrelated callback interfaces in one class that holds a single target
 * object and an integer type. Each callback casts the target to the class it expects and forwards
 * its arguments to one method. Only the dialog button and fast scroll callbacks read the type, so
 * for every other interface the target alone decides the destination. A callback whose cast does
 * not match a non-null target throws ClassCastException. Where the interface returns a value, the
 * forwarded call's result is returned unchanged.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse;
import com.hihonor.gamecenter.base_net.response.GameSelfUpdateResp;
import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.bu_base.basewelfare.util.ReceiveGiftDialogHelper;
import com.hihonor.gamecenter.bu_base.ext.ActivityExtKt;
import com.hihonor.gamecenter.bu_games_display.splash.oversea.OverseaSplashFragment;
import com.hihonor.gamecenter.bu_mine.refund.FillRefundInfoActivity;
import com.hihonor.gamecenter.bu_mine.refund.RefundCommitmentLetterActivity;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillGuardianInfoFragment;
import com.hihonor.gamecenter.bu_mine.setting.selfupdate.SelfUpdateHelper;
import com.hihonor.gamecenter.bu_mine.wishlist.AddMyWishListActivity;
import com.hihonor.gamecenter.bu_mine.wishlist.MyWishListActivity;
import com.hihonor.gamecenter.servernotavailable.ServerNotAvailableActivity;
import com.hihonor.hm.imagepicker.adapter.ImagePageAdapter;
import com.hihonor.hm.imagepicker.adapter.ImageSelectAdapter;
import com.hihonor.hm.imagepicker.bean.MediaItem;
import com.hihonor.hm.imagepicker.loader.ImageLoadErrorListener;
import com.hihonor.hm.imagepicker.ui.MediaBaseActivity;
import com.hihonor.hm.imagepicker.ui.MediaGridActivity;
import com.hihonor.hm.imagepicker.ui.MediaPreviewActivity;
import com.hihonor.hm.imagepicker.ui.MediaPreviewBaseActivity;
import com.hihonor.hm.imagepicker.util.PictureUtils;
import com.hihonor.hm.imagepicker.view.FolderPopUpWindow;
import com.hihonor.intelligent.player.honorTts.HonorTtsPlayer;
import com.hihonor.intelligent.voicekit.PersonTtsSpeechWrapper;
import com.hihonor.intelligent.voicesdk.adapter.nluanalyzer.NluAnalyzerServiceClient;
import com.hihonor.membercard.ui.webview.ActionListener;
import com.hihonor.membercard.ui.webview.McCommonWebMemberGroupAcitivity;
import com.hihonor.phoenix.share.AbsShareScene;
import com.hihonor.share.component.ShareDialog;
import com.hihonor.share.component.adapters.ShareSceneAdapter;
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper;
import com.hihonor.uikit.hwbottomsheet.widget.HwBottomSheet;
import com.hihonor.uikit.hwbottomsheet.widget.KeyBoardListenerHelper;
import com.hihonor.uikit.hwrecyclerview.widget.AlphaIndexerOverlayAdapter;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.hwscrollbarview.widget.HwScrollbarView;
import com.hihonor.voicekit.ccnlu.CCNluConnectCallback;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeFilter;
import org.jsoup.select.NodeVisitor;

public final class MultiListenerAdapter implements ImageLoadErrorListener, OnApplyWindowInsetsListener, FolderPopUpWindow.OnItemClickListener, PictureUtils.SelectCheckListener, ImagePageAdapter.PhotoViewClickListener, HonorTtsPlayer.CallBack, CCNluConnectCallback, ActionListener, ShareSceneAdapter.OnSceneItemClickListener, HwScrollbarView.OnFastScrollListener, KeyBoardListenerHelper.OnKeyBoardChangeListener, HwRecyclerView.OnItemClickListener, EventSource.Factory, IOFunction, NodeFilter, NodeVisitor, DialogBtnClick {
    /**
     * Consulted only in onClick and onFastScrollChanged, and ignored by every other callback.
     */
    public final int type;
    /**
     * The object every callback acts on. Its runtime class must match the cast of whichever
     * callback fires.
     */
    public final Object target;

    public MultiListenerAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Casts the stored target to the byte array stream and passes it with the thresholding stream
     * to IOUtils, returning that call's value directly.
     */
    @Override // org.apache.commons.io.function.IOFunction
    public Object apply(Object obj) {
        return IOUtils.b((UnsynchronizedByteArrayOutputStream) this.target, (ThresholdingOutputStream) obj);
    }

    /**
     * Message code and payload go unchanged to the member group activity held as target.
     */
    @Override // com.hihonor.membercard.ui.webview.ActionListener
    public void callback(int msgCode, Object obj) {
        McCommonWebMemberGroupAcitivity.callOnCreateHandler((McCommonWebMemberGroupAcitivity) this.target, msgCode, obj);
    }

    /**
     * Depth is dropped, and only the StringBuilder target and the visited node are passed on, so
     * nodes at every nesting level are handled alike.
     */
    @Override // org.jsoup.select.NodeVisitor
    public void h(Node node, int depth) {
        Element.T((StringBuilder) this.target, node);
    }

    /**
     * The target is an AtomicBoolean shared with the caller, so after the walk it tells whether a
     * qualifying text node was met.
     */
    @Override // org.jsoup.select.NodeFilter
    public NodeFilter.FilterResult j(Node node) {
        AtomicBoolean found = (AtomicBoolean) this.target;
        int ignored = Element.k;
        NodeFilter.FilterResult result;
        // Flags the first matching text node and stops the traversal there
        if (node instanceof TextNode && !((TextNode) node).W()) {
            found.set(true);
            // STOP ends the whole traversal, so set(true) happens at most once per walk. If no
            // node qualifies, the flag keeps whatever value the caller gave it.
            result = NodeFilter.FilterResult.STOP;
        } else {
            result = NodeFilter.FilterResult.CONTINUE;
        }
        return result;
    }

    /**
     * Builds an SSE event source from the OkHttpClient target, forwarding request and listener
     * unchanged.
     */
    @Override // okhttp3.sse.EventSource.Factory
    public EventSource newEventSource(Request request, EventSourceListener eventSourceListener) {
        return EventSources.a((OkHttpClient) this.target, request, eventSourceListener);
    }

    /**
     * Folder list clicks, including the row id, are forwarded to the grid activity held as target.
     */
    @Override // com.hihonor.hm.imagepicker.view.FolderPopUpWindow.OnItemClickListener
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        MediaGridActivity.onFolderItemClick((MediaGridActivity) this.target, adapterView, view, position, id);
    }

    /**
     * Returns the boolean produced by the indexer adapter's handler unchanged.
     */
    @Override // com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView.OnItemClickListener
    public boolean onItemClick(View view, int position, long id) {
        return AlphaIndexerOverlayAdapter.onIndexerItemClick((AlphaIndexerOverlayAdapter) this.target, view, position, id);
    }

    /**
     * Returns whatever insets the activity method yields, leaving it to decide what passes on.
     */
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return MediaBaseActivity.applyWindowInsets((MediaBaseActivity) this.target, view, windowInsetsCompat);
    }

    /**
     * Passes the select check outcome and the media item to the preview activity.
     */
    @Override // com.hihonor.hm.imagepicker.util.PictureUtils.SelectCheckListener
    public void onCheckResult(boolean canSelect, MediaItem mediaItem) {
        MediaPreviewActivity.dispatchMediaCheckResult((MediaPreviewActivity) this.target, canSelect, mediaItem);
    }

    /**
     * Type picks the handler and also fixes the target's expected class: 0 is a gift response, 1
     * any Activity, 2 the oversea splash fragment, 3 the refund info activity, 4 the commitment
     * letter activity, 5 the guardian info fragment, 6 a self update response, 7 the add wishlist
     * activity, 8 the wishlist activity, and any other value the server-not-available activity.
     * For example, type 6 with a GameSelfUpdateResp target calls the update confirm handler, while
     * type 6 with an Activity target throws ClassCastException.
     */
    @Override // com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
    public void onClick(DialogCustomFragment dialogCustomFragment) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ReceiveGiftDialogHelper.onGiftDialogConfirm((DirectGiftBaseResponse) target, dialogCustomFragment);
                return;
            case 1:
                ActivityExtKt.finishOnDialogClick((Activity) target, dialogCustomFragment);
                return;
            case 2:
                OverseaSplashFragment.onNotNetRetryClick((OverseaSplashFragment) target, dialogCustomFragment);
                return;
            case 3:
                FillRefundInfoActivity.finishAfterDismiss((FillRefundInfoActivity) target, dialogCustomFragment);
                return;
            case 4:
                RefundCommitmentLetterActivity.onCancelApplyConfirm((RefundCommitmentLetterActivity) target, dialogCustomFragment);
                return;
            case 5:
                FillGuardianInfoFragment.onRelationShipDialogCancel((FillGuardianInfoFragment) target, dialogCustomFragment);
                return;
            case 6:
                SelfUpdateHelper.onUpdateDialogConfirm((GameSelfUpdateResp) target, dialogCustomFragment);
                return;
            case 7:
                AddMyWishListActivity.onSuccessDialogPositive((AddMyWishListActivity) target, dialogCustomFragment);
                return;
            case 8:
                MyWishListActivity.handleDeleteConfirm((MyWishListActivity) target, dialogCustomFragment);
                return;
            default:
                ServerNotAvailableActivity.onAttributionDialogPositive((ServerNotAvailableActivity) target, dialogCustomFragment);
                return;
        }
    }

    /**
     * Completion from the TTS player is relayed to the speech wrapper's own onEnd.
     */
    @Override // com.hihonor.intelligent.player.honorTts.HonorTtsPlayer.CallBack
    public void onEnd() {
        ((PersonTtsSpeechWrapper) this.target).onEnd();
    }

    @Override // com.hihonor.hm.imagepicker.loader.ImageLoadErrorListener
    public void onError(String path, ImageView imageView) {
        // A failed load removes the image, identified by its path, from the selection
        // adapter.
        ImageSelectAdapter.removeImage((ImageSelectAdapter) this.target, path, imageView);
    }

    /**
     * Type 9 treats the target as a ScrollView, and every other type, including the 0 to 8 used
     * for dialogs, treats it as an AbsListView. A ScrollView target must therefore carry type 9.
     */
    @Override // com.hihonor.uikit.hwscrollbarview.widget.HwScrollbarView.OnFastScrollListener
    public void onFastScrollChanged(int position, int total, float fraction) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 9:
                HnPatternHelper.onScrollViewFastScroll((ScrollView) target, position, total, fraction);
                return;
            default:
                HnPatternHelper.onListViewFastScroll((AbsListView) target, position, total, fraction);
                return;
        }
    }

    /**
     * Argument order differs between the interface and the handler, since the forwarded call puts
     * the height before the shown flag.
     */
    @Override // com.hihonor.uikit.hwbottomsheet.widget.KeyBoardListenerHelper.OnKeyBoardChangeListener
    public void onKeyBoardChange(boolean isShow, int keyboardHeight) {
        HwBottomSheet.onKeyBoardChanged((HwBottomSheet) this.target, keyboardHeight, isShow);
    }

    /**
     * Tap coordinates from the photo view go with the view to the preview activity.
     */
    @Override // com.hihonor.hm.imagepicker.adapter.ImagePageAdapter.PhotoViewClickListener
    public void onPhotoTapListener(View view, float f, float f2) {
        MediaPreviewBaseActivity.dispatchImageSingleTap((MediaPreviewBaseActivity) this.target, view, f, f2);
    }

    /**
     * The share scene position and scene object go to the dialog's handler.
     */
    @Override // com.hihonor.share.component.adapters.ShareSceneAdapter.OnSceneItemClickListener
    public void onSceneItemClick(int position, AbsShareScene absShareScene) {
        ShareDialog.onSceneItemClick2((ShareDialog) this.target, position, absShareScene);
    }

    /**
     * The connection code and message are passed to the NLU client unchanged.
     */
    @Override // com.hihonor.voicekit.ccnlu.CCNluConnectCallback
    public void onServiceConnect(int code, String message) {
        NluAnalyzerServiceClient.onServiceConnected((NluAnalyzerServiceClient) this.target, code, message);
    }
}
