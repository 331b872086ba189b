/*
 * Guava Function that converts its input according to a type code. Code 0 turns a media3
 * Bundleable into its Bundle, 1 and 2 pass a Track to the media3 and the older ExoPlayer
 * Mp4Extractor static helpers, 3 copies a Collection into an ImmutableMultiset, and any other code
 * hands a String to MediaType.a.
 */
package unnamed;

import androidx.media3.common.Bundleable;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.net.MediaType;

import java.util.Collection;

public final class ObjectConverterFunction implements Function {
    public final int type;

    public ObjectConverterFunction(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return ((Bundleable) obj).toBundle();
            case 1:
                return Mp4Extractor.b((Track) obj);
            case 2:
                return com.google.android.exoplayer2.extractor.mp4.Mp4Extractor.a((com.google.android.exoplayer2.extractor.mp4.Track) obj);
            case 3:
                return ImmutableMultiset.copyOf((Collection) obj);
            default:
                return MediaType.a((String) obj);
        }
    }
}
