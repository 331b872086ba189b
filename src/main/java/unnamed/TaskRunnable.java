/*
 * Packages one of two deferred actions as a Runnable so it can be posted for later execution. The
 * class the target must have is decided by the selector.
 */
package unnamed;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.utils.Utils;

import java.io.InputStream;

// Runs the task selected by index: closing a stream or running a Lottie task step.
public final class TaskRunnable implements Runnable {
    public final int index;
    public final Object target;

    @Override
    public final void run() {
        int index = this.index;
        Object target = this.target;
        // 0 needs an InputStream target. Every other value, such as 1, needs a LottieTask, and a
        // mismatch throws ClassCastException when run() executes.
        switch (index) {
            case 0: {
                InputStream inputStream = (InputStream)target;
                int ignored = LottieCompositionFactory.e;
                Utils.b(inputStream);
                return;
            }
        }
        LottieTask.a((LottieTask)target);
    }

    public TaskRunnable(Object target, int index) {
        this.index = index;
        this.target = target;
    }
}
