/*
 * Applies one of five QuickStarsScoreView static helpers to a child View, passing the stored score
 * view first and returning the helper's result.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_base.view.QuickStarsScoreView;

import kotlin.jvm.functions.Function1;

public final class QuickStarsScoreFunction implements Function1 {
    public final int kind;
    public final QuickStarsScoreView scoreView;

    public QuickStarsScoreFunction(QuickStarsScoreView scoreView, int kind) {
        this.kind = kind;
        this.scoreView = scoreView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        QuickStarsScoreView quickStarsScoreView = this.scoreView;
        // The argument is cast to View before the switch, so every kind needs a View, and a
        // non-View fails before any helper runs.
        View it = (View) obj;
        switch (kind) {
            case 0:
                return QuickStarsScoreView.centerOffsetOf(quickStarsScoreView, it);
            case 1:
                return QuickStarsScoreView.scheduleViewAnimation(quickStarsScoreView, it);
            case 2:
                return QuickStarsScoreView.endOffsetOf(quickStarsScoreView, it);
            case 3:
                return QuickStarsScoreView.startOffsetOf(quickStarsScoreView, it);
            // Kind 4 and any other unlisted value reach tagOf.
            default:
                return QuickStarsScoreView.tagOf(quickStarsScoreView, it);
        }
    }
}
