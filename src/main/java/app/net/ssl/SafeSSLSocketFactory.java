package app.net.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class SafeSSLSocketFactory extends SSLSocketFactory {

  private final  SSLSocketFactory delegate;
  private final boolean tlsOnly;
  public SafeSSLSocketFactory(SSLSocketFactory delegate) {
    this.delegate = delegate;
    this.tlsOnly = true;
  }

  @Override
  public final Socket createSocket(String host, int port) throws IOException {
    SSLSocketFactory factory = delegate;
    Socket socket = factory.createSocket(host, port);
    String[] cipherSuites = filterCipherSuites(factory);
    if (socket instanceof SSLSocket) {
      ((SSLSocket) socket).setEnabledCipherSuites(cipherSuites);
    }
    applyTlsProtocols(socket);
    return socket;
  }

  @Override
  public final  Socket createSocket(InetAddress address, int port) throws IOException {
    SSLSocketFactory factory = delegate;
    Socket socket = factory.createSocket(address, port);
    String[] cipherSuites = filterCipherSuites(factory);
    if (socket instanceof SSLSocket) {
      ((SSLSocket) socket).setEnabledCipherSuites(cipherSuites);
    }
    applyTlsProtocols(socket);
    return socket;
  }

  @Override
  public final  Socket createSocket(Socket baseSocket, String host, int port, boolean autoClose) throws IOException {
    SSLSocketFactory factory = delegate;
    Socket socket = factory.createSocket(baseSocket, host, port, autoClose);
    String[] cipherSuites = filterCipherSuites(factory);
    if (socket instanceof SSLSocket) {
      ((SSLSocket) socket).setEnabledCipherSuites(cipherSuites);
    }
    applyTlsProtocols(socket);
    return socket;
  }

  @Override
  public final  Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
    SSLSocketFactory factory = delegate;
    Socket socket = factory.createSocket(host, port, localAddress, localPort);
    String[] cipherSuites = filterCipherSuites(factory);
    if (socket instanceof SSLSocket) {
      ((SSLSocket) socket).setEnabledCipherSuites(cipherSuites);
    }
    applyTlsProtocols(socket);
    return socket;
  }

  @Override
  public final  Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
    SSLSocketFactory factory = delegate;
    Socket socket = factory.createSocket(address, port, localAddress, localPort);
    String[] cipherSuites = filterCipherSuites(factory);
    if (socket instanceof SSLSocket) {
      ((SSLSocket) socket).setEnabledCipherSuites(cipherSuites);
    }
    applyTlsProtocols(socket);
    return socket;
  }

  private void applyTlsProtocols(Socket socket) {

    if (socket != null && socket instanceof SSLSocket && tlsOnly) {

      ((SSLSocket) socket).setEnabledProtocols(new String[] { "TLSv1.2" });
    }
  }

  private static boolean isWeakCipher(String cipher)
  {
    return
            (cipher.contains("TEA")) ||
                    (cipher.contains("SHA0")) ||
                    (cipher.contains("MD2")) ||
                    (cipher.contains("MD4")) ||
                    (cipher.contains("RIPEMD")) ||
                    (cipher.contains("DESX")) ||
                    (cipher.contains("DES40")) ||
                    (cipher.contains("RC2")) ||
                    (cipher.contains("ANON")) ||
                    (cipher.contains("NULL")) ||
                    (cipher.contains("TLS_EMPTY_RENEGOTIATION_INFO_SCSV")) ||
                    (cipher.contains("TLS_RSA")) ||
                    (cipher.contains("CBC"));
  }

  private static String[] filterCipherSuites(SSLSocketFactory factory) {
    String[] cipherSuites = factory.getDefaultCipherSuites();
    ArrayList<String> filtered = new ArrayList<>();
    for (String cipher : cipherSuites) {
      if (  ( (cipher.contains("RC4")) || (cipher.contains("DES"))
              || (cipher.contains("3DES")) || (cipher.contains("aNULL"))
              || (cipher.contains("eNULL")) || (cipher.contains("MD5"))
              ||   isWeakCipher(cipher) ) || (cipher.contains("TLS_DH_anon_WITH_AES_256_CBC_SHA"))) {
        continue;
      }
      filtered.add(cipher);
    }
    return filtered.toArray(new String[filtered.size()]);
  }

  @Override
  public final String[] getDefaultCipherSuites() {
    return filterCipherSuites(delegate);
  }

  @Override
  public final String[] getSupportedCipherSuites() {
    String[] cipherSuites = delegate.getSupportedCipherSuites();
    ArrayList<String> filtered = new ArrayList<>();
    for (String cipher : cipherSuites) {
      if ((cipher.contains("RC4")) || (cipher.contains("DES"))
              || (cipher.contains("3DES")) || (cipher.contains("aNULL"))
              || (cipher.contains("eNULL")) || (cipher.contains("MD5"))
              || (cipher.contains("TLS_DH_anon_WITH_AES_256_CBC_SHA"))
              || (isWeakCipher(cipher))) {
        continue;
      }
      filtered.add(cipher);
    }
    return filtered.toArray(new String[filtered.size()]);
  }

}
