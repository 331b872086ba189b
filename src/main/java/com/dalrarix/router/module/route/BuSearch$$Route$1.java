/*
 * Registers three "/bu_search/" routes in path order, each a Card passed its activity class
 * through registerActivity. The middle entry gets ten add...Param calls on a CardMeta local before
 * registerActivity, and the other two get none.
 */
package com.dalrarix.router.module.route;

import com.hihonor.gamecenter.bu_search.CouponGameSearchActivity;
import com.hihonor.gamecenter.bu_search.SearchAppActivity;
import com.hihonor.gamecenter.bu_search.SearchResultGiftDetailDialogActivity;
import com.dalrarix.router.GoRouter;
import com.dalrarix.router.model.Card;
import com.dalrarix.router.model.CardMeta;
import com.dalrarix.router.module.interfaces.IRouteModuleGroup;

class BuSearch$$Route$1 implements IRouteModuleGroup {
    final BuSearch$$Route owner;

    BuSearch$$Route$1(BuSearch$$Route owner) {
        this.owner = owner;
    }

    @Override
    public final void load() {
        owner.getClass();
        GoRouter.getInstance().getClass();
        new Card("/bu_search/CouponGameSearchActivity").registerActivity(CouponGameSearchActivity.class);
        GoRouter.getInstance().getClass();
        // The path ends in SearchActivity, while the class registered below is SearchAppActivity,
        // so a search for one name will not find the other.
        CardMeta meta = new Card("/bu_search/SearchActivity");
        // Ten calls spread over all five add...Param methods. "key_need_transition_animation" is also used for
        // "/bu_community/CommunitySearchActivity".
        meta.addSerializableParam("mSearchHotAppBean", "key_main_search_hint");
        meta.addStringParam("mExternalKeyword", "key_external_keyword");
        meta.addIntParam("mExternalKeywordType", "key_external_keyword_type");
        meta.addSerializableParam("mExternalBigCard", "key_external_big_card");
        meta.addBooleanParam("mNeedTransition", "key_need_transition_animation");
        meta.addBooleanParam("mImmersionScene", "key_main_immersion_scene");
        meta.addBooleanParam("mImmersionRankPageScene", "key_immersion_rank_page_scene");
        meta.addBooleanParam("mWelfarePageScene", "key_welfare_page_scene");
        // The only addLongParam call in these route groups.
        meta.addLongParam("mClickSearchBarTime", "key_click_search_bar_time");
        meta.addBooleanParam("mPreRequestActivationContent", "key_prr_request_activation_content");
        // registerActivity comes only after all ten add...Param calls on this CardMeta.
        meta.registerActivity(SearchAppActivity.class);
        GoRouter.getInstance().getClass();
        // Third entry, registered with no add...Param calls.
        new Card("/bu_search/SearchResultGiftDetailDialogActivity").registerActivity(SearchResultGiftDetailDialogActivity.class);
    }
}
