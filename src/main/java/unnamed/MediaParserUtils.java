/*
 * Static one-line wrappers around android.media.MediaParser and its InputReader, so callers can
 * reach these platform calls through plain static methods.
 */
package unnamed;

import android.media.MediaParser;

import androidx.media3.exoplayer.source.mediaparser.InputReaderAdapterV30;

import java.io.IOException;

public final class MediaParserUtils {
    /**
     * Returns the number of bytes read into buffer starting at offset, or -1 at end of input, as
     * MediaParser.InputReader defines.
     */
    public static int read(MediaParser.InputReader inputReader, byte[] buffer, int offset, int length) throws IOException {
        return inputReader.read(buffer, offset, length);
    }

    /**
     * Returns -1 when the input length is unknown.
     */
    public static long getLength(MediaParser.InputReader inputReader) {
        return inputReader.getLength();
    }

    /**
     * A plain cast: null passes through, and any other object that is not an InputReader throws
     * ClassCastException.
     */
    public static MediaParser.InputReader toInputReader(Object obj) {
        return (MediaParser.InputReader) obj;
    }

    public static void advance(MediaParser mediaParser, InputReaderAdapterV30 inputReaderAdapterV30) throws IOException {
        mediaParser.advance(inputReaderAdapterV30);
    }

    /**
     * The key strings match MediaParser's in-band crypto info and eager track-type parameter
     * names.
     */
    public static void setInBandCryptoInfo(MediaParser mediaParser, Boolean enabled) {
        mediaParser.setParameter("android.media.mediaparser.inBandCryptoInfo", enabled);
    }

    public static void setEagerlyExposeTrackType(MediaParser mediaParser, Boolean enabled) {
        mediaParser.setParameter("android.media.mediaparser.eagerlyExposeTrackType", enabled);
    }
}
