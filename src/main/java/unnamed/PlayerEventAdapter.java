/*
 * Serves two roles through one set of fields: as a media3 ListenerSet.Event it forwards two stored
 * objects and an int to a listener, and as an analytics Function1 it returns the result of a task
 * or batch method. The constructor used fixes the type, which decides how first and second are
 * cast; invoke tells type 0 from every other type, while apply tells type 2 from every other type.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.hihonor.hianalytics.hnha.AnalyticsBatchHandler;
import com.hihonor.hianalytics.hnha.AnalyticsContext;
import com.hihonor.hianalytics.hnha.AnalyticsRecord;
import com.hihonor.hianalytics.hnha.AnalyticsTaskRunner;
import com.hihonor.hianalytics.threads.Function1;

import java.util.List;

public final class PlayerEventAdapter implements ListenerSet.Event, Function1 {
    // Selects which handler is called.
    public final int type;
    public final Object first;
    public final Object second;
    /**
     * An int passed through to each call; in invoke it is the first argument for type 0 and the
     * third for the rest.
     */
    public final int value;

    /**
     * Type 0: the old and new position info go in first and second.
     */
    public PlayerEventAdapter(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int value) {
        this.type = 0;
        this.value = value;
        this.first = oldPosition;
        this.second = newPosition;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int type = this.type;
        int value = this.value;
        Object second = this.second;
        Object first = this.first;
        // Type 0 calls SimpleBasePlayer.k with value first and the listener last; any other type
        // calls DefaultAnalyticsCollector.V with event time, media item, value and listener.
        switch (type) {
            case 0:
                SimpleBasePlayer.k(value, (Player.PositionInfo) first, (Player.PositionInfo) second, (Player.Listener) listener);
                return;
            default:
                DefaultAnalyticsCollector.V((AnalyticsListener.EventTime) first, (MediaItem) second, value, (AnalyticsListener) listener);
                return;
        }
    }

    /**
     * Type 1: stores an analytics event time and a media item.
     */
    public PlayerEventAdapter(AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int value) {
        this.type = 1;
        this.first = eventTime;
        this.second = mediaItem;
        this.value = value;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        int type = this.type;
        int value = this.value;
        Object second = this.second;
        Object first = this.first;
        // Type 2 expects an AnalyticsContext and an AnalyticsRecord; any other type expects an
        // AnalyticsBatchHandler and a List.
        switch (type) {
            case 2:
                return AnalyticsTaskRunner.applyTask((AnalyticsContext) first, value, (AnalyticsRecord) second);
            default:
                return AnalyticsBatchHandler.applyBatch((AnalyticsBatchHandler) first, value, (List) second);
        }
    }

    /**
     * The caller supplies the type here, and apply reads it to choose the task or batch branch.
     */
    public PlayerEventAdapter(Object first, int value, Object second, int type) {
        this.type = type;
        this.first = first;
        this.value = value;
        this.second = second;
    }
}
