/*
 * Routes three unrelated callback interfaces through one final kind code: media3 bundle creators,
 * ExoPlayer v2 bundle creators and dialog button clicks. Each method reads the same kind but maps
 * it against its own table, so one number means different things per interface. For example, kind
 * 5 restores MediaMetadata in fromBundle, a SelectionOverride in fromBundle_2, and runs
 * ReserveHelper.onTooltipFourClick in onClick. Kind is the only state the class keeps.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.Timeline;
import com.hihonor.bu_community.forum.activity.LetterUsersActivity;
import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.bu_base.basewelfare.util.ReceiveGiftDialogHelper;
import com.hihonor.gamecenter.bu_base.reserve.ReserveHelper;
import com.hihonor.gamecenter.bu_game_space.fragment.GameSpaceFragment;
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppDetailHorizontalScroll1Adapter;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailPlayerCommentProvider$convert$1;
import com.hihonor.gamecenter.bu_games_display.splash.CommonDialogFragmentActivity;
import com.hihonor.gamecenter.bu_games_display.splash.china.SplashFragment;
import com.hihonor.gamecenter.bu_games_display.splash.oversea.OverseaSplashFragment;
import com.hihonor.gamecenter.bu_mine.refund.FillRefundInfoActivity;
import com.hihonor.gamecenter.bu_mine.refund.RefundCommitmentLetterActivity;
import com.hihonor.gamecenter.bu_mine.refund.adapter.GameInfoAdapter;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillGameInfoFragment;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillGuardianInfoFragment;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillReceiptFragment;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillUserInfoFragment;
import com.hihonor.gamecenter.bu_mine.setting.ContentLimitActivity;
import com.hihonor.gamecenter.bu_mine.setting.GameServiceControlActivity;
import com.hihonor.gamecenter.bu_mine.setting.GcFloatActivity;
import com.hihonor.gamecenter.bu_mine.setting.imitate.ImitateParamActivity;
import com.hihonor.gamecenter.bu_mine.utils.AuthenticationHelper;

public final class BundleCreatorDispatcher implements Bundleable.Creator, com.google.android.exoplayer2.Bundleable.Creator, DialogBtnClick {
    /**
     * Set once by the constructor and never range-checked, so any int is accepted; a value past a
     * table's last case reaches that method's default branch.
     */
    public final int kind;

    /**
     * Used where media3 expects a Bundleable.Creator; the result is only ever a
     * DefaultTrackSelector.Parameters or a SelectionOverride.
     */
    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle_2(Bundle bundle) {
        // Two-way choice: kind 0 restores Parameters, and every other kind, including the codes
        // meant for the other tables, restores a SelectionOverride from the same bundle.
        switch (this.kind) {
            case 0:
                return DefaultTrackSelector.Parameters.a(bundle);
            default:
                return DefaultTrackSelector.SelectionOverride.a(bundle);
        }
    }

    /**
     * The ExoPlayer v2 counterpart returns a playback exception, rating, media item, metadata,
     * playback parameters, position or timeline object, depending on kind. The bundle goes
     * unchanged to the chosen type's restorer.
     */
    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        // Cases 0 to 13 each pick a fixed restorer. The default serves kind 14 and also any
        // negative or larger value, so kind 20 restores a Timeline.Window too.
        switch (this.kind) {
            case 0:
                return ExoPlaybackException.a(bundle);
            case 1:
                return HeartRating.b(bundle);
            case 2:
                return MediaItem.a(bundle);
            case 3:
                return MediaItem.ClippingProperties.a(bundle);
            case 4:
                return MediaItem.LiveConfiguration.a(bundle);
            case 5:
                return MediaMetadata.a(bundle);
            case 6:
                return PercentageRating.b(bundle);
            case 7:
                return PlaybackParameters.a(bundle);
            case 8:
                return Player.PositionInfo.a(bundle);
            case 9:
                return Rating.a(bundle);
            case 10:
                return StarRating.b(bundle);
            case 11:
                return ThumbRating.b(bundle);
            case 12:
                return Timeline.a(bundle);
            case 13:
                return Timeline.Period.a(bundle);
            default:
                return Timeline.Window.a(bundle);
        }
    }

    /**
     * Takes only the code; which interface method the caller later invokes decides which table the
     * code is read against.
     */
    public BundleCreatorDispatcher(int i) {
        this.kind = i;
    }

    @Override // com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
    public final void onClick(DialogCustomFragment dialogCustomFragment) {
        // Codes 0 to 28 name one handler each. The default covers 29 and every value outside that
        // range, so an unknown code runs AuthenticationHelper.onAuthDialogClick rather than doing
        // nothing.
        switch (this.kind) {
            case 0:
                // Each handler gets the clicked dialog fragment, and every case returns right
                // away, so no case falls through into the next.
                LetterUsersActivity.onDeleteDialogClick(dialogCustomFragment);
                return;
            case 1:
                ReceiveGiftDialogHelper.onCopyGiftCodeDialogClick(dialogCustomFragment);
                return;
            case 2:
                ReceiveGiftDialogHelper.onServiceAreaDialogClick(dialogCustomFragment);
                return;
            case 3:
                ReceiveGiftDialogHelper.onOtherDialogClick(dialogCustomFragment);
                return;
            case 4:
                ReserveHelper.onTooltipFiveClick(dialogCustomFragment);
                return;
            case 5:
                ReserveHelper.onTooltipFourClick(dialogCustomFragment);
                return;
            case 6:
                GameSpaceFragment.onGameSpaceDialogClick(dialogCustomFragment);
                return;
            case 7:
                GameSpaceFragment.onGameSpaceTipDialogClick(dialogCustomFragment);
                return;
            case 8:
                AppDetailHorizontalScroll1Adapter.onOpenInstallTooltipClick(dialogCustomFragment);
                return;
            case 9:
                DetailPlayerCommentProvider$convert$1.onCommentDialogClick(dialogCustomFragment);
                return;
            // Codes 10 and 11 both go to CommonDialogFragmentActivity, one for confirm and one for
            // dismiss; swapping the numbers at a call site swaps the button behaviour.
            case 10:
                CommonDialogFragmentActivity.onDialogConfirm(dialogCustomFragment);
                return;
            case 11:
                CommonDialogFragmentActivity.onDialogDismiss(dialogCustomFragment);
                return;
            case 12:
                SplashFragment.onNetErrorDialogClick(dialogCustomFragment);
                return;
            case 13:
                OverseaSplashFragment.onNoActiveNetDialogClick(dialogCustomFragment);
                return;
            case 14:
                FillRefundInfoActivity.onDeleteDialogClick(dialogCustomFragment);
                return;
            case 15:
                RefundCommitmentLetterActivity.onConfirmDialogClick(dialogCustomFragment);
                return;
            case 16:
                GameInfoAdapter.onDeleteGameInfoClick(dialogCustomFragment);
                return;
            case 17:
                FillGameInfoFragment.onOutDialogClick(dialogCustomFragment);
                return;
            case 18:
                FillGuardianInfoFragment.onRestoreDialogClick(dialogCustomFragment);
                return;
            case 19:
                FillReceiptFragment.onGuideDialogClick(dialogCustomFragment);
                return;
            case 20:
                FillUserInfoFragment.onSignatureDialogClick(dialogCustomFragment);
                return;
            // Codes 21 to 23 belong to ContentLimitActivity, 25 to 26 to GcFloatActivity and 27 to
            // 28 to ImitateParamActivity. Inserting a case shifts every later code, so each caller
            // that builds this class with such a code must change with it.
            case 21:
                ContentLimitActivity.onCancelDialogClick(dialogCustomFragment);
                return;
            case 22:
                ContentLimitActivity.onWireGuideDialogClick(dialogCustomFragment);
                return;
            case 23:
                ContentLimitActivity.onNightEndDialogClick(dialogCustomFragment);
                return;
            case 24:
                GameServiceControlActivity.onWelfareRenewalDialogClick(dialogCustomFragment);
                return;
            case 25:
                GcFloatActivity.onInputNumDialogClick(dialogCustomFragment);
                return;
            case 26:
                GcFloatActivity.onLaunchResetDialogClick(dialogCustomFragment);
                return;
            case 27:
                ImitateParamActivity.onDownloadFailDialogClick(dialogCustomFragment);
                return;
            case 28:
                ImitateParamActivity.onResetParamDialogClick(dialogCustomFragment);
                return;
            default:
                AuthenticationHelper.onAuthDialogClick(dialogCustomFragment);
                return;
        }
    }
}
