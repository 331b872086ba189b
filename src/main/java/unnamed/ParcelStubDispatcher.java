package unnamed;

import android.os.Parcel;

import com.hihonor.aipluginengine.personaltts.service.IPersonTts;
import com.hihonor.aipluginengine.voice.remote.asr.ISpeechRecognizer;
import com.hihonor.aipluginengine.voice.remote.translation.ITextTranslation;
import com.hihonor.aipluginengine.voice.remote.tts.ISpeechSynthesizer;
import com.hihonor.voicekit.voiceadd.service.IVoiceAdd;
import com.hihonor.voicekit.voiceengine.service.IVoiceEngineService;
import com.hihonor.voicekit.voiceservice.remote.IVoiceService;
import com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface;

import java.util.HashMap;
import java.util.Map;
import java.util.function.IntConsumer;

public final class ParcelStubDispatcher implements IntConsumer {
    public final int selector;
    public final Parcel parcel;
    /**
     * Declared as Map but set from the HashMap given to the constructor; the readers receive this
     * same instance on every call.
     */
    public final Map outMap;

    public ParcelStubDispatcher(Parcel parcel, HashMap hashMap, int selector) {
        this.selector = selector;
        this.parcel = parcel;
        this.outMap = hashMap;
    }

    @Override // java.util.function.IntConsumer
    public final void accept(int position) {
        int selector = this.selector;
        Map outMap = this.outMap;
        Parcel parcel = this.parcel;
        switch (selector) {
            // Cases 0 to 8 reach stubs imported from the aipluginengine packages; cases 9 to 17
            // reach identically named interfaces under voicekit, written fully qualified so the
            // two sets of names do not clash.
            case 0:
                IPersonTts.Stub.readMapEntry(parcel, outMap, position);
                return;
            // Within one interface the first, second and third readers are separate methods, and
            // the case order does not follow them: case 1 calls the second reader while case 3
            // calls the first.
            case 1:
                ISpeechRecognizer.Stub.readSecondMapEntry(parcel, outMap, position);
                return;
            case 2:
                ISpeechRecognizer.Stub.readThirdMapEntry(parcel, outMap, position);
                return;
            case 3:
                ISpeechRecognizer.Stub.readMapEntry(parcel, outMap, position);
                return;
            case 4:
                ITextTranslation.Stub.readSecondMapEntry(parcel, outMap, position);
                return;
            case 5:
                ITextTranslation.Stub.readMapEntry(parcel, outMap, position);
                return;
            case 6:
                ISpeechSynthesizer.Stub.readSecondMapEntry(parcel, outMap, position);
                return;
            case 7:
                ISpeechSynthesizer.Stub.readThirdMapEntry(parcel, outMap, position);
                return;
            case 8:
                ISpeechSynthesizer.Stub.readMapEntry(parcel, outMap, position);
                return;
            case 9:
                com.hihonor.voicekit.personaltts.service.IPersonTts.Stub.readMapEntry(parcel, outMap, position);
                return;
            case 10:
                com.hihonor.voicekit.voice.remote.asr.ISpeechRecognizer.Stub.readSecondMapEntry(parcel, outMap, position);
                return;
            case 11:
                com.hihonor.voicekit.voice.remote.asr.ISpeechRecognizer.Stub.readMapEntry(parcel, outMap, position);
                return;
            case 12:
                com.hihonor.voicekit.voice.remote.asr.ISpeechRecognizer.Stub.readThirdMapEntry(parcel, outMap, position);
                return;
            case 13:
                com.hihonor.voicekit.voice.remote.translation.ITextTranslation.Stub.readMapEntry(parcel, outMap, position);
                return;
            case 14:
                com.hihonor.voicekit.voice.remote.translation.ITextTranslation.Stub.readSecondMapEntry(parcel, outMap, position);
                return;
            case 15:
                com.hihonor.voicekit.voice.remote.tts.ISpeechSynthesizer.Stub.readThirdMapEntry(parcel, outMap, position);
                return;
            case 16:
                com.hihonor.voicekit.voice.remote.tts.ISpeechSynthesizer.Stub.readMapEntry(parcel, outMap, position);
                return;
            case 17:
                com.hihonor.voicekit.voice.remote.tts.ISpeechSynthesizer.Stub.readSecondMapEntry(parcel, outMap, position);
                return;
            case 18:
                IVoiceAdd.Stub.readMapEntry(parcel, outMap, position);
                return;
            case 19:
                IVoiceEngineService.Stub.readMapEntry(parcel, outMap, position);
                return;
            case 20:
                IVoiceService.Stub.readMapEntry(parcel, outMap, position);
                return;
            case 21:
                IVoiceControlInterface.Stub.readSecondMapEntry(parcel, outMap, position);
                return;
            // Cases 18 to 21 cover the remaining voicekit services; 22 and every value outside 0
            // to 21 read through IVoiceControlInterface's first reader.
            default:
                IVoiceControlInterface.Stub.readMapEntry(parcel, outMap, position);
                return;
        }
    }
}
