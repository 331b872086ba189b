/* Stand-in for the xdownload library (com.hihonor.cloudclient.xdownload, the maker's download engine, which no
 * registry serves): the members the download code calls. Tasks download on the calling thread through the
 * connection factory the app installs, into the task file with java.io. */
package com.hihonor.cloudclient.xdownload.core.connection;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

public interface DownloadConnection {
    void addHeader(String name, String value);

    boolean setRequestMethod(String method) throws ProtocolException;

    Connected execute() throws IOException;

    void cancel();

    void release();

    Map<String, List<String>> getRequestProperties();

    String getRequestProperty(String name);

    interface Connected {
        int getResponseCode() throws IOException;

        InputStream getInputStream() throws IOException;

        Map<String, List<String>> getResponseHeaderFields();

        String getResponseHeaderField(String name);

        String getRedirectLocation();
    }

    interface Factory {
        DownloadConnection create(String url) throws IOException;
    }
}
