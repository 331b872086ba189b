/*
 * Zero-argument function whose index picks what it returns: 0 yields the account-logged-in check
 * and any other index yields the logged-in user ID.
 */
package com.hihonor.gamecenter.app;

import kotlin.jvm.functions.Function0;

public final class OnBizInitAction implements Function0 {

    public final int index;

    public OnBizInitAction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return GameCenterBizApplication$onBizInit$1.isAccountLoggedIn();
            default:
                return GameCenterBizApplication$onBizInit$1.getLoginUserId();
        }
    }
}
