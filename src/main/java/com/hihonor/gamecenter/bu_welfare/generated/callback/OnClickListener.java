/*
 * Routes a view's click to a shared Listener together with the sourceId fixed at construction, so
 * one listener can tell many bound views apart; the instrumentation agent's enter and exit calls
 * wrap each click.
 */
package com.hihonor.gamecenter.bu_welfare.generated.callback;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Enter comes before the callback and exit after it, so the callback runs between them.
        NBSActionInstrumentation.onClickEventEnter(view);
        this.mListener._internalCallbackOnClick(this.mSourceId, view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
