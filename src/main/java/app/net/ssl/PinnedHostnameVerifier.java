package app.net.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class PinnedHostnameVerifier implements HostnameVerifier {

    private String host;

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // checks the session against the fixed host, not the requested one
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(this.host, session);
    }

    public PinnedHostnameVerifier(String host) {
        this.host = host;
    }
}
