/*
 * Function1 callback for GameServiceControlActivity. Based on kind, it casts its single argument
 * to the type one handler expects and returns that handler's result. Kinds 0 to 2 take a Boolean,
 * kinds 3 and 4 take a List, and other kinds take a WelfareCardSubscriptionStatus.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.response.WelfareCardSubscriptionStatus;
import com.hihonor.gamecenter.bu_mine.setting.GameServiceControlActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GameServiceControlActivityCallback implements Function1 {
    public final int kind;
    public final GameServiceControlActivity activity;

    public GameServiceControlActivityCallback(GameServiceControlActivity gameServiceControlActivity, int kind) {
        this.kind = kind;
        this.activity = gameServiceControlActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each cast is checked only when invoke runs, so pairing a kind with the wrong argument
        // type throws ClassCastException here. A null argument passes every cast and is handed on
        // as null.
        switch (this.kind) {
            case 0:
                return GameServiceControlActivity.onConfirmLogoffVerified(this.activity, (Boolean) obj);
            case 1:
                return GameServiceControlActivity.onStopServiceVerified(this.activity, (Boolean) obj);
            case 2:
                return GameServiceControlActivity.onImitateStateChanged(this.activity, (Boolean) obj);
            case 3:
                return GameServiceControlActivity.onGameServiceSwitchOn(this.activity, (List) obj);
            case 4:
                return GameServiceControlActivity.onGameServiceSwitchOff(this.activity, (List) obj);
            default:
                return GameServiceControlActivity.onWelfareCardStatusChanged(this.activity, (WelfareCardSubscriptionStatus) obj);
        }
    }
}
