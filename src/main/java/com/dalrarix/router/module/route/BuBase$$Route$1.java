/*
 * Route group for "bu_base" that registers two video activities. The full-screen one carries no
 * parameters, while the horizontal one records seven typed entries before it is registered.
 */
package com.dalrarix.router.module.route;

import com.hihonor.gamecenter.bu_base.videoplayer.FullScreenVideoActivity;
import com.hihonor.gamecenter.bu_base.videoplayer.HorizontalVideoActivity;
import com.dalrarix.router.GoRouter;
import com.dalrarix.router.model.Card;
import com.dalrarix.router.model.CardMeta;
import com.dalrarix.router.module.interfaces.IRouteModuleGroup;

class BuBase$$Route$1 implements IRouteModuleGroup {
    // 所属的路由模块
    final BuBase$$Route owner;

    BuBase$$Route$1(BuBase$$Route outer) {
        this.owner = outer;
    }

    @Override
    public final void load() {
        this.owner.getClass();
        GoRouter.getInstance().getClass();
        new Card("/bu_base/FullScreenVideoActivity").registerActivity(FullScreenVideoActivity.class);
        GoRouter.getInstance().getClass();
        // Seven parameter entries use five add...Param methods before registerActivity; key strings are
        // matched exactly, so "KEY_VIDEO_DIRECTION" must keep its upper case.
        CardMeta meta = new Card("/bu_base/HorizontalVideoActivity");
        meta.addSerializableParam("assInfoBean", "key_video_info");
        // Member and key can be the same string, as "periodCount" is here. The other six entries
        // use separate key strings.
        meta.addLongParam("periodCount", "periodCount");
        meta.addStringParam("mPageId", "key_page_id");
        // Int entries pair a member name with an extras key, here "requestCode" with
        // "key_request_code". Card.withInt or putInt writes an int under such a key.
        meta.addIntParam("requestCode", "key_request_code");
        meta.addBooleanParam("isFixOrientationPortrait", "key_is_fix_orientation_portrait");
        meta.addIntParam("videoDirection", "KEY_VIDEO_DIRECTION");
        meta.addBooleanParam("previousPageIsPlay", "key_is_play");
        meta.registerActivity(HorizontalVideoActivity.class);
    }
}
