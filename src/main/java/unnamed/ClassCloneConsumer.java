/*
 * BiConsumer that registers each pair it receives as a class mapping, casting both arguments to
 * Class.
 */
package unnamed;

import com.hihonor.appmarket.utils.clone.ClassUtils;

import java.util.function.BiConsumer;

public final class ClassCloneConsumer implements BiConsumer {
    @Override
    public final void accept(Object t, Object u) {
        ClassUtils.registerClassMapping((Class) t, (Class) u);
    }
}
