/*
 * Puts two unrelated boolean checks behind one java.util.function.Predicate: an McNavigate call on
 * an McInterceptor and a PathUtils call on a DeleteOption, picked by kind.
 */
package unnamed;

import com.hihonor.membercard.navigate.McInterceptor;
import com.hihonor.membercard.navigate.McNavigate;

import java.util.function.Predicate;

import org.apache.commons.io.file.DeleteOption;
import org.apache.commons.io.file.PathUtils;

public final class NavigationPredicate implements Predicate {

    // selects which predicate is applied
    public final int kind;

    public NavigationPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object value) {
        // Kind 0 casts the value to McInterceptor. Any other kind casts it to DeleteOption and
        // returns PathUtils.b.
        switch (this.kind) {
            case 0:
                return McNavigate.isInterceptorAccepted((McInterceptor) value);
            default:
                return PathUtils.b((DeleteOption) value);
        }
    }
}
