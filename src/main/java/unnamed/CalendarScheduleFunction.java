/*
 * Adapts CalendarScheduleHelper.checkPermission$lambda$0 to a two-argument function, casting both
 * arguments to Boolean and returning its result.
 */
package unnamed;

import com.hihonor.gamecenter.bu_base.uitls.CalendarScheduleHelper;

import kotlin.jvm.functions.Function2;

public final class CalendarScheduleFunction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return CalendarScheduleHelper.checkPermission$lambda$0((Boolean) obj, (Boolean) obj2);
    }
}
