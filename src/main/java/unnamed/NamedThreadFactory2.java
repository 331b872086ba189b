/*
 * A ThreadFactory that keeps a thread name and delegates thread creation to one of three media
 * utility helpers, chosen by kind. It hands each helper the name and the Runnable.
 */
package unnamed;

import androidx.media3.common.util.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {

    // Selects which thread creation helper is used.
    public final int kind;
    public final String threadName;

    public NamedThreadFactory2(String threadName, int kind) {
        this.kind = kind;
        this.threadName = threadName;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        int kind = this.kind;
        String threadName = this.threadName;
        // Kinds 0 and 1 use two different media3 Util helpers. Any other kind uses the exoplayer2
        // Util helper; in every case the same name and Runnable are passed on.
        switch (kind) {
            case 0:
                return Util.e(threadName, runnable);
            case 1:
                return Util.b(threadName, runnable);
            default:
                return com.google.android.exoplayer2.util.Util.a(threadName, runnable);
        }
    }
}
