/*
 * Carries one event time and one boolean to each listener of a ListenerSet. invoke casts the
 * listener to AnalyticsListener and passes all three to one of four static
 * DefaultAnalyticsCollector methods, chosen by kind.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

/**
 * Лямбды моста коллектора → метод {@code AnalyticsListener}:
 * {@code DefaultAnalyticsCollector.i}/N/t/E, выбор по kind.
 */
public final class AnalyticsEventDispatch6 implements ListenerSet.Event {

  /**
   * Values 0 to 2 each pick their own target; any other value, negative included, falls to the
   * default branch.
   */
  public final int kind;
  public final AnalyticsListener.EventTime eventTime;
  public final boolean flag;

  public AnalyticsEventDispatch6(AnalyticsListener.EventTime eventTime, int kind, boolean flag) {
    this.kind = kind;
    this.eventTime = eventTime;
    this.flag = flag;
  }

  @Override
  public void invoke(Object listener) {
    // If the set holds a listener of another type, the cast throws ClassCastException.
    switch (kind) {
      case 0:
        DefaultAnalyticsCollector.i(eventTime, flag, (AnalyticsListener) listener);
        return;
      case 1:
        DefaultAnalyticsCollector.N(eventTime, flag, (AnalyticsListener) listener);
        return;
      case 2:
        DefaultAnalyticsCollector.t(eventTime, flag, (AnalyticsListener) listener);
        return;
      default:
        DefaultAnalyticsCollector.E(eventTime, flag, (AnalyticsListener) listener);
        return;
    }
  }
}
