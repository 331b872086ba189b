/*
 * Packs a target object and a selector into a Kotlin Function1 that takes a Boolean result and
 * forwards it, together with the target, to one of seven static handlers. Six live on
 * ReserveHelper and take a Function1 target; the seventh takes an AppInfoBean.
 */
package com.hihonor.gamecenter.bu_base.reserve;

import com.hihonor.gamecenter.base_net.data.AppInfoBean;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a boolean result to one of the reserve callbacks, chosen by {@code kind}.
 */
public final class ReserveHelperCallback implements Function1 {
    public final int kind;
    /**
     * Cast per case inside invoke: a Function1 for kinds 0 to 5 and an AppInfoBean for any other
     * kind, so a mismatched target throws ClassCastException only when invoke runs, not at
     * construction.
     */
    public final Object target;

    public ReserveHelperCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Kinds 0 to 5 map one-to-one to ReserveHelper methods; 6 and anything else, including
        // negatives, reach the AppInfoBean handler.
        switch (i) {
            case 0:
                return ReserveHelper.onReservedPermissionResult((Function1) obj2, (Boolean) obj);
            case 1:
                return ReserveHelper.onReservedCalendarResult((Function1) obj2, (Boolean) obj);
            case 2:
                return ReserveHelper.onReserveCalendarResult((Function1) obj2, (Boolean) obj);
            case 3:
                return ReserveHelper.notifyEndTrue((Function1) obj2, (Boolean) obj);
            case 4:
                return ReserveHelper.reportCalendarPermissionResult((Function1) obj2, (Boolean) obj);
            case 5:
                return ReserveHelper.reportCalendarPermissionOutcome((Function1) obj2, (Boolean) obj);
            default:
                return ReserveHelper$onReserveResult$2.onCalendarPermission((AppInfoBean) obj2, (Boolean) obj);
        }
    }
}
