/*
 * Choreographer frame callback that resumes a suspended coroutine with the frame time, so a
 * coroutine can wait for the next display frame.
 */
package unnamed;

import android.view.Choreographer;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class ResumeFrameCallback implements Choreographer.FrameCallback {
    public final CancellableContinuation continuation;

    public ResumeFrameCallback(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        // Reads the dispatcher holders before resuming on the main dispatcher
        int handlerDispatcherState = HandlerDispatcherKt.a;
        int dispatchersState = Dispatchers.c;
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.a;
        // Boxing the nanosecond timestamp into a Long gives the continuation its resume value.
        Long frameTime = frameTimeNanos;
        // resumeUndispatched runs the continuation directly inside this frame callback instead of
        // dispatching it again, which relies on the frame being delivered on the main dispatcher's
        // thread.
        this.continuation.resumeUndispatched(mainDispatcher, frameTime);
    }
}
