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

/**
 * App$$Route puts this under the key "gameCenter" in RouteCenter's map; load then creates one Card
 * per path in that group.
 */
class App$$Route$1 implements IRouteModuleGroup {
    // 所属的路由模块
    final App$$Route a;

    App$$Route$1(App$$Route outer) {
        this.a = outer;
    }

    @Override
    public final void load() {
        this.a.getClass();
        GoRouter.getInstance().getClass();
        // Every path here starts with "/gameCenter/", matching the key this group is stored under.
        new Card("/gameCenter/AmsCommonDialogActivity").b(CommonDialogFragmentActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/gameCenter/AmsUpdateChangeDetailActivity").b(AmsUpdateChangeDetailActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/gameCenter/AssemblyLabelListActivity").b(AssemblyLabelListActivity.class);
        GoRouter.getInstance().getClass();
        // This is the only route here with a parameter entry, added before b, the same order every
        // route with parameters uses.
        CardMeta meta = new Card("/gameCenter/PageAssemblyActivity");
        meta.n("mTopicShareBean", "key_topic_share_data");
        meta.b(CommAssemblyListActivity.class);
        GoRouter.getInstance().getClass();
        // The path says SchemeActivity while the class is SchemeDispatchActivity; callers use the
        // path string, so renaming the class leaves it unchanged.
        new Card("/gameCenter/SchemeActivity").b(SchemeDispatchActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/gameCenter/XMainActivity").b(XMainActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/gameCenter/XMainPreviewActivity").b(XMainPreviewActivity.class);
    }
}
