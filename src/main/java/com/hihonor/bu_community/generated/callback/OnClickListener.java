/*
 * Click listener that forwards each click, tagged with a fixed source id, to a shared Listener, so
 * one callback object can serve many views.
 */
package com.hihonor.bu_community.generated.callback;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public interface Listener {
        void _internalCallbackOnClick(int i, View view);
    }

    public OnClickListener(Listener listener, int i) {
        this.mListener = listener;
        this.mSourceId = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The enter and exit instrumentation hooks bracket the forwarded callback, so the whole
        // callback runs between them.
        NBSActionInstrumentation.onClickEventEnter(view);
        this.mListener._internalCallbackOnClick(this.mSourceId, view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
