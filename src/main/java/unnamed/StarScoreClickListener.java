/*
 * Routes a click on one of the five stars of a StarScoreView to that star's handler, with the star
 * encoded as type 0 to 4. The view and the clicked View are passed through; the listener keeps
 * nothing else.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_base.view.StarScoreView;

public final class StarScoreClickListener implements View.OnClickListener {
    // Selects which handler is called.
    public final int type;
    public final StarScoreView starScoreView;

    public StarScoreClickListener(StarScoreView starScoreView, int type) {
        this.type = type;
        this.starScoreView = starScoreView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        StarScoreView starScoreView = this.starScoreView;
        // Type 0 is the first star and 3 the fourth; type 4 and any value outside 0 to 3 reach the
        // fifth-star handler, so type 7 behaves like the fifth star.
        switch (type) {
            case 0:
                StarScoreView.onFirstStarClick(starScoreView, view);
                return;
            case 1:
                StarScoreView.onSecondStarClick(starScoreView, view);
                return;
            case 2:
                StarScoreView.onThirdStarClick(starScoreView, view);
                return;
            case 3:
                StarScoreView.onFourthStarClick(starScoreView, view);
                return;
            default:
                StarScoreView.onFifthStarClick(starScoreView, view);
                return;
        }
    }
}
