/*
 * Static wrappers around Android APIs introduced in API level 30: MediaParser parameters and
 * advance, SDK extension versions, resource loaders, WindowMetrics and memfd_create. Each method
 * makes one direct call with no version check of its own. Callers must therefore confirm the
 * device runs API 30 or later before using any of them.
 */
package unnamed;

import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.graphics.Rect;
import android.media.MediaParser;
import android.os.ParcelFileDescriptor;
import android.os.ext.SdkExtensions;
import android.system.ErrnoException;
import android.system.Os;
import android.view.WindowMetrics;

import com.google.android.exoplayer2.source.mediaparser.InputReaderAdapterV30;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;

public final class PlatformCompat {
    public static void setExposeChunkIndexAsMediaFormat(MediaParser mediaParser, Boolean value) {
        // Parameter keys are passed verbatim as strings. Their casing varies between mediaParser
        // and mediaparser across these setters, and each must stay exactly as written for
        // MediaParser to match it.
        mediaParser.setParameter("android.media.mediaParser.exposeChunkIndexAsMediaFormat", value);
    }

    public static void setOverrideInBandCaptionDeclarations(MediaParser mediaParser, Boolean value) {
        mediaParser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", value);
    }

    public static void setIncludeSupplementalData(MediaParser mediaParser, Boolean value) {
        mediaParser.setParameter("android.media.mediaparser.includeSupplementalData", value);
    }

    public static int getSdkExtensionVersion() {
        // 30 is the platform API level whose extension version is requested.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static ResourcesLoader createResourcesLoader() {
        return new ResourcesLoader();
    }

    public static ResourcesProvider loadResourcesProvider(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        // Loads a resources table from the descriptor with a null AssetsProvider, so only the
        // table is supplied; a read failure surfaces as IOException.
        return ResourcesProvider.loadFromTable(parcelFileDescriptor, null);
    }

    public static WindowMetrics createWindowMetrics(Rect rect) {
        // The second WindowMetrics argument is the WindowInsets, passed here as null.
        return new WindowMetrics(rect, null);
    }

    public static FileDescriptor createMemoryFile() throws ErrnoException {
        // Creates an anonymous memory-backed file labelled temp.arsc with flags 0; the name is
        // only a label, and failure surfaces as ErrnoException.
        return Os.memfd_create("temp.arsc", 0);
    }

    // Intentionally empty.
    public static void noOp() {}

    public static void advance(MediaParser mediaParser, InputReaderAdapterV30 inputReaderAdapterV30) throws IOException {
        // MediaParser.advance returns whether more input remains, but this wrapper returns void,
        // so callers cannot see that flag through it.
        mediaParser.advance(inputReaderAdapterV30);
    }

    public static void setDisableCuesSeeking(MediaParser mediaParser, Boolean value) {
        mediaParser.setParameter("android.media.mediaparser.matroska.disableCuesSeeking", value);
    }

    public static void setExposeCaptionFormats(MediaParser mediaParser, ArrayList arrayList) {
        // Unlike the other setters, this one passes a list rather than a Boolean.
        mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", arrayList);
    }

    // Intentionally empty.
    public static void doNothing() {}

    public static void setExposeDummySeekMap(MediaParser mediaParser, Boolean value) {
        mediaParser.setParameter("android.media.mediaparser.exposeDummySeekMap", value);
    }
}
