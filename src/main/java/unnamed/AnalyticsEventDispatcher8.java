/*
 * Holds captured arguments so that one object can serve two unrelated callbacks. As a media3
 * ListenerSet event, invoke() passes the captured values and the listener it receives to
 * DefaultAnalyticsCollector.M. As an analytics Function1, apply() makes one
 * AnalyticsEventRecorder.record call. The constructor that built the object sets the field types
 * that each method's casts assume.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.hihonor.hianalytics.hnha.AnalyticsEventRecorder;
import com.hihonor.hianalytics.threads.Function1;

import java.io.IOException;
import java.io.Serializable;

public final class AnalyticsEventDispatcher8 implements ListenerSet.Event, Function1 {
    /**
     * The five fields are shared by both constructors. descriptor holds the EventTime or the
     * recorder, kind holds the LoadEventInfo or the first string, payload holds the MediaLoadData
     * or the second string, and value holds the IOException or the third string.
     */
    public final Object descriptor;
    public final Object kind;
    /**
     * This field is typed Serializable because both IOException and String implement it.
     */
    public final Serializable value;
    public final boolean flag;
    public final Object payload;

    /**
     * This is the listener-event form; flag is passed through unchanged as the boolean argument.
     */
    public AnalyticsEventDispatcher8(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean flag) {
        this.descriptor = eventTime;
        this.kind = loadEventInfo;
        this.payload = mediaLoadData;
        this.value = iOException;
        this.flag = flag;
    }

    /**
     * The argument order differs from the field order: second goes into payload and third into
     * value, and apply() passes them back in the recorder's order.
     */
    public AnalyticsEventDispatcher8(AnalyticsEventRecorder recorder, String first, String second, boolean flag, String third) {
        this.descriptor = recorder;
        this.kind = first;
        this.payload = second;
        this.flag = flag;
        this.value = third;
    }

    @Override
    public final Object apply() {
        // This is valid only for instances built by the recorder constructor; it returns whatever
        // record yields.
        AnalyticsEventRecorder recorder = (AnalyticsEventRecorder) this.descriptor;
        return AnalyticsEventRecorder.record(recorder, (String) this.kind, (String) this.payload, this.flag, (String) this.value);
    }

    @Override
    public final void invoke(Object obj) {
        // ListenerSet calls this with each listener it notifies, so every listener receives the
        // same captured values.
        DefaultAnalyticsCollector.M((AnalyticsListener.EventTime) this.descriptor, (LoadEventInfo) this.kind, (MediaLoadData) this.payload, (IOException) this.value, this.flag, (AnalyticsListener) obj);
    }
}
