/*
 * Implements ExoPlayer's MediaCodecSelector by passing every query straight to
 * MediaCodecUtil.getDecoderInfos. The decoder list, its order and any DecoderQueryException come
 * from that utility unchanged. The secure and tunneling flags are forwarded as given.
 */
package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.List;

public final /* synthetic */ class MediaCodecDecoderSelector implements MediaCodecSelector {
    @Override // com.google.android.exoplayer2.mediacodec.MediaCodecSelector
    public final List getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
        return MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
    }
}
