/* Stand-in for the security helper SDK (com.hihonor.secure), which no registry serves: the
 * members the code calls, doing their work through the Android platform. */
package com.hihonor.secure.android.common.ssl;

import javax.net.ssl.HostnameVerifier;

public class SecureApacheSSLSocketFactory {
    public static final HostnameVerifier STRICT_HOSTNAME_VERIFIER = SecureSSLSocketFactory.STRICT_HOSTNAME_VERIFIER;
}
