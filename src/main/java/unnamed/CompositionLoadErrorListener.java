/*
 * Acts as the failure listener for Lottie composition loads. It receives the Throwable as its
 * result and decides by exception type whether to return normally or to stop with an exception
 * thrown out of onResult.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.utils.Logger;
import com.airbnb.lottie.utils.Utils;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CompositionLoadErrorListener implements LottieListener {
    public CompositionLoadErrorListener() {
    }

    @Override // com.airbnb.lottie.LottieListener
    public final void onResult(Object obj) {
        int i = LottieAnimationView.T;
        // The result must be a Throwable; every type check below runs on this one object.
        Throwable th = (Throwable) obj;
        int f = Utils.f;
        // Network failures are only logged; anything else is treated as a parse failure.
        if (!(th instanceof SocketException) && !(th instanceof ClosedChannelException)
                && !(th instanceof InterruptedIOException) && !(th instanceof ProtocolException)
                && !(th instanceof SSLException) && !(th instanceof UnknownHostException)
                && !(th instanceof UnknownServiceException)) {
            // The original throwable is kept as the cause, so its stack trace survives. For
            // example, an IllegalArgumentException from the parser surfaces wrapped here, while an
            // SSLHandshakeException or UnknownHostException matches the checks above and skips
            // this line.
            throw new IllegalStateException("Unable to parse composition", th);
        }
        Logger.d("Unable to load composition.", th);
    }
}
