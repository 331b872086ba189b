/*
 * Adapts one of three targets to the Executor interface: execute hands the runnable to a static
 * method chosen by the kind fixed at construction, passing the stored target along with it.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

import com.hihonor.gamecenter.bu_mine.setting.ContentLimitActivity;
import com.hihonor.gamecenter.bu_mine.setting.SettingActivity;

import java.util.concurrent.Executor;

public final class ActivityExecutor implements Executor {
    public final int kind;
    public final Object target;

    public ActivityExecutor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                SimpleBasePlayer.d((SimpleBasePlayer) target, runnable);
                return;
            case 1:
                ContentLimitActivity.executeTask((ContentLimitActivity) target, runnable);
                return;
            // Every kind other than 0 and 1 lands here, so target must then be a SettingActivity
            // or the cast throws ClassCastException.
            default:
                SettingActivity.executeTask((SettingActivity) target, runnable);
                return;
        }
    }
}
