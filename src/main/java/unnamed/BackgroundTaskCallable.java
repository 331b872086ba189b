/*
 * Wraps one captured object in a Callable so the work can run on an executor and its result or
 * IOException can be collected later. The type code fixed at construction picks which static
 * routine receives the object. The object must match that routine's parameter type.
 */
package unnamed;

import android.content.pm.PackageInstaller;

import androidx.media3.datasource.DataSourceBitmapLoader;

import com.hihonor.appmarket.network.eventlistener.NetEventListener;
import com.hihonor.appmarket.utils.PackageInfoKit;
import com.hihonor.gamecenter.com_utils.cache.lru.DiskLruCache;
import com.hihonor.marketcore.garbage.BaseDealGarbageTask;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

import okhttp3.Response;

public final /* synthetic */ class BackgroundTaskCallable implements Callable {
    public final /* synthetic */ int type;
    public final /* synthetic */ Object target;

    public /* synthetic */ BackgroundTaskCallable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        // 0 expects a byte array for DataSourceBitmapLoader, 1 an OkHttp Response, 2 a
        // PackageInstaller session info and 3 the DiskLruCache itself. Any other value treats the
        // target as a LinkedHashMap, so a wrong pairing fails with ClassCastException inside call.
        return switch (this.type) {
            case 0 -> DataSourceBitmapLoader.c((byte[]) this.target);
            case 1 -> NetEventListener.readResponse((Response) this.target);
            case 2 -> PackageInfoKit.readSessionInfo((PackageInstaller.SessionInfo) this.target);
            case 3 -> DiskLruCache.a((DiskLruCache) this.target);
            default -> BaseDealGarbageTask.dealGarbage((LinkedHashMap) this.target);
        };
    }
}
