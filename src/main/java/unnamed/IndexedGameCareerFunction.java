/*
 * A Kotlin one-argument callback that sends a value to a GameCareerActivity handler chosen by a
 * fixed index and returns that handler's result. Indices 0 and 1 expect a kotlin Pair, for
 * handleAppInfo and handlePairData. Every other index expects a GameCareerWeekTimeResp for
 * handleWeekTime, and a value of the wrong type fails the cast with ClassCastException.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.response.GameCareerWeekTimeResp;
import com.hihonor.gamecenter.bu_mine.gamecareer.activity.GameCareerActivity;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class IndexedGameCareerFunction implements Function1 {
    public final int caseIndex;
    public final GameCareerActivity objA;

    public IndexedGameCareerFunction(GameCareerActivity gameCareerActivity, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.objA = gameCareerActivity;
    }

    @Override
    public final Object invoke(Object pair) {
        int caseIndex = this.caseIndex;

        GameCareerActivity gameCareerActivity = this.objA;
        switch (caseIndex) {
            case 0:
                return GameCareerActivity.handleAppInfo(gameCareerActivity, (Pair) pair);
            case 1:
                return GameCareerActivity.handlePairData(gameCareerActivity, (Pair) pair);
            default:
                return GameCareerActivity.handleWeekTime(gameCareerActivity, (GameCareerWeekTimeResp) pair);
        }

    }
}
