/*
 * Zero-argument function that opens the main activity with the given scan-code bean and returns
 * that call's result as is: index 0 takes the splash-ad path and any other index takes the
 * float-ball path.
 */
package com.hihonor.gamecenter.app;

import com.hihonor.gamecenter.base_net.data.ImitateScanCodeBean;

import kotlin.jvm.functions.Function0;

public final class ImitateScanCodeAction implements Function0 {

    public final int index;

    public final ImitateScanCodeBean scanCodeBean;

    public ImitateScanCodeAction(ImitateScanCodeBean imitateScanCodeBean, int index) {
        this.index = index;
        this.scanCodeBean = imitateScanCodeBean;
    }

    @Override
    public final Object invoke() {
        ImitateScanCodeBean imitateScanCodeBean = this.scanCodeBean;
        // Only 0 is tested, so every other value, negatives included, goes to the float-ball
        // branch.
        switch (this.index) {
            case 0:
                return GameCenterBizApplication$observerEvent$17$1.openMainActivityForSplashAd(imitateScanCodeBean);
            default:
                return GameCenterBizApplication$observerEvent$17$1.openMainActivityForFloatBall(imitateScanCodeBean);
        }
    }
}
