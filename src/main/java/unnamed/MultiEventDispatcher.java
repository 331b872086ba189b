/*
 * Implements three unrelated callback interfaces in one class, holding an int and three Object
 * slots whose meaning depends on which callback is used. The invoke method passes an EventTime and
 * two PositionInfo values to DefaultAnalyticsCollector. The onTracksSelected method passes a
 * selector setup to TrackSelectionDialogBuilder, and apply calls a static method on b0 or c3. Each
 * constructor lays out the slots for one of these uses, and every callback casts the slots without
 * checking kind.
 */
package unnamed;

import android.content.ContentValues;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.exoplayer.ui.TrackSelectionDialogBuilder;
import com.hihonor.hianalytics.hnha.o0;
import com.hihonor.hianalytics.threads.Function1;

import java.util.List;

public final class MultiEventDispatcher implements ListenerSet.Event, TrackSelectionDialogBuilder.DialogCallback, Function1 {
    public final int kind;
    public final Object first;
    public final int intArg;
    public final Object second;
    public final Object third;

    /**
     * This is the general form, and the caller supplies kind. For invoke, the slots must hold an
     * EventTime and two PositionInfo values; for the apply branch other than kind 2, they must
     * hold an i0 and two o0 values.
     */
    public MultiEventDispatcher(int intArg, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.intArg = intArg;
        this.second = second;
        this.third = third;
    }

    /**
     * Sets kind 1 and lays the slots out as onTracksSelected reads them: selector in first,
     * parameters in second and track groups in third.
     */
    public MultiEventDispatcher(DefaultTrackSelector defaultTrackSelector, DefaultTrackSelector.Parameters parameters, int intArg, TrackGroupArray trackGroupArray) {
        this.kind = 1;
        this.first = defaultTrackSelector;
        this.second = parameters;
        this.intArg = intArg;
        this.third = trackGroupArray;
    }

    /**
     * Sets kind 2 with the List in second and the ContentValues in third, the order in which b0.v
     * takes them in apply.
     */
    public MultiEventDispatcher(com.hihonor.hianalytics.hnha.b0 target, List list, ContentValues contentValues, int intArg) {
        this.kind = 2;
        this.first = target;
        this.second = list;
        this.third = contentValues;
        this.intArg = intArg;
    }

    @Override
    public final Object apply() {
        int kind = this.kind;
        int intArg = this.intArg;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Only kind 2 is tested here; other kinds take the c3.h branch with its i0 and o0 casts.
        switch (kind) {
            case 2:
                return com.hihonor.hianalytics.hnha.b0.v((com.hihonor.hianalytics.hnha.b0) first, (List) second, (ContentValues) third, intArg);
            default:
                return com.hihonor.hianalytics.hnha.c3.h((com.hihonor.hianalytics.hnha.i0) first, intArg, (o0) second, (o0) third);
        }
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
        Player.PositionInfo firstPosition = (Player.PositionInfo) this.second;
        Player.PositionInfo secondPosition = (Player.PositionInfo) this.third;
        DefaultAnalyticsCollector.x(eventTime, this.intArg, firstPosition, secondPosition, (AnalyticsListener) obj);
    }

    @Override
    public final void onTracksSelected(boolean flag, List list) {
        DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) this.second;
        TrackSelectionDialogBuilder.a((DefaultTrackSelector) this.first, parameters, this.intArg, (TrackGroupArray) this.third, flag, list);
    }
}
