/*
 * A Runnable that, when run, passes a stored EventDispatcher and DrmSessionEventListener to one of
 * four static EventDispatcher methods, chosen by kind.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

// Лямбды EventDispatcher → listener DrmSessionEventListener, выбор по kind.
public final class DrmEventRunnable implements Runnable {

  /**
   * 0, 1 and 2 each have their own branch; every other value takes the default one.
   */
  public final int kind;
  public final DrmSessionEventListener.EventDispatcher dispatcher;
  public final DrmSessionEventListener listener;

  /**
   * kind comes last in the argument list, after the dispatcher and the listener.
   */
  public DrmEventRunnable(DrmSessionEventListener.EventDispatcher dispatcher,
      DrmSessionEventListener listener, int kind) {
    this.kind = kind;
    this.dispatcher = dispatcher;
    this.listener = listener;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        DrmSessionEventListener.EventDispatcher.d(dispatcher, listener);
        return;
      case 1:
        DrmSessionEventListener.EventDispatcher.a(dispatcher, listener);
        return;
      case 2:
        DrmSessionEventListener.EventDispatcher.e(dispatcher, listener);
        return;
      default:
        DrmSessionEventListener.EventDispatcher.f(dispatcher, listener);
        return;
    }
  }
}
