/*
 * Compares two Config.Option values by casting both and returning OptionsBundle.a's result;
 * arguments of any other type throw ClassCastException.
 */
package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.OptionsBundle;

import java.util.Comparator;

public final class OptionComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return OptionsBundle.a((Config.Option) first, (Config.Option) second);
    }
}
