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
        new Card("/bu_search/CouponGameSearchActivity").b(CouponGameSearchActivity.class);
        GoRouter.getInstance().getClass();
        // The path says SearchActivity but the class is SearchAppActivity, so callers must use the
        // path string, not the class name.
        CardMeta meta = new Card("/bu_search/SearchActivity");
        // Ten calls spread over n, o, l, k and m. "key_need_transition_animation" is also used for
        // "/bu_community/CommunitySearchActivity".
        meta.n("mSearchHotAppBean", "key_main_search_hint");
        meta.o("mExternalKeyword", "key_external_keyword");
        meta.l("mExternalKeywordType", "key_external_keyword_type");
        meta.n("mExternalBigCard", "key_external_big_card");
        meta.k("mNeedTransition", "key_need_transition_animation");
        meta.k("mImmersionScene", "key_main_immersion_scene");
        meta.k("mImmersionRankPageScene", "key_immersion_rank_page_scene");
        meta.k("mWelfarePageScene", "key_welfare_page_scene");
        meta.m("mClickSearchBarTime", "key_click_search_bar_time");
        meta.k("mPreRequestActivationContent", "key_prr_request_activation_content");
        meta.b(SearchAppActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_search/SearchResultGiftDetailDialogActivity").b(SearchResultGiftDetailDialogActivity.class);
    }
}
