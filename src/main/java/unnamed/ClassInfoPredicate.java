/*
 * A Guava predicate whose test depends on kind. Kind 0 reports whether a ClassPath.ClassInfo is
 * top-level, and any other kind reports whether a Class is an interface.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

public final class ClassInfoPredicate implements Predicate {

    // Selects which check is applied.
    public final int kind;

    public ClassInfoPredicate(int kind) {
        this.kind = kind;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ClassPath.ClassInfo) obj).isTopLevel();
            // The input type must match the kind. For example, a ClassInfo passed to an instance
            // built with kind 1 fails the cast to Class with ClassCastException.
            default:
                return ((Class) obj).isInterface();
        }
    }
}
