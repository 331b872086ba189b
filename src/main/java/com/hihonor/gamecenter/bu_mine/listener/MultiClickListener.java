/*
 * Detects a burst of rapid clicks: reachTarget fires once the last count clicks all fall within
 * duration milliseconds. Click times are kept in a sliding array whose first slot is the oldest
 * recorded click.
 */
package com.hihonor.gamecenter.bu_mine.listener;

import android.os.SystemClock;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public abstract class MultiClickListener implements View.OnClickListener {
    private static final int DEFAULT_COUNT = 5;
    private static final long DEFAULT_DURATION = 4000;
    private int mCount;
    private long mDuration;
    /**
     * Holds the last mCount click times, oldest first; count must be at least 1, or the write to
     * hits[hits.length - 1] goes out of bounds.
     */
    private long[] mHits;

    protected abstract void reachTarget();

    public MultiClickListener() {
        this.mHits = new long[DEFAULT_COUNT];
        this.mCount = DEFAULT_COUNT;
        this.mDuration = DEFAULT_DURATION;
    }

    public MultiClickListener(int count, long duration) {
        this.mHits = new long[count];
        this.mCount = count;
        this.mDuration = duration;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        long[] hits = this.mHits;
        // Shifts every time one slot left, dropping the oldest, then stores now in the last slot.
        // With count 5 and clicks at 10000, 10800, 11600, 12400 and 13200, hits[0] is 10000 and
        // 10000 >= 13200 - 4000, so it fires.
        System.arraycopy(hits, 1, hits, 0, hits.length - 1);
        hits[hits.length - 1] = SystemClock.uptimeMillis();
        if (hits[0] >= SystemClock.uptimeMillis() - this.mDuration) {
            reachTarget();
            // A fresh zeroed array makes the next trigger need a full new run of clicks.
            this.mHits = new long[this.mCount];
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
