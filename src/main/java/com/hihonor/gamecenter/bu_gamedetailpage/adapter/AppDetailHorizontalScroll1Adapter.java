/*
 * Feeds a horizontal RecyclerView of app-detail media: items whose type is 0 use one cached video
 * card, and all other items use screenshot cards. setData supplies the list and the orientation,
 * which together size each card and set the video direction. Binding loads the media and then
 * hands each holder to an optional PreviewConvert listener. Video plays on its own on Wi-Fi,
 * subject to a boot-controller check, or from the play button after network and agreement checks.
 * Off Wi-Fi, the button first shows a confirmation dialog until the user confirms once. Attach
 * resumes playback, detach pauses it, and releaseVideo frees the player.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.base_logger.GCLog;
import com.hihonor.gamecenter.base_net.data.AppDetailShotInfoBean;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.base_ui.player.PagePlayDetector;
import com.hihonor.gamecenter.boot.export.BootController;
import com.hihonor.gamecenter.bu_base.mvvm.activity.DisplaySideRegionCompat;
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper;
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil;
import com.hihonor.gamecenter.bu_base.videoplayer.HorizontalVideoActivity;
import com.hihonor.gamecenter.bu_base.videoplayer.VideoPlayerHelper;
import com.hihonor.gamecenter.bu_base.widget.BaseListVideoPlayerView;
import com.hihonor.gamecenter.bu_base.widget.ComListVideoPlayerView;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.gamecenter.com_utils.image.ContextUtils;
import com.hihonor.gamecenter.com_utils.image.GlideHelper;
import com.hihonor.gamecenter.com_utils.utils.AppContext;
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper;
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper;
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper;
import com.hihonor.gamecenter.com_utils.utils.XToast;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;


@NBSInstrumented
public class AppDetailHorizontalScroll1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the values getItemViewType returns; only an item whose own type is exactly
     * ITEM_VIDEO gets the video layout, and any other type falls back to ITEM_IMAGE.
     */
    public static final int ITEM_IMAGE = 1;
    public static final int ITEM_VIDEO = 0;
    private boolean isCanDirectPlay = false;
    /**
     * Set from outside the adapter. When it is false, playVideo pauses right after starting, and
     * attaching the card does not resume playback, so a card marked hidden stays paused.
     */
    public boolean latestVideoVisibleStatus = true;
    /**
     * The adapter keeps the caller's list itself, not a copy. It stays null until setData is
     * called, and getItemCount reports 0 while it is null.
     */
    private List<AppDetailShotInfoBean> mList;
    private final Context mContext;
    /**
     * Read when sizing cards on every bind, and only once when the video holder is built. A later
     * orientation change therefore resizes the cards, but a reused video holder keeps its first
     * direction.
     */
    private boolean mIsLandScape;
    private final LayoutInflater mLayoutInflater;
    private PreviewConvert previewConvertListener;
    /**
     * The only video holder the adapter creates. onCreateViewHolder reuses it until releaseVideo
     * clears it, and getVideoView reads its player.
     */
    private AppDetailVideoHolder videoHolder;

    /**
     * Optional hook with one overload per holder kind. It is called at the end of binding, so it
     * sees the card after the default setup is done.
     */
    public interface PreviewConvert {
        void convert(List<AppDetailShotInfoBean> list, AppDetailImageHolder appDetailImageHolder, int position);

        void convert(List<AppDetailShotInfoBean> list, AppDetailVideoHolder appDetailVideoHolder, int position);
    }

    /**
     * Does nothing when no listener is set; the video overload below behaves the same way.
     */
    protected void convert(List<AppDetailShotInfoBean> list, AppDetailImageHolder holder, int position) {
        PreviewConvert previewConvertListener = this.previewConvertListener;
        if (previewConvertListener != null) {
            previewConvertListener.convert(list, holder, position);
        }
    }

    protected void convert(List<AppDetailShotInfoBean> list, AppDetailVideoHolder holder, int position) {
        PreviewConvert previewConvertListener = this.previewConvertListener;
        if (previewConvertListener != null) {
            previewConvertListener.convert(list, holder, position);
        }
    }

    public AppDetailHorizontalScroll1Adapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    // Static forwarders invoked by the dialog listeners and the posted runnable.
    public static void onVideoPlayBtnClick(AppDetailHorizontalScroll1Adapter adapter, AppDetailVideoHolder holder, View view) {
        adapter.handleVideoClick(holder, view);
    }

    public static void onCancelPlayClick(DialogCustomFragment dialog) {
        dismissDialog(dialog);
    }

    public static void onContinuePlayClick(AppDetailHorizontalScroll1Adapter adapter, AppDetailVideoHolder holder, DialogCustomFragment dialog) {
        adapter.confirmVideoPlay(holder, dialog);
    }

    /**
     * These accessors let the inner holder classes read the adapter's context and orientation.
     */
    static Context contextOf(AppDetailHorizontalScroll1Adapter adapter) {
        return adapter.mContext;
    }

    static boolean landScapeOf(AppDetailHorizontalScroll1Adapter adapter) {
        return adapter.mIsLandScape;
    }

    /**
     * Runs from the dialog's positive button. Marking the prompt as already shown lets later
     * clicks and attaches off Wi-Fi play without asking again.
     */
    private final void confirmVideoPlay(AppDetailVideoHolder holder, DialogCustomFragment dialog) {
        PagePlayDetector.Companion.setAlreadyPrompted(true);
        playVideo(holder);
        // The start button and cover hide once playback begins.
        AppDetailVideoHolder.getStartButton(holder).setVisibility(View.GONE);
        AppDetailVideoHolder.getVideoImage(holder).setVisibility(View.GONE);
        dialog.dismiss();
    }

    private static void dismissDialog(DialogCustomFragment dialog) {
        dialog.dismiss();
    }

    /**
     * Every exit path calls onClickEventExit, so each enter hook is paired with an exit. The
     * checks run in order: a fast double tap is dropped, having no connection shows a toast, a
     * pending agreement dialog blocks playback, Wi-Fi or an earlier confirmation plays at once,
     * and any other case shows a confirmation dialog.
     */
    private final void handleVideoClick(AppDetailVideoHolder holder, View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView);
        if (ViewClickUtil.INSTANCE.isFastDoubleClick()) {
            GCLog.i("AppDetailHorizontalScroll1Adapter", "video play click, isFastDoubleClick return");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        NetworkHelper networkHelper = NetworkHelper.INSTANCE;
        if (!networkHelper.isNetworkConnected()) {
            XToast.INSTANCE.showShortToast(R.string.zy_launch_invalid_network_errors);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (BootController.INSTANCE.shouldShowAgreementSignDialog()) {
            GCLog.i("AppDetailHorizontalScroll1Adapter", "video play click, isBasicServiceWork return");
            NBSActionInstrumentation.onClickEventExit();
            return;
        } else if (networkHelper.isWifiNetWork() || PagePlayDetector.Companion.isAlreadyPrompted()) {
            playVideo(holder);
            AppDetailVideoHolder.getStartButton(holder).setVisibility(View.GONE);
            AppDetailVideoHolder.getVideoImage(holder).setVisibility(View.GONE);
        } else {
            // Reached off Wi-Fi when the user has not confirmed yet. The positive button plays
            // through confirmVideoPlay, and the negative button only dismisses the dialog.
            View dialogView = View.inflate(this.mContext, R.layout.dialog_only_title, null);
            TextView titleView = dialogView.findViewById(R.id.dialog_only_title_tv);
            titleView.setText(AppContext.appContext.getString(R.string.zy_video_play_tip));
            DialogCustomFragment dialog = new DialogCustomFragment.Builder().setDialogType(DialogCustomFragment.DIALOG_CUSTOM_VIEW).setCustomView(dialogView).setNegative(LanguageHelper.INSTANCE.lowercaseWithFirstCaps(AppContext.appContext.getString(R.string.zy_cancel))).setPositive(LanguageHelper.INSTANCE.lowercaseWithFirstCaps(AppContext.appContext.getString(R.string.zy_play_continue))).setOnClickPositiveListener(d -> onContinuePlayClick(this, holder, d)).setOnClickNegativeListener(AppDetailHorizontalScroll1Adapter::onCancelPlayClick).build();
            // The dialog is shown only if the context resolves to a FragmentActivity; otherwise
            // nothing appears and the click has no effect.
            Activity scanForActivity = ContextUtils.INSTANCE.scanForActivity(this.mContext);
            if (scanForActivity instanceof FragmentActivity) {
                dialog.showInActivity((FragmentActivity) scanForActivity);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Sizes the card, and the player view when one is given, from the column helper's width minus
     * any side-region padding. Landscape uses 16:9, so a width of 320 gives a height of 320*9/16 =
     * 180. Portrait uses 9:16, so a width of 180 gives 180*16/9 = 320. Integer division truncates,
     * so a landscape width of 321 still gives a height of 180.
     */
    private final void setCardSize(FrameLayout imageLayout, View effectLayout, boolean isLandScape) {
        if (isLandScape) {
            UIColumnHelper uIColumnHelper = UIColumnHelper.INSTANCE;
            int singWidth = uIColumnHelper.getCommHorizontalWidth(uIColumnHelper.getCommCount(), uIColumnHelper.getStartSize(), uIColumnHelper.getEndSize());
            DisplaySideRegionCompat displaySideRegionCompat = DisplaySideRegionCompat.INSTANCE;
            // The padding is subtracted only when the start value is not -1, and the start and end
            // padding are removed together.
            if (displaySideRegionCompat.getMPaddingStart() != -1) {
                singWidth -= displaySideRegionCompat.getMPaddingStart() + displaySideRegionCompat.getMPaddingEnd();
            }
            imageLayout.getLayoutParams().width = singWidth;
            imageLayout.getLayoutParams().height = (singWidth * 9) / 16;
            if (effectLayout != null) {
                effectLayout.getLayoutParams().width = singWidth;
                effectLayout.getLayoutParams().height = (singWidth * 9) / 16;
                return;
            }
            return;
        }
        UIColumnHelper uIColumnHelper = UIColumnHelper.INSTANCE;
        int singWidth = uIColumnHelper.getCommVerticalWidth(uIColumnHelper.getCommCount());
        DisplaySideRegionCompat displaySideRegionCompat = DisplaySideRegionCompat.INSTANCE;
        if (displaySideRegionCompat.getMPaddingStart() != -1) {
            singWidth -= displaySideRegionCompat.getMPaddingStart() + displaySideRegionCompat.getMPaddingEnd();
        }
        imageLayout.getLayoutParams().width = singWidth;
        imageLayout.getLayoutParams().height = (singWidth * 16) / 9;
        if (effectLayout != null) {
            effectLayout.getLayoutParams().width = singWidth;
            effectLayout.getLayoutParams().height = (singWidth * 16) / 9;
        }
    }

    /**
     * Starts playback, then applies the shared mute state to the volume view and the player. If
     * the card is marked not visible, the player is paused straight after starting.
     */
    private final void playVideo(AppDetailVideoHolder holder) {
        AppDetailVideoHolder.getVideoPlayerView(holder).onPlay();
        VideoPlayerHelper videoPlayerHelper = VideoPlayerHelper.INSTANCE;
        videoPlayerHelper.volumeOperate(AppDetailVideoHolder.getVideoPlayerView(holder).getVolumeView(), AppDetailVideoHolder.getVideoPlayerView(holder).getPlayerView().getPlayer(), videoPlayerHelper.getVideoIsMute());
        if (!this.latestVideoVisibleStatus) {
            AppDetailVideoHolder.getVideoPlayerView(holder).onPause();
        }
    }

    @Override
    public int getItemCount() {
        List<AppDetailShotInfoBean> list = this.mList;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Needs mList to be set. RecyclerView only asks about positions below getItemCount, which is 0
     * while the list is null.
     */
    @Override
    public int getItemViewType(int position) {
        AppDetailShotInfoBean data = this.mList.get(position);
        return data.getItemType() == ITEM_VIDEO ? ITEM_VIDEO : ITEM_IMAGE;
    }

    public List<AppDetailShotInfoBean> getItems() {
        return this.mList;
    }

    /**
     * Returns null before any video holder is created, or after releaseVideo has cleared it.
     */
    public ComListVideoPlayerView getVideoView() {
        AppDetailVideoHolder holder = this.videoHolder;
        if (holder != null) {
            return AppDetailVideoHolder.getVideoPlayerView(holder);
        }
        return null;
    }

    public boolean isCanDirectPlay() {
        return this.isCanDirectPlay;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        if (holder instanceof AppDetailVideoHolder) {
            AppDetailVideoHolder videoHolder = (AppDetailVideoHolder) holder;
            // Marked not recyclable, so RecyclerView does not put this holder and its player into
            // the recycled pool.
            videoHolder.setIsRecyclable(false);
            setCardSize(AppDetailVideoHolder.getCardLayout(videoHolder), AppDetailVideoHolder.getVideoPlayerView(videoHolder).getPlayerView(), this.mIsLandScape);
            // Any exception while setting the URL, page id or cover is caught and ignored, and
            // binding continues with whatever was set before the failure.
            try {
                AppDetailVideoHolder.getVideoPlayerView(videoHolder).setVideoUrl(this.mList.get(position).getVideoUrl());
                ContextUtils contextUtils = ContextUtils.INSTANCE;
                View view = holder.itemView;
                // The page id is the hash code of the activity found from the item view's context.
                AppDetailVideoHolder.getVideoPlayerView(videoHolder).setPageId(contextUtils.scanForActivity(view.getContext()).hashCode());
                AppDetailVideoHolder.getVideoPlayerView(videoHolder).setLoadingShowCover(true);
                AppDetailVideoHolder.getVideoPlayerView(videoHolder).setImageUrl(this.mList.get(position).getShotImg());
            } catch (Exception e) {
            }
            // Autoplay on bind needs Wi-Fi and needs isBasicServiceWork to be false. In every
            // other case the video waits for the play button or for an attach.
            if (NetworkHelper.INSTANCE.isWifiNetWork() && !BootController.INSTANCE.isBasicServiceWork()) {
                playVideo(videoHolder);
            }
            if (AppDetailVideoHolder.getPauseButton(videoHolder) != null) {
                // Setting alpha to 0 hides the player's pause control but keeps it in the layout.
                AppDetailVideoHolder.getPauseButton(videoHolder).setAlpha(0.0f);
            }
            AppDetailVideoHolder.getVideoPlayerView(videoHolder).getVideoPlayBtnView().setOnClickListener(view -> onVideoPlayBtnClick(this, videoHolder, view));
            convert(this.mList, videoHolder, position);
            return;
        }
        AppDetailImageHolder imageHolder = (AppDetailImageHolder) holder;
        setCardSize(AppDetailImageHolder.getImageLayout(imageHolder), null, this.mIsLandScape);
        GlideHelper glideHelper = GlideHelper.INSTANCE;
        HwImageView hwImageView = imageHolder.mImageView;
        glideHelper.loadImage(hwImageView.getContext(), imageHolder.mImageView, this.mList.get(position).getShotImg(), 0, 0, 18, new int[]{R.drawable.shape_icon_stroke_mediums}, true, false, true);
        convert(this.mList, imageHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A video view is inflated on every call, but while a cached holder exists that holder is
        // returned and the new view is dropped. At most one video holder is therefore live until
        // releaseVideo clears it.
        if (viewType == ITEM_VIDEO) {
            View view = this.mLayoutInflater.inflate(R.layout.item_video_player, parent, false);
            if (this.videoHolder == null) {
                this.videoHolder = new AppDetailVideoHolder(view);
            }
            return this.videoHolder;
        }
        View view = this.mLayoutInflater.inflate(R.layout.zy_app_detail_screenshot_layout, parent, false);
        return new AppDetailImageHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Resumes playback on reattach only when all of these hold: isBasicServiceWork is false,
        // the network is Wi-Fi or the user has already confirmed, the player exists, and the card
        // is marked visible. Every path still calls super exactly once.
        if (holder instanceof AppDetailVideoHolder) {
            AppDetailVideoHolder videoHolder = (AppDetailVideoHolder) holder;
            if (!BootController.INSTANCE.isBasicServiceWork()) {
                if (!NetworkHelper.INSTANCE.isWifiNetWork() && !PagePlayDetector.Companion.isAlreadyPrompted()) {
                    super.onViewAttachedToWindow(holder);
                    return;
                }
                BaseListVideoPlayerView playerView = AppDetailVideoHolder.getVideoPlayerView(videoHolder);
                if (playerView == null) {
                    super.onViewAttachedToWindow(holder);
                    return;
                }
                if (this.latestVideoVisibleStatus) {
                    playerView.onPlay();
                }
                super.onViewAttachedToWindow(holder);
                return;
            }
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Pausing on detach pairs with the resume in onViewAttachedToWindow.
        if (holder instanceof AppDetailVideoHolder) {
            BaseListVideoPlayerView playerView = AppDetailVideoHolder.getVideoPlayerView((AppDetailVideoHolder) holder);
            if (playerView != null) {
                playerView.onPause();
            }
        }
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * If the holder has no player view, the holder is kept. Otherwise the player is released and
     * the holder is cleared, so the next video item builds a fresh holder.
     */
    public void releaseVideo() {
        AppDetailVideoHolder appDetailVideoHolder = this.videoHolder;
        if (!(appDetailVideoHolder == null || AppDetailVideoHolder.getVideoPlayerView(appDetailVideoHolder) == null)) {
            AppDetailVideoHolder.getVideoPlayerView(this.videoHolder).release();
            this.videoHolder = null;
        }
    }

    public void setCanDirectPlay(boolean isCanDirectPlay) {
        this.isCanDirectPlay = isCanDirectPlay;
    }

    /**
     * Replaces the list and the orientation, then rebinds every item. The new orientation resizes
     * cards on this rebind, but a cached video holder keeps its earlier direction.
     */
    public void setData(List<AppDetailShotInfoBean> list, boolean isLandScape) {
        this.mList = list;
        this.mIsLandScape = isLandScape;
        notifyDataSetChanged();
    }

    public void setPreviewConvertListener(PreviewConvert listener) {
        this.previewConvertListener = listener;
    }

    /**
     * Holder for a screenshot card; mFlImageLayout is the frame that setCardSize resizes.
     */
    public class AppDetailImageHolder extends RecyclerView.ViewHolder {
        private final FrameLayout mFlImageLayout;
        public final HwImageView mImageView;

        public AppDetailImageHolder(View view) {
            super(view);
            this.mImageView = view.findViewById(R.id.zy_app_detail_screenshot_view);
            this.mFlImageLayout = view.findViewById(R.id.fl_image_layout);
            this.mImageView.setDrawingCacheEnabled(false);
        }

        static FrameLayout getImageLayout(AppDetailImageHolder holder) {
            return holder.mFlImageLayout;
        }
    }

    public class AppDetailVideoHolder extends RecyclerView.ViewHolder {
        private final HwCardView mCvVideoLayout;
        private final HwImageView mVideoImage;
        private final ComListVideoPlayerView mVideoPlayerView;
        private final HwImageView mVideoStart;
        private final View pauseButton;

        /**
         * Looks up the card's views once. The video direction comes from the adapter's orientation
         * at this moment. In right-to-left layouts, the start icon is mirrored by rotating it 180
         * degrees about the Y axis.
         */
        public AppDetailVideoHolder(View view) {
            super(view);
            this.mVideoImage = view.findViewById(R.id.zy_video_img);
            this.mVideoStart = view.findViewById(R.id.zy_video_start);
            this.mCvVideoLayout = view.findViewById(R.id.zy_cv_video);
            ComListVideoPlayerView comListVideoPlayerView = view.findViewById(R.id.zy_video_player_view);
            this.mVideoPlayerView = comListVideoPlayerView;
            comListVideoPlayerView.setVideoDirection(AppDetailHorizontalScroll1Adapter.landScapeOf(AppDetailHorizontalScroll1Adapter.this) ? HorizontalVideoActivity.TYPE_VIDEO_DIRECTION_LANDSCAPE : HorizontalVideoActivity.TYPE_VIDEO_DIRECTION_PORTRAIT);
            this.pauseButton = comListVideoPlayerView.findViewById(R.id.exo_play_pause);
            GCLog.i("pauseButton", "pauseButton=" + this.pauseButton);
            if (LayoutHelper.INSTANCE.isRtl(AppDetailHorizontalScroll1Adapter.contextOf(AppDetailHorizontalScroll1Adapter.this))) {
                this.mVideoStart.setRotationY(180.0f);
            }
            // The accessibility labels are set by a runnable posted on the player view to run 100
            // ms later, not during construction.
            comListVideoPlayerView.postDelayed(() -> applyAccessibility(this), 100L);
        }

        public static void applyAccessibility(AppDetailVideoHolder holder) {
            holder.setupAccessibilityLabels();
        }

        static HwCardView getCardLayout(AppDetailVideoHolder holder) {
            return holder.mCvVideoLayout;
        }

        static HwImageView getVideoImage(AppDetailVideoHolder holder) {
            return holder.mVideoImage;
        }

        static ComListVideoPlayerView getVideoPlayerView(AppDetailVideoHolder holder) {
            return holder.mVideoPlayerView;
        }

        static HwImageView getStartButton(AppDetailVideoHolder holder) {
            return holder.mVideoStart;
        }

        static View getPauseButton(AppDetailVideoHolder holder) {
            return holder.pauseButton;
        }

        /**
         * Gives the volume and fullscreen controls inside the player their spoken descriptions.
         */
        private final void setupAccessibilityLabels() {
            View childVolume = this.mVideoPlayerView.findViewById(R.id.iv_item_video_volume);
            VideoPlayerHelper.INSTANCE.setVolumeAccessibilityDescription(childVolume);
            this.mVideoPlayerView.findViewById(R.id.iv_item_video_fullscreen).setContentDescription(this.mVideoPlayerView.getResources().getString(R.string.exo_controls_fullscreen_enter_description));
        }
    }
}
