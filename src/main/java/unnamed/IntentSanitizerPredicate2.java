/*
 * Predicate that tests an input against a captured string. kind chooses both the test and the type
 * the input is cast to: Uri for 0, 3, 7 and the default, ComponentName for 6, and String for 1, 2,
 * 4 and 5.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

// Предикаты IntentSanitizer.Builder с захваченной строкой, выбор по kind.
public final class IntentSanitizerPredicate2 implements Predicate {

    public final int kind;
    public final String value;

    public IntentSanitizerPredicate2(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 0:
                return IntentSanitizer.Builder.g((Uri) obj, value);
            case 1:
                // Exact, case-sensitive match. A null input gives false, while a null captured
                // value throws NullPointerException.
                return value.equals((String) obj);
            case 2:
                return value.equals((String) obj);
            case 3:
                return IntentSanitizer.Builder.n((Uri) obj, value);
            case 4:
                return value.equals((String) obj);
            case 5:
                return value.equals((String) obj);
            case 6:
                // Here the captured string comes first in the argument list.
                return IntentSanitizer.Builder.m(value, (ComponentName) obj);
            case 7:
                return IntentSanitizer.Builder.k((Uri) obj, value);
            default:
                return IntentSanitizer.Builder.c((Uri) obj, value);
        }
    }
}
