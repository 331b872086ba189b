/*
 * Lets a Handler route each message to the logger's timeout handling, whose boolean result tells
 * the Handler whether the message was handled.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.hihonor.gamecenter.com_utils.smartlog.SmartLog;

public final class LogMessageHandler implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
        return SmartLog.handleTimeoutMessage(message);
    }
}
