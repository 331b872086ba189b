/*
 * Registers the single "/bu_community/CommunitySearchActivity" route, with one addBooleanParam and
 * one addStringParam call before registerActivity. owner and GoRouter.getInstance() are
 * dereferenced first, so a null for either throws NullPointerException before the Card exists.
 */
package com.dalrarix.router.module.route;

import com.hihonor.bu_community.forum.activity.CommunitySearchActivity;
import com.dalrarix.router.GoRouter;
import com.dalrarix.router.model.Card;
import com.dalrarix.router.model.CardMeta;
import com.dalrarix.router.module.interfaces.IRouteModuleGroup;

class BuCommunity$$Route$1 implements IRouteModuleGroup {
    final BuCommunity$$Route owner;

    BuCommunity$$Route$1(BuCommunity$$Route owner) {
        this.owner = owner;
    }

    @Override
    public final void load() {
        owner.getClass();
        GoRouter.getInstance().getClass();
        CardMeta meta = new Card("/bu_community/CommunitySearchActivity");
        meta.addBooleanParam("mNeedTransition", "key_need_transition_animation");
        meta.addStringParam("forumId", "forumId");
        meta.registerActivity(CommunitySearchActivity.class);
    }
}
