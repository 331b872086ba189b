/*
 * Implements HostnameVerifier by handing the hostname and SSL session to one of two static checks:
 * kind 0 uses the NetworkManager check and any other kind uses the SslSocketClient check.
 */
package unnamed;

import com.hihonor.hm.logger.upload.ocean.network.NetworkManager;
import com.hihonor.intelligent.util.SslSocketClient;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class SslHostnameVerifier implements HostnameVerifier {
    public final int kind;

    public SslHostnameVerifier(int kind) {
        this.kind = kind;
    }

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String hostname, SSLSession session) {
        // The boolean from the chosen check is returned unchanged as the verification result.
        switch (kind) {
            case 0:
                return NetworkManager.verifyHostname(hostname, session);
            default:
                return SslSocketClient.verifyHostname(hostname, session);
        }
    }
}
