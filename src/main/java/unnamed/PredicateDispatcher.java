/*
 * Adapts a stored target into an androidx.core.util.Predicate by delegating each test to one of
 * two static Predicate methods.
 */
package unnamed;

import androidx.core.util.Predicate;

public final /* synthetic */ class PredicateDispatcher implements Predicate {
    public final /* synthetic */ int type;
    public final /* synthetic */ Object target;

    public /* synthetic */ PredicateDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        // Type 0 accepts any target object. Any other value requires the target to be a Predicate
        // itself, or the cast throws on the first test.
        return switch (this.type) {
            case 0 -> Predicate.e(this.target, obj);
            default -> Predicate.d((Predicate) this.target, obj);
        };
    }
}
