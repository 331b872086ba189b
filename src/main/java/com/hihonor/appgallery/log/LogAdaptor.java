package com.hihonor.appgallery.log;

import com.hihonor.appgallery.log.impl.LogImplWrapper;

/**
 * Adaptor class for log tool.
 */
public abstract class LogAdaptor {
    private final LogImplWrapper mLogImplWrapper;

    /**
     * Subclasses pass a module name, which prefixes every tag as "module/tag". They also pass the
     * number of extra stack frames their own wrapper methods add between the real caller and these
     * methods, so the reported file and line point at that caller. Each instance owns its wrapper,
     * but all share the LogImpl singleton.
     */
    protected LogAdaptor(String module, int offsite) {
        mLogImplWrapper = new LogImplWrapper(module, offsite);
    }

    /**
     * Debug log.
     * <p>
     *
     * @param tag Tag
     * @param msg Log message
     */
    public void d(String tag, String msg) {
        mLogImplWrapper.println(3, tag, msg);
    }

    /**
     * Error log.
     * <p>
     *
     * @param tag Tag
     * @param msg Log message
     */
    public void e(String tag, String msg) {
        mLogImplWrapper.println(6, tag, msg);
    }

    /**
     * Info log.
     * <p>
     *
     * @param tag Tag
     * @param msg Log message
     */
    public void i(String tag, String msg) {
        mLogImplWrapper.println(4, tag, msg);
    }

    /**
     * Tracking log.
     * <p>
     *
     * @param tag Tag
     * @param msg Log message
     */
    public void v(String tag, String msg) {
        mLogImplWrapper.println(3, tag, msg);
    }

    /**
     * Warning log.
     * <p>
     *
     * @param tag Tag
     * @param msg Log message
     */
    public void w(String tag, String msg) {
        mLogImplWrapper.println(5, tag, msg);
    }

    /**
     * Debug log.
     * <p>
     *
     * @param tag Tag
     * @param msg Log message
     * @param tr  Throwable instance
     */
    public void d(String tag, String msg, Throwable tr) {
        mLogImplWrapper.println(3, tag, msg, tr);
    }

    /**
     * Error log.
     * <p>
     *
     * @param tag Tag
     * @param msg Log message
     * @param tr  Throwable instance
     */
    public void e(String tag, String msg, Throwable tr) {
        mLogImplWrapper.println(6, tag, msg, tr);
    }

    /**
     * Info log.
     * <p>
     *
     * @param tag Tag
     * @param msg Log message
     * @param tr  Throwable instance
     */
    public void i(String tag, String msg, Throwable tr) {
        mLogImplWrapper.println(4, tag, msg, tr);
    }

    /**
     * Tracking log.
     * <p>
     *
     * @param tag Tag
     * @param msg Log message
     * @param tr  Throwable instance
     */
    public void v(String tag, String msg, Throwable tr) {
        mLogImplWrapper.println(3, tag, msg, tr);
    }

    /**
     * Warning log.
     * <p>
     *
     * @param tag Tag
     * @param msg Log message
     * @param tr  Throwable instance
     */
    public void w(String tag, String msg, Throwable tr) {
        mLogImplWrapper.println(5, tag, msg, tr);
    }

    /**
     * Warning log.
     * <p>
     *
     * @param tag Tag
     * @param tr  Throwable instance
     */
    public void w(String tag, Throwable tr) {
        mLogImplWrapper.println(5, tag, "", tr);
    }

    /**
     * Adjust if the log level is adaptive.
     *
     * @param level Log level
     * @return Returns true if the log enable，else false
     */
    public boolean isLoggable(int level) {
        // Uses the single global level from LogParam; the module name has no effect on it.
        return mLogImplWrapper.isLoggable(level);
    }
}
