/*
 * Adapts an Android view click into a call on a shared Listener, tagged with the sourceId given at
 * construction, so one listener can serve many views and tell them apart by that id. Each
 * forwarded call sits between the NBS click-enter and click-exit hooks.
 */
package com.hihonor.gamecenter.bu_game_space.generated.callback;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , View callbackArg_0);
    }

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        mListener._internalCallbackOnClick(mSourceId, v);
        NBSActionInstrumentation.onClickEventExit();
    }
}
