package com.dalrarix.router.module.route;

import com.hihonor.gamecenter.bu_h5.TabWebViewFragment;
import com.hihonor.gamecenter.bu_h5.WebViewCommonActivity;
import com.dalrarix.router.GoRouter;
import com.dalrarix.router.model.Card;
import com.dalrarix.router.module.interfaces.IRouteModuleGroup;

class BuH5$$Route$1 implements IRouteModuleGroup {
    final BuH5$$Route owner;

    BuH5$$Route$1(BuH5$$Route owner) {
        this.owner = owner;
    }

    @Override
    public final void load() {
        owner.getClass();
        GoRouter.getInstance().getClass();
        // The only entry in these groups passed to registerFragment instead of registerActivity. The
        // next entry in this group uses registerActivity.
        new Card("/bu_h5/TabWebViewFragment").registerFragment(TabWebViewFragment.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_h5/WebViewCommonActivity").registerActivity(WebViewCommonActivity.class);
    }
}
