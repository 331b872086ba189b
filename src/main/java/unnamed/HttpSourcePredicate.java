/*
 * Exposes HttpDataSource.a as a Guava Predicate over strings; an input that is not a String fails
 * the cast.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.common.base.Predicate;

public final class HttpSourcePredicate implements Predicate {
    @Override
    public final boolean apply(Object value) {
        return HttpDataSource.a((String) value);
    }
}
