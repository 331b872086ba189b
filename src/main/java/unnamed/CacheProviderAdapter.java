/*
 * Wraps one Context and serves it to three unrelated callback interfaces: a Lottie network cache
 * directory, a CameraX-to-camera-provider mapping and a Glide disk cache factory. Each reads only
 * that stored context.
 */
package unnamed;

import android.content.Context;

import androidx.arch.core.util.Function;
import androidx.camera.core.CameraX;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.airbnb.lottie.L;
import com.airbnb.lottie.network.LottieNetworkCacheProvider;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.hihonor.gamecenter.utils.MainGlideModule;

import java.io.File;

public final class CacheProviderAdapter
implements LottieNetworkCacheProvider,
Function,
DiskCache.Factory {
    public final Context context;

    @Override
    public File a() {
        int ignored = L.d;
        // This only builds a path under the app cache directory; constructing a File does not
        // create the directory on disk.
        return new File(this.context.getCacheDir(), "lottie_network_cache");
    }

    @Override
    public Object apply(Object cameraX) {
        // An argument that is not a CameraX throws ClassCastException at this cast.
        return ProcessCameraProvider.d(this.context, (CameraX)cameraX);
    }

    @Override
    public DiskCache build() {
        return MainGlideModule.createDiskCache(this.context);
    }

    public CacheProviderAdapter(Context context) {
        this.context = context;
    }
}
