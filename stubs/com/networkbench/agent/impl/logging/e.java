/* Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: the hooks the
 * code calls do no measuring and hand on to the real call where they wrap one. */
package com.networkbench.agent.impl.logging;

/** The agent's logger: messages go nowhere. */
public class e {
    public void a(String message) {
    }

    public void d(String message) {
    }

    public void e(String message) {
    }
}
