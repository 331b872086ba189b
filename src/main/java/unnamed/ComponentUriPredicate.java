/*
 * Tests a value against a stored target, either by ComponentName equality or by a UriMatcher
 * check, with kind choosing the test.
 */
package unnamed;

import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class ComponentUriPredicate implements Predicate {
    public final int kind;
    /**
     * A ComponentName when kind is 0, otherwise a UriMatcher; the cast in test depends on this
     * pairing.
     */
    public final Object target;

    public ComponentUriPredicate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ComponentName componentName = (ComponentName) obj;
                return ((ComponentName) target).equals(componentName);
            default:
                return UriMatcherCompat.a((UriMatcher) target, (Uri) obj);
        }
    }
}
