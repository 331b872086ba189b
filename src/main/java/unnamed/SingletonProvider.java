/*
 * Kotlin no-argument function that, for a fixed type code, returns the result of one of thirty
 * static methods spread across title, voucher, video player, game space, detail page, comment and
 * splash classes. The code is its only state, so two instances with the same code behave the same,
 * and one instance can be handed over as a deferred call or a default action without writing a new
 * class.
 */
package unnamed;

import com.hihonor.gamecenter.bu_base.title.ITitleShow;
import com.hihonor.gamecenter.bu_base.vip.VoucherEx;
import com.hihonor.gamecenter.bu_base.widget.ComListVideoPlayerView;
import com.hihonor.gamecenter.bu_game_space.fragment.GameSpaceFragment;
import com.hihonor.gamecenter.bu_game_space.utils.GameAssistantClient;
import com.hihonor.gamecenter.bu_game_space.utils.SpaceProviderImpl;
import com.hihonor.gamecenter.bu_gamedetailpage.AppDetailPageFragment;
import com.hihonor.gamecenter.bu_gamedetailpage.PermissionDetailActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.comment.CommentPageFragment;
import com.hihonor.gamecenter.bu_gamedetailpage.comment.NewReplyCommentActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.view.SecondTagListActivity;
import com.hihonor.gamecenter.bu_games_display.splash.AmsDialogManager;
import com.hihonor.gamecenter.bu_games_display.splash.CommonDialogFragmentActivity;
import com.hihonor.gamecenter.bu_games_display.splash.SplashAdFloatBallHelper;

import kotlin.jvm.functions.Function0;

public final class SingletonProvider implements Function0 {
    public final int type;

    /**
     * Values outside 0 to 28 all reach the last branch.
     */
    public SingletonProvider(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        // Codes 1 to 4 reach the voucher no-op actions, 5 the player's fullscreen default, 6 to 10
        // game space helpers, 11 to 15 the detail and comment pages, 16 to 23 the AmsDialogManager
        // empty actions, and 24 to 28 the CommonDialogFragmentActivity defaults.
        switch (this.type) {
            // Case 0 is the only branch reached through a companion object instead of a static on
            // the class itself.
            case 0:
                return ITitleShow.Companion.computeIsGreaterOS9();
            case 1:
                return VoucherEx.setVoucherDataSecondNoopAction();
            case 2:
                return VoucherEx.showButtonNoopAction();
            case 3:
                return VoucherEx.setItemViewClickNoopAction();
            case 4:
                return VoucherEx.setVoucherDataFirstNoopAction();
            case 5:
                return ComListVideoPlayerView.defaultFullscreenAction();
            case 6:
                return GameSpaceFragment.showCleanUpDoneToast();
            case 7:
                return GameAssistantClient.requestStartClean();
            case 8:
                return GameAssistantClient.fetchCleanSupport();
            case 9:
                return GameAssistantClient.fetchSpaceGames();
            case 10:
                return SpaceProviderImpl.createSpaceRepository();
            case 11:
                return AppDetailPageFragment.lazyDefaultValue();
            case 12:
                return PermissionDetailActivity.createPermissionDetailAdapter();
            case 13:
                return CommentPageFragment.createCommentPageAdapter();
            case 14:
                return NewReplyCommentActivity.createGridDecoration();
            case 15:
                return SecondTagListActivity.createSecondTagListAdapter();
            case 16:
                return AmsDialogManager.emptyUseFullServiceAction();
            case 17:
                return AmsDialogManager.emptyUseBasicServiceAction();
            case 18:
                return AmsDialogManager.emptyExitAppAction();
            case 19:
                return AmsDialogManager.emptyUpdateAmsCancelAction();
            case 20:
                return AmsDialogManager.emptyUpdateAmsAgreeAction();
            case 21:
                return AmsDialogManager.emptyDestroyAction();
            case 22:
                return AmsDialogManager.emptyDestroyAltAction();
            case 23:
                return AmsDialogManager.emptyDestroyLastAction();
            case 24:
                return CommonDialogFragmentActivity.defaultConfirmAction();
            case 25:
                return CommonDialogFragmentActivity.defaultCancelAction();
            case 26:
                return CommonDialogFragmentActivity.defaultDismissAction();
            case 27:
                return CommonDialogFragmentActivity.defaultCloseAction();
            case 28:
                return CommonDialogFragmentActivity.defaultFinishAction();
            // Every unlisted code, 29 or higher or negative, returns
            // SplashAdFloatBallHelper.floatCallbackUnit().
            default:
                return SplashAdFloatBallHelper.floatCallbackUnit();
        }
    }
}
