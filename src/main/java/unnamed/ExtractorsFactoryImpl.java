/*
 * Media3 ExtractorsFactory that, according to a type code fixed at construction, returns the
 * extractor array produced by one static method, so a single class can stand in for fifteen
 * different factories. Each createExtractors call invokes that method again and returns whatever
 * array it gives back.
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

public final class ExtractorsFactoryImpl implements ExtractorsFactory {
    public final int type;

    public ExtractorsFactoryImpl(int type) {
        this.type = type;
    }

    @Override
    public final Extractor[] createExtractors() {
        // Code 0 uses the static method on ExtractorsFactory itself; codes 1 to 13 pick AMR, FLAC,
        // FLV, Matroska, MP3, fragmented MP4, MP4, Ogg, AC-3, AC-4, ADTS, PS and TS in that order,
        // and any other code, such as 14, picks WAV.
        switch (this.type) {
            case 0:
                return ExtractorsFactory.a();
            case 1:
                return AmrExtractor.a();
            case 2:
                return FlacExtractor.a();
            case 3:
                return FlvExtractor.a();
            case 4:
                return MatroskaExtractor.a();
            case 5:
                return Mp3Extractor.a();
            case 6:
                return FragmentedMp4Extractor.a();
            case 7:
                return Mp4Extractor.a();
            case 8:
                return OggExtractor.a();
            case 9:
                return Ac3Extractor.a();
            case 10:
                return Ac4Extractor.a();
            case 11:
                return AdtsExtractor.a();
            case 12:
                return PsExtractor.a();
            case 13:
                return TsExtractor.a();
            default:
                return WavExtractor.a();
        }
    }
}
