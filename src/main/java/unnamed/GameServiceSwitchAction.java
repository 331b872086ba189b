/*
 * Exposes four static providers of the service switch activity as a Kotlin Function0. Code that
 * expects a no-argument supplier can then fetch the list, title, summary or tip when it needs it.
 */
package unnamed;

import com.hihonor.gamecenter.bu_mine.setting.serviceswitch.GameServiceSwitchActivity;

import kotlin.jvm.functions.Function0;

public final class GameServiceSwitchAction implements Function0 {
    /**
     * Kinds 0, 1 and 2 pick list, title and summary. Any other value picks the tip.
     */
    public final int kind;
    public final GameServiceSwitchActivity activity;

    public GameServiceSwitchAction(GameServiceSwitchActivity gameServiceSwitchActivity, int kind) {
        this.kind = kind;
        this.activity = gameServiceSwitchActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        GameServiceSwitchActivity gameServiceSwitchActivity = this.activity;
        switch (i) {
            case 0:
                return GameServiceSwitchActivity.provideSwitchList(gameServiceSwitchActivity);
            case 1:
                return GameServiceSwitchActivity.provideSwitchTitle(gameServiceSwitchActivity);
            case 2:
                return GameServiceSwitchActivity.provideSwitchSummary(gameServiceSwitchActivity);
            default:
                return GameServiceSwitchActivity.provideSwitchTip(gameServiceSwitchActivity);
        }
    }
}
