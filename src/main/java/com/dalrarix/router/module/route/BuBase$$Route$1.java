package com.dalrarix.router.module.route;

import com.hihonor.gamecenter.bu_base.videoplayer.FullScreenVideoActivity;
import com.hihonor.gamecenter.bu_base.videoplayer.HorizontalVideoActivity;
import com.dalrarix.router.GoRouter;
import com.dalrarix.router.model.Card;
import com.dalrarix.router.model.CardMeta;
import com.dalrarix.router.module.interfaces.IRouteModuleGroup;

class BuBase$$Route$1 implements IRouteModuleGroup {
    // 所属的路由模块
    final BuBase$$Route a;

    BuBase$$Route$1(BuBase$$Route outer) {
        this.a = outer;
    }

    @Override
    public final void load() {
        this.a.getClass();
        GoRouter.getInstance().getClass();
        new Card("/bu_base/FullScreenVideoActivity").b(FullScreenVideoActivity.class);
        GoRouter.getInstance().getClass();
        // Seven parameter entries use five methods (n, m, o, l, k) before b; key strings are
        // matched exactly, so "KEY_VIDEO_DIRECTION" must keep its upper case.
        CardMeta meta = new Card("/bu_base/HorizontalVideoActivity");
        meta.n("assInfoBean", "key_video_info");
        // Here the name and the key string are both "periodCount".
        meta.m("periodCount", "periodCount");
        meta.o("mPageId", "key_page_id");
        meta.l("requestCode", "key_request_code");
        meta.k("isFixOrientationPortrait", "key_is_fix_orientation_portrait");
        meta.l("videoDirection", "KEY_VIDEO_DIRECTION");
        meta.k("previousPageIsPlay", "key_is_play");
        meta.b(HorizontalVideoActivity.class);
    }
}
