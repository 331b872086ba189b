/*
 * Turns a view click into a call on a shared Listener, tagged with the integer source id fixed at
 * construction, so one listener can tell many clickable views apart by id.
 */
package com.hihonor.gamecenter.generated.callback;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The instrumentation enter and exit calls bracket the listener call, so if the listener
        // throws, the exit call is skipped.
        NBSActionInstrumentation.onClickEventEnter(view);
        this.mListener._internalCallbackOnClick(this.mSourceId, view);
        NBSActionInstrumentation.onClickEventExit();
    }

    public interface Listener {
        void _internalCallbackOnClick(int i, View view);
    }
}
