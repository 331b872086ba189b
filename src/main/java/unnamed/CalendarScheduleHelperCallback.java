/*
 * Kotlin Function1 that receives a Boolean permission outcome and returns the result of
 * CalendarScheduleHelper.onCalendarPermissionResult. It passes that outcome along with the
 * captured action, activity, schedule bean and mode.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.hihonor.gamecenter.bu_base.bean.CalendarScheduleBean;
import com.hihonor.gamecenter.bu_base.uitls.CalendarScheduleHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CalendarScheduleHelperCallback implements Function1 {
    public final Function2 action;
    public final FragmentActivity activity;
    public final CalendarScheduleBean bean;
    public final int mode;

    public CalendarScheduleHelperCallback(FragmentActivity fragmentActivity, CalendarScheduleBean calendarScheduleBean, int mode, Function2 function2) {
        this.action = function2;
        this.activity = fragmentActivity;
        this.bean = calendarScheduleBean;
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException on null and ClassCastException on a non-Boolean, so
        // the caller must pass a real Boolean.
        boolean bool = (Boolean) obj;
        return CalendarScheduleHelper.onCalendarPermissionResult(this.action, this.activity, this.bean, this.mode, bool);
    }
}
