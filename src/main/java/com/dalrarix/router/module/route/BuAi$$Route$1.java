/*
 * Route group for "bu_ai" whose load registers one activity route, AiSearchActivity, after
 * recording three string parameters.
 */
package com.dalrarix.router.module.route;

import com.hihonor.gamecenter.bu_ai.AiSearchActivity;
import com.dalrarix.router.GoRouter;
import com.dalrarix.router.model.Card;
import com.dalrarix.router.model.CardMeta;
import com.dalrarix.router.module.interfaces.IRouteModuleGroup;

class BuAi$$Route$1 implements IRouteModuleGroup {
    // 所属的路由模块
    final BuAi$$Route owner;

    BuAi$$Route$1(BuAi$$Route outer) {
        this.owner = outer;
    }

    @Override
    public final void load() {
        this.owner.getClass();
        GoRouter.getInstance().getClass();
        // Three addStringParam calls precede registerActivity, each taking a member name and a key string, e.g.
        // "mDpPackageName" with "key_package_name".
        CardMeta meta = new Card("/bu_ai/AiSearchActivity");
        meta.addStringParam("mDpPackageName", "key_package_name");
        meta.addStringParam("mDpCharacterName", "key_character_name");
        meta.addStringParam("mExternalKeyword", "key_external_keyword");
        // Registration comes last, after the three string entries, and uses the same CardMeta
        // reference that received them. The path "/bu_ai/AiSearchActivity" starts with the "bu_ai"
        // key under which BuAi$$Route stores this group.
        meta.registerActivity(AiSearchActivity.class);
    }
}
