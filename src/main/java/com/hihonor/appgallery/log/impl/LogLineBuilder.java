package com.hihonor.appgallery.log.impl;

import android.util.Log;

import com.hihonor.appgallery.log.LogLevel;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Log line builder.
 * For Building log line, including line head and methodBody.
 */
public class LogLineBuilder {
    private final StringBuilder buffer_ = new StringBuilder();
    private String module_ = null;
    private String filename_;
    private int linenum_;
    private String tag_ = "";
    private int level_ = 0;
    private long time_ = 0;
    private long threadId_ = 0;
    private int pid_;
    private int methodOffset_ = 0;

    /**
     * Get the method body of log line.
     *
     * @return Return the method body(Exclude line head) of log
     *     line.
     */
    public String body() {
        StringBuilder builder = new StringBuilder();
        body(builder);
        return builder.toString();
    }

    /**
     * Get the line head of log line.
     *
     * @return Return the line head(Exclude method body) of log
     *     line.
     */
    public String head() {
        StringBuilder builder = new StringBuilder();
        head(builder);
        return builder.toString();
    }

    /**
     * A null msg appends "null", as StringBuilder does.
     */
    public <T> LogLineBuilder append(T msg) {
        buffer_.append(msg);
        return this;
    }

    /**
     * Chosen over the generic append for an argument typed Throwable. A null throwable adds nothing.
     */
    public LogLineBuilder append(Throwable t) {
        if (t != null) {
            append('\n').append(Log.getStackTraceString(t));
        }
        return this;
    }

    private StringBuilder body(StringBuilder sb) {
        // The leading space separates body from head when the two are concatenated.
        sb.append(' ');
        sb.append(buffer_.toString());
        return sb;
    }

    /**
     * format: [yyyy-MM-dd HH:mm:ss.SSS Level/Module/Tag Pid:ThreadId
     * filenameWithoutPath
     * .java:linenum].
     */
    private StringBuilder head(StringBuilder sb) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe and lines are built
        // on many threads.
        Format format =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        String levelStr = LogLevel.priorityToString(level_);
        // Yields e.g. "[<time> <level>/Net/Http 4321:2 Foo.java:42]". An empty module gives
        // "<level>//Http", and a null module prints "null".
        sb.append('[');
        sb.append(format.format(time_));
        sb.append(' ');
        sb.append(levelStr);
        sb.append('/');
        sb.append(module_);
        sb.append('/');
        sb.append(tag_);
        sb.append(' ');
        sb.append(pid_);
        sb.append(':');
        sb.append(threadId_);
        sb.append(' ');
        sb.append(filename_);
        sb.append(':');
        sb.append(linenum_);
        sb.append(']');
        return sb;
    }

    /**
     * Constructor of LogLineBuilder.
     *
     * @param methodOffset Offset of universal methods
     * @param module       Module name
     * @param level        Log level
     * @param tag          Tag string
     */
    public LogLineBuilder(int methodOffset, String module, int level,
        String tag) {
        methodOffset_ = methodOffset;
        module_ = module;
        level_ = level;
        if (tag != null) {
            tag_ = tag;
        }
        // Time, thread, pid and source position are taken here on the calling thread, so they stay
        // correct when a ThreadLogNode writes the line later.
        build();
    }

    /**
     * Build a temporary object for generating head and method body of log line.
     *
     * @return Return the temporary object.
     */
    private LogLineBuilder build() {
        time_ = System.currentTimeMillis();
        Thread thread = Thread.currentThread();
        threadId_ = thread.getId();
        pid_ = android.os.Process.myPid();
        StackTraceElement[] stackTraceElement = thread.getStackTrace();
        // Too short a stack leaves filename_ null and linenum_ 0, printed as "null:0".
        if (stackTraceElement.length > methodOffset_) {
            // The index counts from the top of getStackTrace, so it depends on exactly how many
            // logging frames sit above the caller.
            StackTraceElement ste = stackTraceElement[methodOffset_];
            filename_ = ste.getFileName();
            linenum_ = ste.getLineNumber();
        }
        return this;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        head(builder);
        body(builder);
        return builder.toString();
    }
}
