/*
 * Module entry that registers five provider classes with ServiceCenter by path, then puts three
 * route groups into RouteCenter's shared group map under the keys "gameCenter", "common" and
 * "bu_games_display". Each group receives this module as its owner, and the group's own load
 * registers its activity routes.
 */
package com.dalrarix.router.module.route;

import com.hihonor.gamecenter.common.provider.MineProviderImpl;
import com.hihonor.gamecenter.router.provider.BootProviderImpl;
import com.hihonor.gamecenter.router.provider.WelfareProviderImpl;
import com.hihonor.gamecenter.utils.MemberProviderImpl;
import com.dalrarix.router.GoRouter;
import com.dalrarix.router.core.RouteCenter;
import com.dalrarix.router.core.ServiceCenter;
import com.dalrarix.router.module.interfaces.IRouteModule;

import java.util.Map;

public class App$$Route implements IRouteModule {
    @Override
    public final void load() {
        GoRouter.getInstance().getClass();
        ServiceCenter.register(MineProviderImpl.class, "/mine/MineProviderImpl");
        GoRouter.getInstance().getClass();
        ServiceCenter.register(MemberProviderImpl.class, "/member/provider");
        GoRouter.getInstance().getClass();
        // This is a second class named MineProviderImpl, from another package, hence the qualified
        // name. It is registered under "/gameCenter/MineProviderImpl", a different path from
        // "/mine/MineProviderImpl" above.
        ServiceCenter.register(com.hihonor.gamecenter.router.provider.MineProviderImpl.class, "/gameCenter/MineProviderImpl");
        GoRouter.getInstance().getClass();
        ServiceCenter.register(WelfareProviderImpl.class, "/gameCenter/WelfareProviderImpl");
        GoRouter.getInstance().getClass();
        ServiceCenter.register(BootProviderImpl.class, "/gameCenter/BootProviderImpl");
        Map map = RouteCenter.getGroups();
        map.put("gameCenter", new App$$Route$1(this));
        map.put("common", new App$$Route$2(this));
        map.put("bu_games_display", new App$$Route$3(this));
    }
}
