/*
 * Lets one click listener class serve 30 click handlers spread over community, comment, floating
 * layer, splash and widget classes, keeping only a target and a selector. onClick casts the target
 * to the class the chosen handler expects and passes it along with the clicked view; nothing is
 * returned. Both fields are final, so a listener's route never changes after construction.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.hihonor.android.support.adapter.FileListAdapter;
import com.hihonor.android.support.adapter.base.module.BaseLoadMoreModule;
import com.hihonor.bu_community.adapter.postdetail.PostCommentProvider;
import com.hihonor.bu_community.adapter.postdetail.PostSubCommentProvider;
import com.hihonor.bu_community.forum.assmore.CommunityAssemblyMoreListActivity;
import com.hihonor.bu_community.forum.fragment.CircleCategoryTabFragment;
import com.hihonor.bu_community.forum.fragment.CommunityCircleDetailsFragment;
import com.hihonor.bu_community.forum.fragment.CommunityCircleGuideFragment;
import com.hihonor.bu_community.forum.fragment.CommunityNewsFragment;
import com.hihonor.bu_community.forum.fragment.CommunityRecommendFragment;
import com.hihonor.bu_community.forum.fragment.UserCommentFragment;
import com.hihonor.bu_community.forum.fragment.UserPostFragment;
import com.hihonor.bu_community.forum.report.CommunityReportActivity;
import com.hihonor.bu_community.forum.strategy.CommunityStrategyGuideActivity;
import com.hihonor.gamecenter.appstartup.AppStartupImageTextDialogFragment;
import com.hihonor.gamecenter.base_net.bean.CommunityUserInfoBean;
import com.hihonor.gamecenter.base_ui.view.LineExTextView;
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseSearchActivity;
import com.hihonor.gamecenter.bu_base.preview.XImageDetailFragment;
import com.hihonor.gamecenter.bu_base.share.GameCenterShareDialog;
import com.hihonor.gamecenter.bu_base.title.TitleMessageActionProvider;
import com.hihonor.gamecenter.bu_base.videoplayer.NewFullScreenVideoFragment;
import com.hihonor.gamecenter.bu_floatinglayer.page.FloatingActivitiesPage;
import com.hihonor.gamecenter.bu_floatinglayer.page.FloatingCommunityPostsPage;
import com.hihonor.gamecenter.bu_gamedetailpage.comment.CommentReportActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.comment.NewReplyCommentActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.comment.PostCommentBottomSheetActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.ReplyAppInfoProvider;
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.AppCommentScoreItem;
import com.hihonor.gamecenter.bu_games_display.splash.oversea.OverseaSplashFragment;

// Forwards a click to the handler selected by index.
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * 0 through 28 each have a case. Any other value, such as 29 or -1, reaches the overseas
     * splash handler after the switch.
     */
    public final int index;
    /**
     * Its class must match the selector, since each case casts it. A mismatch throws
     * ClassCastException when the view is clicked, not when the listener is built.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // The switch lists 27 down to 0 and then 28. Java matches labels by value, so that order
        // has no effect on which case runs.
        switch (index) {
            case 27: {
                ReplyAppInfoProvider.onRootClick((ReplyAppInfoProvider)target, view);
                return;
            }
            case 26: {
                PostCommentBottomSheetActivity.onPostCommentClick((PostCommentBottomSheetActivity)target, view);
                return;
            }
            case 25: {
                NewReplyCommentActivity.onPostReplyClick((NewReplyCommentActivity)target, view);
                return;
            }
            case 24: {
                CommentReportActivity.onExpandViewClick((CommentReportActivity)target, view);
                return;
            }
            // 23 and 22 both call an onBackClick, but on different page classes, so swapping their
            // selectors would fail the cast.
            case 23: {
                FloatingCommunityPostsPage.onBackClick((FloatingCommunityPostsPage)target, view);
                return;
            }
            case 22: {
                FloatingActivitiesPage.onBackClick((FloatingActivitiesPage)target, view);
                return;
            }
            case 21: {
                NewFullScreenVideoFragment.onCloseClicked((NewFullScreenVideoFragment)target, view);
                return;
            }
            case 20: {
                TitleMessageActionProvider.handleContentClick((TitleMessageActionProvider)target, view);
                return;
            }
            case 19: {
                GameCenterShareDialog.onCloseClick((GameCenterShareDialog)target, view);
                return;
            }
            case 18: {
                XImageDetailFragment.onBackClickBridge((XImageDetailFragment)target, view);
                return;
            }
            case 17: {
                BaseSearchActivity.handleBackClick((BaseSearchActivity)target, view);
                return;
            }
            case 16: {
                LineExTextView.onToggleClick((LineExTextView)target, view);
                return;
            }
            case 15: {
                AppStartupImageTextDialogFragment.onDownloadClick((AppStartupImageTextDialogFragment)target, view);
                return;
            }
            // 14, 15 and 7 each go to a download button handler on a different class.
            case 14: {
                CommunityStrategyGuideActivity.onDownloadButtonClick((CommunityStrategyGuideActivity)target, view);
                return;
            }
            case 13: {
                CommunityReportActivity.onSubmitClick((CommunityReportActivity)target, view);
                return;
            }
            // 12, 11, 6 and 5 all route to handlers named for an empty-view retry. Each lives on
            // its own class, so the selector must match the target's class exactly.
            case 12: {
                UserPostFragment.onEmptyViewRetryClick((UserPostFragment)target, view);
                return;
            }
            case 11: {
                UserCommentFragment.onEmptyRetryClick((UserCommentFragment)target, view);
                return;
            }
            case 10: {
                CommunityRecommendFragment.onFabClick((CommunityRecommendFragment)target, view);
                return;
            }
            case 9: {
                CommunityNewsFragment.onNewsViewClick((CommunityNewsFragment)target, view);
                return;
            }
            case 8: {
                CommunityCircleGuideFragment.onLoginButtonClick((CommunityCircleGuideFragment)target, view);
                return;
            }
            case 7: {
                CommunityCircleDetailsFragment.onDownloadButtonClick((CommunityCircleDetailsFragment)target, view);
                return;
            }
            case 6: {
                CircleCategoryTabFragment.onEmptyViewRetryClick((CircleCategoryTabFragment)target, view);
                return;
            }
            case 5: {
                CommunityAssemblyMoreListActivity.onEmptyRetryClick((CommunityAssemblyMoreListActivity)target, view);
                return;
            }
            // 4 and 3 are the only routes whose target is a data object, a BaseNode or a
            // CommunityUserInfoBean, rather than an instance of the class that owns the handler.
            case 4: {
                PostSubCommentProvider.onBadgeClick((BaseNode)target, view);
                return;
            }
            case 3: {
                PostCommentProvider.onBadgeClick((CommunityUserInfoBean)target, view);
                return;
            }
            case 2: {
                BaseLoadMoreModule.b((BaseLoadMoreModule)target, view);
                return;
            }
            case 1: {
                FileListAdapter.b((FileListAdapter)target, view);
                return;
            }
            case 0: {
                MaterialDatePicker.a((MaterialDatePicker)target, view);
                return;
            }
            // A new route needs its own case number here. An unlisted number silently lands on the
            // splash handler instead of failing.
            case 28: {
                AppCommentScoreItem.onExpandToggleClick((AppCommentScoreItem)target, view);
                return;
            }
        }
        OverseaSplashFragment.onRightButtonClick((OverseaSplashFragment)target, view);
    }

    /**
     * The target comes first and the selector second. Nothing ties them together, so a wrong
     * pairing only fails when the view is clicked.
     */
    public ViewClickDispatcher(Object target, int index) {
        this.index = index;
        this.target = target;
    }
}
