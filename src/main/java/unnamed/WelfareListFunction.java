/*
 * Splits a welfare-list load into success and failure paths for the activity. Kind 0 casts the
 * argument to a list response and shows it; any other kind casts it to a request error and shows
 * the error. The static handler's result is returned.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.base_net.response.WelfareHomeListResp;
import com.hihonor.gamecenter.bu_welfare.game.GameWelfareListActivity;

import kotlin.jvm.functions.Function1;

public final class WelfareListFunction implements Function1 {
    public final int kind;

    public final GameWelfareListActivity activity;

    public WelfareListFunction(GameWelfareListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        GameWelfareListActivity activity = this.activity;
        switch (kind) {
            case 0:
                return GameWelfareListActivity.showListResult(activity, (WelfareHomeListResp) object);
            default:
                return GameWelfareListActivity.showListError(activity, (RequestErrorException) object);
        }
    }
}
