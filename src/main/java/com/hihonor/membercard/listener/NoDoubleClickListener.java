package com.hihonor.membercard.listener;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Prevent rapid double clicks
 */
@NBSInstrumented
public abstract class NoDoubleClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Only clicks that pass the double-click check reach onNoDoubleClick. The enter and exit
        // instrumentation calls run for every click, including suppressed ones.
        if (!NoDoubleClickUtil.isDoubleClick(view)) {
            onNoDoubleClick(view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Click callback that ignores rapid repeated clicks
     *
     * @param view view
     */
    public abstract void onNoDoubleClick(View view);
}
