/* Stand-in for the video cloud upload SDK's type definitions (com.calroren.gamecenter.videoupload),
 * which no registry serves: the publish listener and result the community video upload uses. */
package com.calroren.gamecenter.videoupload;

public class TXUGCPublishTypeDef {

    /** Progress and completion of one video publish. */
    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }

    /** Outcome of one video publish: errorCode 0 is success. */
    public static final class TXPublishResult {
        public int errorCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
        public String coverURL;
    }
}
