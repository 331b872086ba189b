/*
 * Registers seventeen "/community/" routes, each as a new Card given its path and then passed its
 * target class through registerActivity. Five entries go through a CardMeta local so that
 * add...Param calls with string pairs can be made first. The rest call registerActivity directly
 * on the new Card. A GoRouter.getInstance() dereference comes before each entry, so a null
 * instance throws partway through, and the registerActivity calls for earlier entries have already
 * been made.
 */
package com.dalrarix.router.module.route;

import com.hihonor.bu_community.forum.activity.AchievementsDetailsActivity;
import com.hihonor.bu_community.forum.activity.CircleListActivity;
import com.hihonor.bu_community.forum.activity.CommunityAddCircleActivity;
import com.hihonor.bu_community.forum.activity.CommunityAddedCircleActivity;
import com.hihonor.bu_community.forum.activity.CommunityCircleContainerActivity;
import com.hihonor.bu_community.forum.activity.CommunityCircleDetailContainerActivity;
import com.hihonor.bu_community.forum.activity.ForumListActivity;
import com.hihonor.bu_community.forum.activity.LetterUsersActivity;
import com.hihonor.bu_community.forum.activity.PostDetailActivity;
import com.hihonor.bu_community.forum.activity.PrivateLetterDetailActivity;
import com.hihonor.bu_community.forum.activity.UserAchievementOtherActivity;
import com.hihonor.bu_community.forum.activity.UserAchievementShareActivity;
import com.hihonor.bu_community.forum.activity.UserInfoActivity;
import com.hihonor.bu_community.forum.activity.UserMyAchievementListActivity;
import com.hihonor.bu_community.forum.assmore.CommunityAssemblyMoreListActivity;
import com.hihonor.bu_community.forum.report.CommunityReportActivity;
import com.hihonor.bu_community.forum.strategy.CommunityStrategyGuideActivity;
import com.dalrarix.router.GoRouter;
import com.dalrarix.router.model.Card;
import com.dalrarix.router.model.CardMeta;
import com.dalrarix.router.module.interfaces.IRouteModuleGroup;

class BuCommunity$$Route$2 implements IRouteModuleGroup {
    /**
     * Module that built this group; load() dereferences it once and reads nothing from it.
     */
    final BuCommunity$$Route owner;

    BuCommunity$$Route$2(BuCommunity$$Route owner) {
        this.owner = owner;
    }

    @Override
    public final void load() {
        // Throws NullPointerException if the group was built with a null owner, before any Card is
        // built; the result is discarded.
        owner.getClass();
        // Repeated before each entry. getClass() discards its result and only throws
        // NullPointerException if getInstance() returned null.
        GoRouter.getInstance().getClass();
        // First of seventeen entries, which run in ascending path order from
        // AchievementsDetailsActivity to UserMyAchievementListActivity.
        new Card("/community/AchievementsDetailsActivity").registerActivity(AchievementsDetailsActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/community/CircleListActivity").registerActivity(CircleListActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/community/CommunityAddCircleActivity").registerActivity(CommunityAddCircleActivity.class);
        GoRouter.getInstance().getClass();
        // Assigned to CardMeta, so Card must be a CardMeta. The local exists only so that several
        // calls can be made before registerActivity.
        CardMeta meta = new Card("/community/CommunityAssemblyMoreListActivity");
        // One addStringParam call, whose second string "key_bg_color" differs from its first,
        // "bgColor".
        meta.addStringParam("bgColor", "key_bg_color");
        meta.registerActivity(CommunityAssemblyMoreListActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/community/CommunityCircleContainerActivity").registerActivity(CommunityCircleContainerActivity.class);
        GoRouter.getInstance().getClass();
        // Three add calls come before registerActivity. "forumId" and "apkId" each pass the same
        // string twice, and "forumId" is paired the same way in the strategy-guide entry and the
        // "/bu_community/" search entry.
        CardMeta meta1 = new Card("/community/CommunityCircleDetailContainerActivity");
        meta1.addStringParam("forumId", "forumId");
        meta1.addStringParam("apkId", "apkId");
        meta1.addBooleanParam("isFromAppDetail", "key_is_from_app_detail");
        meta1.registerActivity(CommunityCircleDetailContainerActivity.class);
        GoRouter.getInstance().getClass();
        // The path says CommunityHadAddCircleActivity but the class is
        // CommunityAddedCircleActivity, so a search for one name will not find the other.
        new Card("/community/CommunityHadAddCircleActivity").registerActivity(CommunityAddedCircleActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/community/CommunityReportActivity").registerActivity(CommunityReportActivity.class);
        GoRouter.getInstance().getClass();
        // Second entry here with a forumId pair; its boolean pair uses two different strings,
        // unlike forumId.
        CardMeta meta2 = new Card("/community/CommunityStrategyGuideActivity");
        meta2.addStringParam("forumId", "forumId");
        meta2.addBooleanParam("isHideGameCard", "is_hide_game_card");
        meta2.registerActivity(CommunityStrategyGuideActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/community/ForumListActivity").registerActivity(ForumListActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/community/LetterUsersActivity").registerActivity(LetterUsersActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/community/PostDetailActivity").registerActivity(PostDetailActivity.class);
        GoRouter.getInstance().getClass();
        // The only addSerializableParam call in this group.
        CardMeta meta3 = new Card("/community/PrivateLetterDetailActivity");
        meta3.addSerializableParam("mLetterInfoBean", "letter_user");
        meta3.registerActivity(PrivateLetterDetailActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/community/UserAchievementOtherActivity").registerActivity(UserAchievementOtherActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/community/UserAchievementShareActivity").registerActivity(UserAchievementShareActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/community/UserInfoActivity").registerActivity(UserInfoActivity.class);
        GoRouter.getInstance().getClass();
        // These three calls, with the same strings, also appear for
        // "/bu_mine/gamecareer/activity/GameCareerActivity". The third uses addIntParam where the first two
        // use addStringParam.
        CardMeta meta4 = new Card("/community/UserMyAchievementListActivity");
        meta4.addStringParam("fromAssId", "from_ass_id");
        meta4.addStringParam("fromPageCode", "from_page_code");
        meta4.addIntParam("fromPageId", "from_page_id");
        // In every entry of this group, registerActivity is the last call on its Card and follows
        // any add...Param calls.
        meta4.registerActivity(UserMyAchievementListActivity.class);
    }
}
