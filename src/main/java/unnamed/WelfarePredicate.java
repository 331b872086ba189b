/*
 * Adapts a Kotlin Function1 filter into a java.util.function.Predicate by passing each tested
 * object and the filter to a static WelfareEnjoyCardActivity helper. classId 0 uses
 * initData$lambda$5$lambda$1 and other values use initData$lambda$5$lambda$3. test returns that
 * helper's boolean.
 */
package unnamed;

import com.hihonor.gamecenter.bu_welfare.card.WelfareEnjoyCardActivity;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class WelfarePredicate implements Predicate {

    public final int classId;

    public final Function1 filter;

    public WelfarePredicate(int classId, Function1 filter) {
        this.classId = classId;
        this.filter = filter;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.classId) {
            case 0:
                return WelfareEnjoyCardActivity.initData$lambda$5$lambda$1(obj, this.filter);
            default:
                return WelfareEnjoyCardActivity.initData$lambda$5$lambda$3(obj, this.filter);
        }
    }
}
