/*
 * Receives a MultilingualTranslationImpl as a java.util.function.Consumer and hands it, together
 * with the stored offline translator, to one of three static handlers on
 * MultilingualTranslationOfflineImpl, chosen by kind.
 */
package unnamed;

import com.hihonor.intelligent.multilingualtranslation.impl.MultilingualTranslationOfflineImpl;
import com.hihonor.voicekit.multilingualtranslation.service.MultilingualTranslationImpl;

import java.util.function.Consumer;

public final class MultilingualTranslationConsumer implements Consumer {
    public final int kind;
    public final MultilingualTranslationOfflineImpl translator;

    public MultilingualTranslationConsumer(MultilingualTranslationOfflineImpl translator, int kind) {
        this.kind = kind;
        this.translator = translator;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Kinds 0 and 1 have their own handlers and any other value uses the third; the argument
        // is cast before the call, so an object of another type throws ClassCastException, while
        // null reaches the handler.
        switch (kind) {
            case 0:
                MultilingualTranslationOfflineImpl.acceptFirstTranslationImpl(translator, (MultilingualTranslationImpl) obj);
                break;
            case 1:
                MultilingualTranslationOfflineImpl.acceptSecondTranslationImpl(translator, (MultilingualTranslationImpl) obj);
                break;
            default:
                MultilingualTranslationOfflineImpl.acceptThirdTranslationImpl(translator, (MultilingualTranslationImpl) obj);
                break;
        }
    }
}
