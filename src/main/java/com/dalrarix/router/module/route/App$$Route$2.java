/*
 * Route group for "common" whose load registers the single "/common/AgtActivity" path against
 * AgtActivity, after null-checking its owner and the GoRouter instance.
 */
package com.dalrarix.router.module.route;

import com.hihonor.gamecenter.module.mine.account.AgtActivity;
import com.dalrarix.router.GoRouter;
import com.dalrarix.router.model.Card;
import com.dalrarix.router.module.interfaces.IRouteModuleGroup;

class App$$Route$2 implements IRouteModuleGroup {
    // 所属的路由模块
    final App$$Route owner;

    App$$Route$2(App$$Route outer) {
        this.owner = outer;
    }

    @Override
    public final void load() {
        this.owner.getClass();
        GoRouter.getInstance().getClass();
        new Card("/common/AgtActivity").registerActivity(AgtActivity.class);
    }
}
