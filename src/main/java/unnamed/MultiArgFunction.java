/*
 * Captures four values at construction and, when invoked with one more argument, passes all five
 * to one of four static callbacks, with the invoked argument last. The slots are untyped, so each
 * variant depends on its constructor call storing values of the types its branch casts to.
 */
package unnamed;

import android.graphics.Bitmap;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.bu_community.forum.activity.UserInfoActivity;
import com.hihonor.gamecenter.appstartup.AppStartUpShowDialogManager;
import com.hihonor.gamecenter.appstartup.AppStartUpShowDialogManager$loadImageFromAppStartupDialog$3;
import com.hihonor.gamecenter.base_net.data.DapWindowBean;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.base_ui.dialog.LoadingDialog;
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineItemProvider;
import com.hihonor.gamecenter.bu_base.report.DialogReportBean;
import com.hihonor.gamecenter.bu_base.uitls.CalendarScheduleHelper;
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout;

import kotlin.jvm.functions.Function1;

public final class MultiArgFunction implements Function1 {

    // selects which call invoke() makes
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * General constructor with the variant last; the caller must place the four objects in the
     * slots the matching branch reads.
     */
    public MultiArgFunction(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * This constructor fixes variant 3 and stores its arguments crossed: str goes to third, str2
     * to first and num to second. The default branch reads them back in the same crossed order, so
     * deleteCalendarEventResult gets str, str2, num, function1 as given.
     */
    public MultiArgFunction(java.lang.String str, java.lang.String str2, java.lang.Integer num, kotlin.jvm.functions.Function1 function1) {
        this.variant = 3;
        this.third = str;
        this.first = str2;
        this.second = num;
        this.fourth = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variants 0 and 1 expect an Integer argument, and 2 and the default expect a Boolean; any
        // other type throws ClassCastException at the cast.
        switch (this.variant) {
            case 0:
                return UserInfoActivity.onSavePersonalMessageResult((LoadingDialog) this.first, (UserInfoActivity) this.second, (String) this.third, (DialogCustomFragment) this.fourth, (Integer) obj);
            case 1:
                return AppStartUpShowDialogManager$loadImageFromAppStartupDialog$3.onImageTextDialogReady((AppStartUpShowDialogManager) this.first, (DapWindowBean) this.second, (DialogReportBean) this.third, (Bitmap) this.fourth, (Integer) obj);
            case 2:
                return SingleLineItemProvider.handleSellingPointVisibility((SellingPointNewTypeLayout) this.first, (SingleLineItemProvider) this.second, (BaseViewHolder) this.third, (SingleLineItemProvider.ItemDescribeBean) this.fourth, (Boolean) obj);
            default:
                return CalendarScheduleHelper.deleteCalendarEventResult((String) this.third, (String) this.first, (Integer) this.second, (Function1) this.fourth, (Boolean) obj);
        }
    }
}
