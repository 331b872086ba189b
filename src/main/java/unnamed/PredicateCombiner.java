/*
 * Builds a composite androidx Predicate from a stored predicate and a second operand. For kinds 0
 * and 1 that operand is another Predicate, combined through Predicate.a or Predicate.b. For kind 2
 * it is a Class, passed together with the predicate to IntentSanitizer.Builder.p.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class PredicateCombiner implements Predicate {

    // selects how predicate and other are combined
    public final int kind;
    public final Object other;
    public final Predicate predicate;

    public PredicateCombiner(Predicate predicate, Predicate otherPredicate, int kind) {
        this.kind = kind;
        this.predicate = predicate;
        this.other = otherPredicate;
    }

    /**
     * Fixes kind 2 and stores the Class in the shared other field, so that test can cast it back.
     */
    public PredicateCombiner(Class cls, Predicate predicate) {
        this.kind = 2;
        this.other = cls;
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object value) {
        int kind = this.kind;
        Predicate predicate = this.predicate;
        Object other = this.other;
        switch (kind) {
            case 0:
                return Predicate.a(predicate, (Predicate) other, value);
            case 1:
                return Predicate.b(predicate, (Predicate) other, value);
            default:
                return IntentSanitizer.Builder.p((Class) other, predicate, value);
        }
    }
}
