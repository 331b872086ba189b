/* Stand-in for the xdownload library (com.hihonor.cloudclient.xdownload, the maker's download engine, which no
 * registry serves): the members the download code calls. Tasks download on the calling thread through the
 * connection factory the app installs, into the task file with java.io. */
package com.hihonor.cloudclient.xdownload;

import android.content.Context;

import com.hihonor.cloudclient.xdownload.core.Util;
import com.hihonor.cloudclient.xdownload.core.breakpoint.BreakpointStore;
import com.hihonor.cloudclient.xdownload.core.connection.DownloadConnection;
import com.hihonor.cloudclient.xdownload.core.dispatcher.CallbackDispatcher;
import com.hihonor.cloudclient.xdownload.core.dispatcher.DownloadDispatcher;
import com.hihonor.cloudclient.xdownload.core.download.DownloadStrategy;
import com.hihonor.cloudclient.xdownload.core.file.DownloadUriOutputStream;
import com.hihonor.cloudclient.xdownload.core.file.ProcessFileStrategy;

public class OkDownload {
    private static volatile OkDownload singleton;

    private final Context context;
    private final BreakpointStore breakpointStore;
    private final DownloadDispatcher downloadDispatcher;
    private final CallbackDispatcher callbackDispatcher;
    private final DownloadConnection.Factory connectionFactory;

    OkDownload(Builder builder) {
        this.context = builder.context;
        this.breakpointStore = builder.downloadStore != null ? builder.downloadStore
            : Util.createDefaultDatabase(builder.context);
        this.downloadDispatcher = builder.downloadDispatcher != null ? builder.downloadDispatcher
            : new DownloadDispatcher();
        this.callbackDispatcher = builder.callbackDispatcher != null ? builder.callbackDispatcher
            : new CallbackDispatcher();
        this.connectionFactory = builder.connectionFactory;
    }

    /**
     * The instance set with setSingletonInstance; the engine cannot run before that.
     */
    public static OkDownload with() {
        OkDownload instance = singleton;
        if (instance == null) {
            throw new IllegalStateException("OkDownload is not initialized");
        }
        return instance;
    }

    public static synchronized void setSingletonInstance(OkDownload okDownload) {
        if (singleton != null) {
            throw new IllegalArgumentException("OkDownload must be null.");
        }
        singleton = okDownload;
    }

    public Context context() {
        return context;
    }

    public BreakpointStore breakpointStore() {
        return breakpointStore;
    }

    public DownloadDispatcher downloadDispatcher() {
        return downloadDispatcher;
    }

    public CallbackDispatcher callbackDispatcher() {
        return callbackDispatcher;
    }

    public DownloadConnection.Factory connectionFactory() {
        return connectionFactory;
    }

    public static class Builder {
        private final Context context;
        private BreakpointStore downloadStore;
        private DownloadDispatcher downloadDispatcher;
        private CallbackDispatcher callbackDispatcher;
        private DownloadConnection.Factory connectionFactory;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder downloadStore(BreakpointStore store) {
            this.downloadStore = store;
            return this;
        }

        public Builder callbackDispatcher(CallbackDispatcher dispatcher) {
            this.callbackDispatcher = dispatcher;
            return this;
        }

        public Builder downloadDispatcher(DownloadDispatcher dispatcher) {
            this.downloadDispatcher = dispatcher;
            return this;
        }

        public Builder connectionFactory(DownloadConnection.Factory factory) {
            this.connectionFactory = factory;
            return this;
        }

        public Builder outputStreamFactory(DownloadUriOutputStream.Factory factory) {
            return this;
        }

        public Builder processFileStrategy(ProcessFileStrategy strategy) {
            return this;
        }

        public Builder downloadStrategy(DownloadStrategy strategy) {
            return this;
        }

        public OkDownload build() {
            return new OkDownload(this);
        }
    }
}
