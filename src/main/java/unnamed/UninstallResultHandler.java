/*
 * Routes three kinds of value into static handlers on one GamesUninstallActivity instance. The
 * class the value must have depends on the selector.
 */
package unnamed;

import com.hihonor.gamecenter.bu_mine.manager.uninstall.GamesUninstallActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

// Forwards an uninstall page update to the handler selected by index.
public final class UninstallResultHandler implements Function1 {
    public final int index;
    public final GamesUninstallActivity activity;

    @Override
    public final Object invoke(Object value) {
        int index = this.index;
        GamesUninstallActivity gamesUninstallActivity = this.activity;
        // 1 needs an ArrayList, 0 accepts any List, and any other value, such as 2, needs a
        // String. A value of another class throws ClassCastException at the cast.
        switch (index) {
            case 1: {
                return GamesUninstallActivity.handleRecommendListUpdate(gamesUninstallActivity, (ArrayList)value);
            }
            case 0: {
                return GamesUninstallActivity.handleUninstallableAppList(gamesUninstallActivity, (List)value);
            }
        }
        return GamesUninstallActivity.handlePackageRemoved(gamesUninstallActivity, (String)value);
    }

    public UninstallResultHandler(GamesUninstallActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}
