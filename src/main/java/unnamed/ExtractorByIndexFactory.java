/*
 * An ExtractorsFactory whose createExtractors returns the array built by one static method of an
 * extractor class, chosen by the kind given at construction. Kind 0 uses ExtractorsFactory.a.
 * Kinds 1 to 13 use AMR, FLAC, FLV, Matroska, MP3, fragmented MP4, MP4, Ogg, AC-3, AC-4, ADTS, PS
 * and TS, in that order. Any other value uses WAV.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;

/**
 * Фабрика экстракторов: по kind возвращает набор нужного экстрактора;
 * последний вариант (WAV) — по умолчанию.
 */
public final class ExtractorByIndexFactory implements ExtractorsFactory {

  /**
   * Fixed for the life of the factory, so every createExtractors call takes the same branch. For
   * example, kind 9 always yields Ac3Extractor.a(), while kind 20 or -1 yields WavExtractor.a().
   */
  public final int kind;

  public ExtractorByIndexFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public Extractor[] createExtractors() {
    // Each call returns whatever array the chosen method builds; nothing is cached here.
    switch (kind) {
      case 0: {
        return ExtractorsFactory.a();
      }
      case 1: {
        return AmrExtractor.a();
      }
      case 2: {
        return FlacExtractor.a();
      }
      case 3: {
        return FlvExtractor.a();
      }
      case 4: {
        return MatroskaExtractor.a();
      }
      case 5: {
        return Mp3Extractor.a();
      }
      case 6: {
        return FragmentedMp4Extractor.a();
      }
      case 7: {
        // The MP4 branch calls b rather than a on its class.
        return Mp4Extractor.b();
      }
      case 8: {
        return OggExtractor.a();
      }
      case 9: {
        return Ac3Extractor.a();
      }
      case 10: {
        return Ac4Extractor.a();
      }
      case 11: {
        return AdtsExtractor.a();
      }
      case 12: {
        return PsExtractor.a();
      }
      case 13: {
        return TsExtractor.a();
      }
      default: {
        return WavExtractor.a();
      }
    }
  }
}
