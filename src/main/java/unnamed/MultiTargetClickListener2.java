/*
 * Click listener that carries three captured objects and, on a click, passes them with the clicked
 * view to one of fourteen static handlers across adapters, providers and an activity, chosen by
 * the kind. The objects are held untyped, so the kind alone decides which class each one is cast
 * to, and the position each class takes differs between kinds. A caller must build the listener
 * with arguments in the exact order the chosen case casts them, or the click throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.android.support.adapter.SwipeRecyclerViewAdapter;
import com.hihonor.bu_community.adapter.CommunityPostAdapter;
import com.hihonor.bu_community.forum.activity.CommunityAddedCircleActivity;
import com.hihonor.bu_community.util.ItemTouchHelperCallback;
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean;
import com.hihonor.gamecenter.base_net.bean.Forum;
import com.hihonor.gamecenter.base_net.bean.PostBean;
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean;
import com.hihonor.gamecenter.base_net.data.BallotItemBean;
import com.hihonor.gamecenter.base_net.data.CommentBean;
import com.hihonor.gamecenter.base_net.data.FeedbackIssueBean;
import com.hihonor.gamecenter.bu_base.adapter.GcTopicVoteAdapter;
import com.hihonor.gamecenter.bu_base.community.itemprovider.CommunityMessageScrollItemProvider;
import com.hihonor.gamecenter.bu_base.community.itemprovider.child.CommunityHeroItemProvider;
import com.hihonor.gamecenter.bu_base.community.itemprovider.child.CommunityNewsTextItemProvider;
import com.hihonor.gamecenter.bu_base.community.itemprovider.child.CommunityStrategyCardItemProvider;
import com.hihonor.gamecenter.bu_gamedetailpage.bean.CommunityPageAssemblyInfoBean;
import com.hihonor.gamecenter.bu_gamedetailpage.comment.adapter.CommentReportAdapter;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailCommunityProvider;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailPermissionProvider;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.ReplyMainCommentProvider;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.ReplyPlayerCommentProvider;
import com.hihonor.gamecenter.module.newmain.SubTabsIndicatorAdapter;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class MultiTargetClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object second;
    public final Object third;
    public final Object first;

    /**
     * Arguments land in first, second and third in the order given, whatever the kind; the
     * declaration order of the fields above has no effect on this.
     */
    public MultiTargetClickListener2(Object firstArg, Object secondArg, Object thirdArg, int i) {
        this.kind = i;
        this.first = firstArg;
        this.second = secondArg;
        this.third = thirdArg;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object thirdArg = this.third;
        Object secondArg = this.second;
        Object firstArg = this.first;
        // Kinds 1, 6, 7, 9, 10, 11 and 12 put a data bean first instead of the owning adapter,
        // provider or activity. Kinds 6 and 9 carry their provider last, and kinds 1, 7, 10, 11
        // and 12 carry their adapter or provider second.
        switch (i) {
            case 0:
                SwipeRecyclerViewAdapter.onSwipeItemClick((SwipeRecyclerViewAdapter) firstArg, (SwipeRecyclerViewAdapter.SimpleViewHolder) secondArg, (Long) thirdArg, view);
                return;
            case 1:
                CommunityPostAdapter.handleMedalClick((PostBean) firstArg, (CommunityPostAdapter) secondArg, (BaseViewHolder) thirdArg, view);
                return;
            case 2:
                // Kind 2 takes a CommunityAddedCircleActivity rather than an adapter, followed by
                // an HwTextView and an ItemTouchHelperCallback.
                CommunityAddedCircleActivity.onEditToggleClick((CommunityAddedCircleActivity) firstArg, (HwTextView) secondArg, (ItemTouchHelperCallback) thirdArg, view);
                return;
            case 3:
                GcTopicVoteAdapter.onVoteItemClick((GcTopicVoteAdapter) firstArg, (BallotItemBean) secondArg, (BaseViewHolder) thirdArg, view);
                return;
            case 4:
                CommunityMessageScrollItemProvider.onMoreClick((CommunityMessageScrollItemProvider) firstArg, (BaseCommunityAssBean) secondArg, (BaseViewHolder) thirdArg, view);
                return;
            case 5:
                // Kind 5 puts the view holder second and the bean third, the reverse of kind 4
                // just above, so the two kinds cannot share an argument list.
                CommunityHeroItemProvider.onHeroCardClick((CommunityHeroItemProvider) firstArg, (BaseViewHolder) secondArg, (BaseCommunityAssBean) thirdArg, view);
                return;
            case 6:
                CommunityNewsTextItemProvider.onNewsItemClick((BaseCommunityAssBean) firstArg, (BaseViewHolder) secondArg, (CommunityNewsTextItemProvider) thirdArg, view);
                return;
            case 7:
                CommunityStrategyCardItemProvider.onCardClicked((BaseCommunityAssBean) firstArg, (CommunityStrategyCardItemProvider) secondArg, (BaseViewHolder) thirdArg, view);
                return;
            case 8:
                // Kind 8 is the only case whose holder is the nested FeedbackIssueHolder type
                // rather than a BaseViewHolder or SimpleViewHolder.
                CommentReportAdapter.bindItemClick((CommentReportAdapter) firstArg, (CommentReportAdapter.FeedbackIssueHolder) secondArg, (FeedbackIssueBean) thirdArg, view);
                return;
            case 9:
                DetailCommunityProvider.onEnterCircleClick((Forum) firstArg, (CommunityPageAssemblyInfoBean) secondArg, (DetailCommunityProvider) thirdArg, view);
                return;
            case 10:
                DetailPermissionProvider.onPrivacyPolicyClick((AssemblyInfoBean) firstArg, (DetailPermissionProvider) secondArg, (BaseViewHolder) thirdArg, view);
                return;
            case 11:
                ReplyMainCommentProvider.onMoreClick((AssemblyInfoBean) firstArg, (ReplyMainCommentProvider) secondArg, (ImageView) thirdArg, view);
                return;
            case 12:
                ReplyPlayerCommentProvider.onCommentLikeClick((CommentBean) firstArg, (ReplyPlayerCommentProvider) secondArg, (BaseViewHolder) thirdArg, view);
                return;
            // Kinds 13 and above, and negative kinds, arrive here and must supply a
            // SubTabsIndicatorAdapter, a LinearLayout and a BaseViewHolder, in that order.
            default:
                SubTabsIndicatorAdapter.dispatchItemClick((SubTabsIndicatorAdapter) firstArg, (LinearLayout) secondArg, (BaseViewHolder) thirdArg, view);
                return;
        }
    }
}
