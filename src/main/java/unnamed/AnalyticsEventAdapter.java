/*
 * Wraps one object and two ints so that a single instance can serve as a Media3 listener-set
 * event, an AndroidX window-insets listener, or a no-argument function. Each callback passes the
 * same three fields to one static routine. Before that call, it casts source to the type that
 * routine takes, so an instance works only through the interface that matches what its source
 * holds.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.material.search.SearchView;
import com.hihonor.hianalytics.threads.Function1;

/**
 * Adapter holding one object and two ints, shared by three unrelated callback interfaces.
 */
public final class AnalyticsEventAdapter implements ListenerSet.Event, OnApplyWindowInsetsListener, Function1 {
    public final Object source;
    public final int first;
    public final int second;

    public AnalyticsEventAdapter(Object source, int first, int second) {
        this.source = source;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply() {
        // Here source must be a String or null; any other object throws ClassCastException before
        // w2.b runs.
        return com.hihonor.hianalytics.hnha.w2.b(this.first, this.second, (String) this.source);
    }

    @Override
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.l0((AnalyticsListener.EventTime) this.source, this.first, this.second, (AnalyticsListener) listener);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Here source must be MarginLayoutParams, and first and second reach SearchView.j in their
        // stored order.
        return SearchView.j((ViewGroup.MarginLayoutParams) this.source, this.first, this.second, view, windowInsetsCompat);
    }
}
