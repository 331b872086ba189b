/*
 * Supplies a resolver to CallbackToFutureAdapter, which hands in the completer when the future is
 * built, so an exposure-control request can complete that future later.
 */
package unnamed;

import androidx.camera.camera2.internal.ExposureControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ExposureControlResolver implements CallbackToFutureAdapter.Resolver {

    public final ExposureControl exposureControl;
    /**
     * Passed to ExposureControl.a first, ahead of the control itself and the completer.
     */
    public final int index;

    public ExposureControlResolver(ExposureControl exposureControl, int index) {
        this.exposureControl = exposureControl;
        this.index = index;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ExposureControl.a(this.index, this.exposureControl, completer);
    }
}
