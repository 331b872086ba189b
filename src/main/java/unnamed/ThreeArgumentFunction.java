/*
 * Kotlin three-argument function that holds one untyped target and, by type code, casts it to a
 * community fragment, a strategy guide activity or a usage chart layout before calling that
 * class's static helper with the three arguments.
 */
package unnamed;

import com.hihonor.bu_community.forum.fragment.CommunityCircleDetailsFragment;
import com.hihonor.bu_community.forum.strategy.CommunityStrategyGuideActivity;
import com.hihonor.gamecenter.bu_game_space.view.GameUsageChartLayout;

import kotlin.jvm.functions.Function3;

public final class ThreeArgumentFunction implements Function3 {
    public final int type;
    public final Object target;

    public ThreeArgumentFunction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Codes 0 and 1 take two Integers and a String, while the default takes two Integers and a
        // Long; a target or argument of another class throws ClassCastException at the cast.
        switch (type) {
            case 0:
                return CommunityCircleDetailsFragment.onAssReadRequested$lambda$21((CommunityCircleDetailsFragment) target, (Integer) p1, (Integer) p2, (String) p3);
            case 1:
                return CommunityStrategyGuideActivity.onAssResourceRead$lambda$4((CommunityStrategyGuideActivity) target, (Integer) p1, (Integer) p2, (String) p3);
            default:
                return GameUsageChartLayout.showBubbleAt$lambda$25((GameUsageChartLayout) target, (Integer) p1, (Integer) p2, (Long) p3);
        }
    }
}
