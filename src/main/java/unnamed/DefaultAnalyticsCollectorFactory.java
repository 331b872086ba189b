/*
 * A Guava Function that builds a new DefaultAnalyticsCollector from a media3 Clock on each apply
 * call; any input that is not a Clock fails the cast.
 */
package unnamed;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.common.base.Function;

public final class DefaultAnalyticsCollectorFactory implements Function {
    public DefaultAnalyticsCollectorFactory() {
        super();
    }

    @Override
    public final Object apply(Object clock) {
        return new DefaultAnalyticsCollector((Clock) clock);
    }
}
