/*
 * Routes single-argument callbacks to MainNavFragment's static handlers, with kind choosing the
 * handler and the fragment captured once at construction. Each branch casts the argument to the
 * type its handler takes and returns that handler's result.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean;
import com.hihonor.gamecenter.bu_base.core.ContentStyle;
import com.hihonor.gamecenter.bu_base.core.ImmersiveWelfareCenterTopBarStyle;
import com.hihonor.gamecenter.module.newmain.MainNavFragment;

import kotlin.jvm.functions.Function1;

public final class MainNavFunction2 implements Function1 {
    public final int kind;
    public final MainNavFragment fragment;

    public MainNavFunction2(MainNavFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        MainNavFragment fragment = this.fragment;
        switch (kind) {
            // Kinds 0 and 2 pass the Integer before the fragment, while every other kind passes
            // the fragment first, matching each handler's own parameter order.
            case 0:
                return MainNavFragment.isTabEnabled((Integer) obj, fragment);
            case 1:
                return MainNavFragment.onNavViewBound(fragment, (View) obj);
            case 2:
                return MainNavFragment.onNavIndexChanged((Integer) obj, fragment);
            case 3:
                return MainNavFragment.onWelfareTopBarStyleChanged(fragment, (ImmersiveWelfareCenterTopBarStyle) obj);
            case 4:
                return MainNavFragment.onContentStyleChanged(fragment, (ContentStyle) obj);
            case 5:
                return MainNavFragment.onTabIndexChanged(fragment, (Integer) obj);
            case 6:
                return MainNavFragment.onCurrentPageChanged(fragment, (Integer) obj);
            // Any kind above 6, or below 0, lands here and must receive a ReportPageParamBean.
            default:
                return MainNavFragment.onReportPageParamChanged(fragment, (ReportPageParamBean) obj);
        }
    }
}
