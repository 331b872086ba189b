/*
 * Packs one of three lifecycle actions into a Runnable. Kinds 0 and 1 call members a and b of
 * ComputableLiveData on the target, and other kinds call ProcessLifecycleOwner.a. Each branch
 * casts target, so its type must match the kind.
 */
package unnamed;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

public final class LiveDataRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public LiveDataRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ComputableLiveData.a((ComputableLiveData) this.target);
                return;
            case 1:
                ComputableLiveData.b((ComputableLiveData) this.target);
                return;
            default:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) this.target);
                return;
        }
    }
}
