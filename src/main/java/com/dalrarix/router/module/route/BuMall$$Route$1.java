package com.dalrarix.router.module.route;

import com.hihonor.gamecenter.bu_mall.activity.CommodityDetailsActivity;
import com.hihonor.gamecenter.bu_mall.activity.FlashSaleShopActivity;
import com.dalrarix.router.GoRouter;
import com.dalrarix.router.model.Card;
import com.dalrarix.router.module.interfaces.IRouteModuleGroup;

/**
 * Group for "/bu_mall/" paths. Its two entries carry no key pairs, so load() is only the getInstance()
 * checks plus two registerActivity calls.
 */
class BuMall$$Route$1 implements IRouteModuleGroup {
    final BuMall$$Route owner;

    BuMall$$Route$1(BuMall$$Route owner) {
        this.owner = owner;
    }

    @Override
    public final void load() {
        owner.getClass();
        GoRouter.getInstance().getClass();
        new Card("/bu_mall/CommodityDetailsActivity").registerActivity(CommodityDetailsActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mall/FlashSaleShopActivity").registerActivity(FlashSaleShopActivity.class);
    }
}
