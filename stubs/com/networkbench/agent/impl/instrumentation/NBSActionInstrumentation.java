/* Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: the hooks the
 * code calls do no measuring and hand on to the real call where they wrap one. */
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public class NBSActionInstrumentation {
    public static void onClickEventEnter(View view) {
    }

    public static void onClickEventExit() {
    }

    public static void onLongClickEventEnter(View view, Object listener) {
    }

    public static void onLongClickEventExit() {
    }

    public static void onItemSelectedEnter(View view, int position) {
    }

    public static void onItemSelectedExit() {
    }

    public static void onKeyDownAction(int keyCode) {
    }

    public static void setRowTagForList(Object holder, int position) {
    }
}
