package app.net.ssl;

import android.content.Context;

import com.hihonor.secure.android.common.ssl.SecureX509TrustManager;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import app.common.core.util.log.Log2;

public final class SslClientFactory {

    private static final String NETWORK_CLIENT = "NetworkClient";

    private static SslClientFactory instance;

    public static final SslClientFactory getInstance() {
        synchronized (SslClientFactory.class) {
            if (instance == null) {
                instance = new SslClientFactory();
            }
            return instance;
        }
    }

    public static HostnameVerifier getSafeHostnameVerifier(String defaultHost) {
        Log2.c(NETWORK_CLIENT, "honorsdk getSafeIPHostnameVerifier SafeIPHostnameVerifier", true);
        return new PinnedHostnameVerifier(defaultHost);
    }

    public static SafeSSLSocketFactory getSSLSocketFactory(Context context) throws IOException {
        TrustManager[] x509TrustManagers;
        Log2.c(NETWORK_CLIENT, "getSSLSocketFactory", true);
        try {
            x509TrustManagers = new TrustManager[]{new SecureX509TrustManager(context)};

        } catch (Exception e) {
            x509TrustManagers = null;
            Log2.b(NETWORK_CLIENT, "SSLSocketFactory getSSLSocketFactory Exception");
        }
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, x509TrustManagers, null);
            return new SafeSSLSocketFactory(sslContext.getSocketFactory());
        } catch (KeyStoreException | NoSuchAlgorithmException | CertificateException | IOException |
                 KeyManagementException e) {
            Log2.b(NETWORK_CLIENT, "exception in getSSLSocketFactory");
            throw new IOException("getSSLSocketFactory");
        }
    }

    public static SecureX509TrustManager getX509TrustManager(Context context) throws IOException {
        Log2.c(NETWORK_CLIENT, "honorsdk getX509TrustManager SecureX509TrustManager", true);
        try {
            return new SecureX509TrustManager(context);
        } catch (Exception e) {
            Log2.b(NETWORK_CLIENT, "Failed to new SecureX509TrustManager instance :" + e.getMessage());
            throw new IOException("Failed to get SecureX509TrustManager instance", e);
        }
    }
}
