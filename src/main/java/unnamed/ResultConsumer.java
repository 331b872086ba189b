/*
 * A java.util.function.Consumer carrying two captured values. accept combines them with its
 * argument in one of four static calls, picked by kind: an HTTP multipart helper, offline speech
 * recognition, offline translation or an NLU client. The types of first, second and the accepted
 * value all change with kind.
 */
package unnamed;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.hihonor.intellianalytics.unifiedaccess.access.IntelliAccessByteRequest;
import com.hihonor.intellianalytics.unifiedaccess.http.HttpUtils;
import com.hihonor.intelligent.asr.impl.SpeechRecognizerOfflineImpl;
import com.hihonor.intelligent.multilingualtranslation.impl.MultilingualTranslationOfflineImpl;
import com.hihonor.intelligent.voicesdk.adapter.voice.asr.SpeechRecognizerImpl;
import com.hihonor.voicekit.ccnlu.CCNluClient;
import com.hihonor.voicekit.multilingualtranslation.service.MultilingualTranslationImpl;

import java.util.function.Consumer;

import okhttp3.MultipartBody;

public final class ResultConsumer implements Consumer {
    public final int kind;
    public final Object second;
    public final Object first;

    /**
     * Parameters arrive as kind, first, second, which differs from the order the fields are
     * declared in.
     */
    public ResultConsumer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs first to be a MultipartBody.Builder and second a String; each
                // accepted value is one FileBytesInfo.
                HttpUtils.a((MultipartBody.Builder) this.first, (String) this.second, (IntelliAccessByteRequest.FileBytesInfo) value);
                return;
            case 1:
                // Kinds 1 and 2 both carry a byte array as second and consume an implementation
                // object as the value.
                SpeechRecognizerOfflineImpl.b((SpeechRecognizerOfflineImpl) this.first, (byte[]) this.second, (SpeechRecognizerImpl) value);
                return;
            case 2:
                MultilingualTranslationOfflineImpl.e((Bundle) this.first, (byte[]) this.second, (MultilingualTranslationImpl) value);
                return;
            // Every kind from 3 upward, and any negative, reaches CCNluClient.a with a Bundle, a
            // JsonObject and a String value.
            default:
                CCNluClient.a((Bundle) this.first, (JsonObject) this.second, (String) value);
                return;
        }
    }
}
