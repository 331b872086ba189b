/*
 * Adapts one Listener to View.OnClickListener. Each click is forwarded to _internalCallbackOnClick
 * with the mSourceId fixed at construction, so one Listener can serve many views and tell them
 * apart by that id.
 */
package com.hihonor.gamecenter.bu_search.generated.callback;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OnClickListener implements View.OnClickListener {
    final int mSourceId;
    final Listener mListener;

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The enter and exit hooks bracket the forwarded call, so the listener's work falls
        // between them.
        NBSActionInstrumentation.onClickEventEnter(view);
        mListener._internalCallbackOnClick(mSourceId, view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
