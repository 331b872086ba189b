/* Stand-in for the route lookup client (com.hihonor.framework GRS), which no registry serves: the
 * route service is not rebuilt, so no route is known; the issue country comes from the locale. */
package com.hihonor.framework.common;

/** A logger the client's messages can be routed to; by default it drops them. */
public abstract class ExtLogger {
    public void v(String tag, String msg) {
    }

    public void d(String tag, String msg) {
    }

    public void i(String tag, String msg) {
    }

    public void w(String tag, String msg) {
    }

    public void w(String tag, String msg, Throwable throwable) {
    }

    public void e(String tag, String msg) {
    }

    public void e(String tag, String msg, Throwable throwable) {
    }
}
