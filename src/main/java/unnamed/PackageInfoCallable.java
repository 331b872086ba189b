/*
 * Defers a static PackageInfoKit call that takes the stored Throwable until call runs, then
 * returns that call's result. classId 0 picks applicationInfoErrorLog$lambda$0, and other values
 * pick applicationIconErrorLog$lambda$0.
 */
package unnamed;

import com.hihonor.appmarket.utils.PackageInfoKit;

import java.util.concurrent.Callable;

public final class PackageInfoCallable implements Callable {
    public final int classId;
    public final Throwable throwable;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.classId) {
            case 0:
                return PackageInfoKit.applicationInfoErrorLog$lambda$0(this.throwable);
            default:
                return PackageInfoKit.applicationIconErrorLog$lambda$0(this.throwable);
        }
    }

    public PackageInfoCallable(Throwable th, int classId) {
        this.classId = classId;
        this.throwable = th;
    }
}
