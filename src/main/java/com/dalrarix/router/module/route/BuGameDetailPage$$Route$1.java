/*
 * Registers four "/bu_gamedetailpage/" routes in ascending path order, each a new Card given its
 * path and then passed an activity class through registerActivity. None of them calls an
 * add...Param method.
 */
package com.dalrarix.router.module.route;

import com.hihonor.gamecenter.bu_gamedetailpage.EventNodeActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.ImageDetailActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.view.SecondTagListActivity;
import com.dalrarix.router.GoRouter;
import com.dalrarix.router.model.Card;
import com.dalrarix.router.module.interfaces.IRouteModuleGroup;

class BuGameDetailPage$$Route$1 implements IRouteModuleGroup {
    final BuGameDetailPage$$Route owner;

    BuGameDetailPage$$Route$1(BuGameDetailPage$$Route owner) {
        this.owner = owner;
    }

    @Override
    public final void load() {
        // owner.getClass() throws NullPointerException for a null owner before any Card is built;
        // otherwise its result is discarded.
        owner.getClass();
        // getInstance() is called before each entry, and a null result throws on getClass().
        GoRouter.getInstance().getClass();
        new Card("/bu_gamedetailpage/EventNodeActivity").registerActivity(EventNodeActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_gamedetailpage/ImageDetailActivity").registerActivity(ImageDetailActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_gamedetailpage/NewAppDetailActivity").registerActivity(NewAppDetailActivity.class);
        GoRouter.getInstance().getClass();
        // Last of the four entries; here, as in the other three, the path's last segment equals
        // the registered class name.
        new Card("/bu_gamedetailpage/SecondTagListActivity").registerActivity(SecondTagListActivity.class);
    }
}
