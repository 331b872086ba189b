/* Stand-in for the xdownload library (com.hihonor.cloudclient.xdownload, the maker's download engine, which no
 * registry serves): the members the download code calls. Tasks download on the calling thread through the
 * connection factory the app installs, into the task file with java.io. */
package com.hihonor.cloudclient.xdownload;

import android.os.SystemClock;

import com.hihonor.cloudclient.xdownload.core.Util;
import com.hihonor.cloudclient.xdownload.core.breakpoint.BlockInfo;
import com.hihonor.cloudclient.xdownload.core.breakpoint.BreakpointInfo;
import com.hihonor.cloudclient.xdownload.core.breakpoint.BreakpointStore;
import com.hihonor.cloudclient.xdownload.core.cause.EndCause;
import com.hihonor.cloudclient.xdownload.core.cause.ResumeFailedCause;
import com.hihonor.cloudclient.xdownload.core.connection.DownloadConnection;
import com.hihonor.cloudclient.xdownload.core.dispatcher.DownloadDispatcher;
import com.hihonor.cloudclient.xdownload.core.exception.InterruptException;
import com.hihonor.cloudclient.xdownload.core.exception.RetryException;
import com.hihonor.cloudclient.xdownload.core.exception.ServerCanceledException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One file to download from one url, in a single block. execute runs it on the calling thread: a file left
 * by an earlier run of the same task is resumed with a Range request; a failed connection or read is tried
 * again up to the chain retry count.
 */
public class DownloadTask extends IdentifiedTask {
    private static final String TAG = "DownloadTask";

    private final int id;
    private final String url;
    private final File file;
    private final int minIntervalMillisCallbackProcess;
    private final int readBufferSize;
    private final boolean checkEndOfStream;
    private final int chainRetryCount;
    private final AtomicInteger downloadChainRetryCount = new AtomicInteger();
    private volatile boolean throwSlowSpeedException;
    private volatile boolean canceled;
    private volatile DownloadConnection connection;

    DownloadTask(Builder builder) {
        this.url = builder.url;
        this.file = builder.file;
        this.minIntervalMillisCallbackProcess = builder.minIntervalMillisCallbackProcess;
        this.readBufferSize = builder.readBufferSize;
        this.checkEndOfStream = builder.checkEndOfStream;
        this.chainRetryCount = builder.chainRetryCount;
        this.id = OkDownload.with().breakpointStore().findOrCreateId(this);
    }

    @Override
    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }

    public File getParentFile() {
        return file.getParentFile();
    }

    public String getFilename() {
        return file.getName();
    }

    public AtomicInteger getDownloadChainRetryCount() {
        return downloadChainRetryCount;
    }

    public boolean isThrowSlowSpeedException() {
        return throwSlowSpeedException;
    }

    /**
     * The running read stops with a RetryException, which ends the task as ERROR.
     */
    public void setThrowSlowSpeedException(boolean throwSlowSpeedException) {
        this.throwSlowSpeedException = throwSlowSpeedException;
    }

    /**
     * Called by the dispatcher: the running task stops at its next read and ends as CANCELED.
     */
    public void markCanceled() {
        canceled = true;
        DownloadConnection conn = connection;
        if (conn != null) {
            conn.cancel();
        }
    }

    public void execute(DownloadListener listener) {
        DownloadDispatcher dispatcher = OkDownload.with().downloadDispatcher();
        listener.taskStart(this);
        if (!dispatcher.markRunning(this)) {
            listener.taskEnd(this, EndCause.SAME_TASK_BUSY, null);
            return;
        }
        EndCause cause;
        Exception realCause = null;
        try {
            download(listener);
            cause = canceled ? EndCause.CANCELED : EndCause.COMPLETED;
        } catch (Exception e) {
            cause = canceled ? EndCause.CANCELED : EndCause.ERROR;
            realCause = canceled ? null : e;
        } finally {
            dispatcher.finish(this);
        }
        if (cause == EndCause.COMPLETED) {
            OkDownload.with().breakpointStore().remove(id);
        }
        listener.taskEnd(this, cause, realCause);
    }

    private void download(DownloadListener listener) throws IOException {
        BreakpointStore store = OkDownload.with().breakpointStore();
        BreakpointInfo stored = store.get(id);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        long offset = stored != null && file.exists() ? file.length() : 0L;
        boolean notified = false;
        while (true) {
            try {
                offset = fetch(listener, store, offset, !notified);
                return;
            } catch (InterruptException e) {
                throw e;
            } catch (IOException e) {
                if (canceled || e instanceof ServerCanceledException || throwSlowSpeedException || downloadChainRetryCount.get() >= chainRetryCount) {
                    throw e;
                }
                downloadChainRetryCount.incrementAndGet();
                notified = true;
                offset = file.exists() ? file.length() : 0L;
                Util.w(TAG, "retry " + downloadChainRetryCount.get() + " of task " + id + ": " + e);
            }
        }
    }

    /**
     * One connection: returns the offset reached at the end of the stream.
     */
    private long fetch(DownloadListener listener, BreakpointStore store, long offset, boolean notifyInfo)
        throws IOException {
        DownloadConnection conn = OkDownload.with().connectionFactory().create(url);
        connection = conn;
        try {
            listener.connectCreate(this, conn);
            if (offset > 0) {
                conn.addHeader("Range", "bytes=" + offset + "-");
            }
            listener.connectStart(this, 0, conn.getRequestProperties(), conn);
            checkCanceled();
            DownloadConnection.Connected connected = conn.execute();
            int code = connected.getResponseCode();
            listener.connectEnd(this, 0, code, connected.getResponseHeaderFields(), conn);
            checkCanceled();
            boolean resumed = offset > 0 && code == 206;
            if (!resumed && code != 200) {
                throw new ServerCanceledException(code, offset);
            }
            if (!resumed) {
                offset = 0L;
            }
            long contentLength = parseLength(connected.getResponseHeaderField("Content-Length"));
            long total = contentLength < 0 ? -1L : offset + contentLength;
            BreakpointInfo info = new BreakpointInfo(id, url, getParentFile(), getFilename());
            info.addBlock(new BlockInfo(0L, total, offset));
            store.update(info);
            if (notifyInfo) {
                if (resumed) {
                    listener.downloadFromBreakpoint(this, info);
                } else {
                    listener.downloadFromBeginning(this, info, offset == 0 && file.exists()
                        ? ResumeFailedCause.INFO_DIRTY : ResumeFailedCause.FILE_NOT_EXIST);
                }
            }
            listener.fetchStart(this, 0, contentLength);
            offset = write(listener, info, connected.getInputStream(), offset, resumed);
            if (checkEndOfStream && total >= 0 && offset < total) {
                throw new RetryException("stream ended at " + offset + " of " + total);
            }
            listener.fetchEnd(this, 0, contentLength);
            return offset;
        } finally {
            connection = null;
            conn.release();
        }
    }

    private long write(DownloadListener listener, BreakpointInfo info, InputStream in, long offset, boolean resumed)
        throws IOException {
        byte[] buffer = new byte[readBufferSize];
        long pending = 0L;
        long lastCallback = SystemClock.uptimeMillis();
        try (InputStream input = in; RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            if (!resumed) {
                out.setLength(0L);
            }
            out.seek(offset);
            while (true) {
                checkCanceled();
                if (throwSlowSpeedException) {
                    throw new RetryException("slow speed");
                }
                int length = input.read(buffer);
                if (length < 0) {
                    break;
                }
                out.write(buffer, 0, length);
                offset += length;
                info.getBlock(0).increaseCurrentOffset(length);
                pending += length;
                long now = SystemClock.uptimeMillis();
                if (now - lastCallback >= minIntervalMillisCallbackProcess) {
                    listener.fetchProgress(this, 0, pending);
                    pending = 0L;
                    lastCallback = now;
                }
            }
        }
        if (pending > 0) {
            listener.fetchProgress(this, 0, pending);
        }
        return offset;
    }

    private void checkCanceled() throws InterruptException {
        if (canceled) {
            throw new InterruptException("task " + id + " canceled");
        }
    }

    private static long parseLength(String value) {
        if (value == null) {
            return -1L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    @Override
    public String toString() {
        return "DownloadTask{id=" + id + ", url=" + url + ", file=" + file + "}";
    }

    public static class Builder {
        private final String url;
        private final File file;
        private int minIntervalMillisCallbackProcess = 3000;
        private int readBufferSize = 4096;
        private boolean checkEndOfStream;
        private int chainRetryCount;

        public Builder(String url, File file) {
            this.url = url;
            this.file = file;
        }

        public Builder setMinIntervalMillisCallbackProcess(int millis) {
            this.minIntervalMillisCallbackProcess = millis;
            return this;
        }

        /**
         * Callbacks always come on the downloading thread.
         */
        public Builder setAutoCallbackToUIThread(boolean autoCallbackToUIThread) {
            return this;
        }

        /**
         * A task always downloads its file again.
         */
        public Builder setPassIfAlreadyCompleted(boolean passIfAlreadyCompleted) {
            return this;
        }

        public Builder setWifiRequired(boolean wifiRequired) {
            return this;
        }

        public Builder setPriority(int priority) {
            return this;
        }

        /**
         * Responses are not checked for hijacked web pages.
         */
        public Builder setHijackCheck(boolean hijackCheck) {
            return this;
        }

        public Builder setReadBufferSize(int readBufferSize) {
            this.readBufferSize = readBufferSize;
            return this;
        }

        /**
         * Writes go straight to the file.
         */
        public Builder setFlushBufferSize(int flushBufferSize) {
            return this;
        }

        public Builder setSyncBufferSize(int syncBufferSize) {
            return this;
        }

        public Builder setSyncBufferIntervalMillis(int syncBufferIntervalMillis) {
            return this;
        }

        public Builder setCheckEndOfStream(boolean checkEndOfStream) {
            this.checkEndOfStream = checkEndOfStream;
            return this;
        }

        public Builder setChainRetryCount(int chainRetryCount) {
            this.chainRetryCount = chainRetryCount;
            return this;
        }

        public DownloadTask build() {
            return new DownloadTask(this);
        }
    }
}
