/*
 * Route group whose load builds one Card per "/gameCenter/" path and registers each against its
 * activity class, seven routes in all. One route also records a serializable parameter before it
 * is registered.
 */
package com.dalrarix.router.module.route;

import com.hihonor.gamecenter.bu_games_display.splash.AmsUpdateChangeDetailActivity;
import com.hihonor.gamecenter.bu_games_display.splash.CommonDialogFragmentActivity;
import com.hihonor.gamecenter.module.newmain.AssemblyLabelListActivity;
import com.hihonor.gamecenter.module.newmain.CommAssemblyListActivity;
import com.hihonor.gamecenter.module.newmain.XMainActivity;
import com.hihonor.gamecenter.module.newmain.XMainPreviewActivity;
import com.hihonor.gamecenter.scheme.SchemeDispatchActivity;
import com.dalrarix.router.GoRouter;
import com.dalrarix.router.model.Card;
import com.dalrarix.router.model.CardMeta;
import com.dalrarix.router.module.interfaces.IRouteModuleGroup;

class App$$Route$1 implements IRouteModuleGroup {
    // 所属的路由模块
    final App$$Route owner;

    App$$Route$1(App$$Route outer) {
        this.owner = outer;
    }

    @Override
    public final void load() {
        // Each getClass call only dereferences its receiver, so a null owner or a null GoRouter
        // instance throws NullPointerException before the next registration runs.
        this.owner.getClass();
        GoRouter.getInstance().getClass();
        // The path string, not the class name, names the route:
        // "/gameCenter/AmsCommonDialogActivity" resolves to CommonDialogFragmentActivity, and
        // "/gameCenter/PageAssemblyActivity" below resolves to CommAssemblyListActivity.
        new Card("/gameCenter/AmsCommonDialogActivity").registerActivity(CommonDialogFragmentActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/gameCenter/AmsUpdateChangeDetailActivity").registerActivity(AmsUpdateChangeDetailActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/gameCenter/AssemblyLabelListActivity").registerActivity(AssemblyLabelListActivity.class);
        GoRouter.getInstance().getClass();
        // This is the only route here with a parameter entry, added before registerActivity, the same order every
        // route with parameters uses.
        CardMeta meta = new Card("/gameCenter/PageAssemblyActivity");
        // Pairs the member name "mTopicShareBean" with the extras key "key_topic_share_data".
        // Card.withObject is the chainable way to put a Serializable value under that key.
        meta.addSerializableParam("mTopicShareBean", "key_topic_share_data");
        meta.registerActivity(CommAssemblyListActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/gameCenter/SchemeActivity").registerActivity(SchemeDispatchActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/gameCenter/XMainActivity").registerActivity(XMainActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/gameCenter/XMainPreviewActivity").registerActivity(XMainPreviewActivity.class);
    }
}
