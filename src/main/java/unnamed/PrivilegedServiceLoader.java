/*
 * Runs one of two actions, keyed by type, on a stored target as a java.security.PrivilegedAction.
 */
package unnamed;

import com.hihonor.membercard.utils.FixMemoryLeakUtils;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;
import java.util.ServiceLoader;

import org.slf4j.LoggerFactory;
import org.slf4j.spi.SLF4JServiceProvider;

public final /* synthetic */ class PrivilegedServiceLoader implements PrivilegedAction {
    public final /* synthetic */ int type;
    public final /* synthetic */ Object target;

    public /* synthetic */ PrivilegedServiceLoader(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.security.PrivilegedAction
    public final Object run() {
        return switch (this.type) {
            case 0 -> FixMemoryLeakUtils.makeAccessible((Method) this.target);
            default -> {
                ClassLoader classLoader = (ClassLoader) this.target;
                int i = LoggerFactory.g;
                yield ServiceLoader.load(SLF4JServiceProvider.class, classLoader);
            }
        };
    }
}
