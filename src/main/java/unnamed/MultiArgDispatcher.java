/*
 * Serves as one callback object for four listener interfaces. It holds up to four arguments and an
 * id, and forwards each callback to a static handler with those arguments cast to the types that
 * handler needs. onItemClick and onGenerated read the four fields in a fixed order whatever the
 * id, while apply and onResult switch on the id to pick their handler. The two typed constructors
 * fix the id at 3 or 4 and place their arguments to match apply. The general constructor leaves it
 * to the caller to pair the id with the right field types.
 */
package unnamed;

import android.content.ContentValues;
import android.os.Bundle;
import android.util.Pair;

import androidx.fragment.app.DialogFragment;
import androidx.palette.graphics.Palette;

import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean;
import com.hihonor.gamecenter.bu_base.listener.onColorListener;
import com.hihonor.gamecenter.bu_base.share.bean.ShareParam;
import com.hihonor.gamecenter.bu_base.share.manager.SharePanelManager;
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper;
import com.hihonor.hianalytics.threads.Function1;
import com.hihonor.hianalytics.hnha.AnalyticsCacheManager;
import com.hihonor.hianalytics.hnha.AnalyticsEventHandler;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelliAccessAuthCallback;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.llm.request.CheckDocumentStatusRequest;
import com.hihonor.intelligent.translate.request.TextTranslateRequest;
import com.hihonor.intelligent.voicekit.LlmAbilityWrapper;
import com.hihonor.intelligent.voicekit.TextTranslationWrapper;
import com.hihonor.phoenix.share.AbsShareScene;
import com.hihonor.share.component.listener.SceneItemClickListener;

import java.util.List;
import java.util.Set;

public final class MultiArgDispatcher implements SceneItemClickListener, Palette.PaletteAsyncListener, Function1, IntelliAccessAuthCallback {
    /**
     * Selects the branch in apply and onResult. apply handles 2 and 3 and sends any other id to
     * the cache-manager handler. onResult handles 5 and sends any other id to the translation
     * handler.
     */
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Sets id 3, so apply reaches writeContentValues. The String lands in first even though it is
     * the last argument, and apply passes it last again.
     */
    public MultiArgDispatcher(AnalyticsEventHandler second, ContentValues third, Pair fourth, String first) {
        this.id = 3;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
    }

    /**
     * Sets id 4, which apply sends to its default branch, AnalyticsCacheManager.handleStringArgs.
     */
    public MultiArgDispatcher(AnalyticsCacheManager second, String first, String third, int[] fourth) {
        this.id = 4;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The fields must hold the types that the chosen callback casts to, or that callback throws
     * ClassCastException. Null values pass the casts.
     */
    public MultiArgDispatcher(Object first, Object second, Object third, Object fourth, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // com.hihonor.share.component.listener.SceneItemClickListener
    public final boolean onItemClick(DialogFragment dialogFragment, int i, AbsShareScene absShareScene) {
        // Here first through fourth must be, in order, a String, a scene click listener, a share
        // parameter and a report bean.
        return SharePanelManager.onSceneItemClick((String) this.first, (SharePanelManager.OnSceneItemClickListener) this.second, (ShareParam) this.third, (ReportPageParamBean) this.fourth, dialogFragment, i, absShareScene);
    }

    @Override // androidx.palette.graphics.Palette.PaletteAsyncListener
    public final void onGenerated(Palette palette) {
        PaletteForHeaderImageHelper.onPaletteGenerated((String) this.first, (PaletteForHeaderImageHelper.HsvType) this.second, (onColorListener) this.third, (PaletteForHeaderImageHelper.ColorType) this.fourth, palette);
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        int id = this.id;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (id) {
            case 2:
                return AnalyticsEventHandler.handleEventSets((AnalyticsEventHandler) first, (Set) second, (Set) third, (List) fourth);
            case 3:
                return AnalyticsEventHandler.writeContentValues((AnalyticsEventHandler) second, (ContentValues) third, (Pair) fourth, (String) first);
            default:
                // Here second holds the cache manager and first holds the String, matching the id
                // 4 constructor.
                return AnalyticsCacheManager.handleStringArgs((AnalyticsCacheManager) second, (String) first, (String) third, (int[]) fourth);
        }
    }

    @Override // com.hihonor.intellianalytics.unifiedaccess.auth.IntelliAccessAuthCallback
    public final void onResult(IntelligentAccessAuthResp intelligentAccessAuthResp) {
        int id = this.id;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (id) {
            case 5:
                // Both auth branches pass the response last, after the four stored values.
                LlmAbilityWrapper.onAuthResult((LlmAbilityWrapper) first, (CheckDocumentStatusRequest) second, (Bundle) third, (EventListener) fourth, intelligentAccessAuthResp);
                return;
            default:
                TextTranslationWrapper.onAuthResult((TextTranslationWrapper) first, (Bundle) second, (TextTranslateRequest) third, (EventListener) fourth, intelligentAccessAuthResp);
                return;
        }
    }
}
