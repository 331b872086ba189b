/*
 * Attaches a CallbackToFutureAdapter completer through one of three static SurfaceRequest methods,
 * sharing the stored AtomicReference and String tag with that method. classId 0 uses g, 1 uses h,
 * and any other value uses f. attachCompleter returns whatever that method returns.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceRequestResolver implements CallbackToFutureAdapter.Resolver {
    public final int classId;
    public final AtomicReference reference;
    public final String tag;

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.classId) {
            case 0:
                return SurfaceRequest.g(this.reference, this.tag, completer);
            case 1:
                return SurfaceRequest.h(this.reference, this.tag, completer);
            default:
                return SurfaceRequest.f(this.reference, this.tag, completer);
        }
    }

    /**
     * The AtomicReference is held by reference, so anything the chosen method sets through it is
     * visible to every other holder.
     */
    public SurfaceRequestResolver(AtomicReference atomicReference, String tag, int classId) {
        this.classId = classId;
        this.reference = atomicReference;
        this.tag = tag;
    }
}
