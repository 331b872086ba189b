/*
 * BiConsumer that appends each CharSequence element it receives to a jsoup StringJoiner.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.jsoup.internal.StringUtil;

public final class StringJoinerAccumulator implements BiConsumer {
    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        ((StringUtil.StringJoiner) obj).a((CharSequence) obj2);
    }
}
