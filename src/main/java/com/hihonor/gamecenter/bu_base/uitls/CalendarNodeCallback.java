/*
 * Turns a target object plus a selector into a Kotlin Function1 that forwards its argument and the
 * target to one of three static helpers. Two run calendar-event actions on a pair of
 * ReserveCalendarBean values, and the third checks an AssemblyInfoBean against a NodeDataHelper.
 */
package com.hihonor.gamecenter.bu_base.uitls;

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean;
import com.hihonor.gamecenter.bu_base.bean.ReserveCalendarBean;

import kotlin.jvm.functions.Function1;

/**
 * Forwards an item to one of the calendar or node helpers, chosen by {@code kind}.
 */
public final class CalendarNodeCallback implements Function1 {
    public final int kind;
    /**
     * Must be a ReserveCalendarBean for kinds 0 and 1 and a NodeDataHelper for any other kind; the
     * cast is checked only inside invoke.
     */
    public final Object target;

    public CalendarNodeCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Any kind other than 0 or 1 falls to the NodeDataHelper branch, and its argument must
        // then be an AssemblyInfoBean.
        switch (i) {
            case 0:
                return CalendarScheduleHelper$updateReservedCalendarEventList$1.addReservedCalendarEventAction((ReserveCalendarBean) obj2, (ReserveCalendarBean) obj);
            case 1:
                return CalendarScheduleHelper$updateReservedCalendarEventList$1.updateMultiReservedCalendarEventAction((ReserveCalendarBean) obj2, (ReserveCalendarBean) obj);
            default:
                return NodeDataHelper.isNewGameZoneEmptyPlace((NodeDataHelper) obj2, (AssemblyInfoBean) obj);
        }
    }
}
