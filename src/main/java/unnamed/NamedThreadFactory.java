/*
 * Thread factory that delegates each newThread call to one of two static routines, passing the
 * captured name, the daemon flag and the runnable. The type set at construction picks the routine:
 * 0 uses o.b, and any other value uses OkHttp's Util.b.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

import okhttp3.internal.Util;

/**
 * Thread factory creating named threads; {@code type} picks the backing factory.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final int type;
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon, int type) {
        this.type = type;
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int type = this.type;
        boolean daemon = this.daemon;
        String name = this.name;
        switch (type) {
            case 0:
                return com.hihonor.gamecenter.attributionsdk.a.a.o.b(name, daemon, runnable);
            default:
                return Util.b(name, daemon, runnable);
        }
    }
}
