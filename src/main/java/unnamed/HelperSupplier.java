/*
 * Acts as a zero-argument Kotlin function whose body is picked by an integer id fixed at
 * construction. invoke switches on that id and returns the result of one static call into markdown
 * rendering, ranking, gift dialog, payment dialog, fragment, notification, image preview, quick
 * game or reserve code. One class thus serves as many distinct suppliers, and callers differ only
 * in the id they pass. Nothing is cached here, so every invoke makes the chosen call again.
 */
package unnamed;

import com.hihonor.gamecenter.bu_ai.utils.AiSearchMarkdownHelper;
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.RankingHScrollItemProvider;
import com.hihonor.gamecenter.bu_base.adapter.xitemprovider.ranking.RankingCardView;
import com.hihonor.gamecenter.bu_base.basewelfare.util.ReceiveGiftDialogHelper;
import com.hihonor.gamecenter.bu_base.ext.ViewExtKt;
import com.hihonor.gamecenter.bu_base.mvvm.dialog.WaitPaymentDialog;
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseCommonAssemblyFragment;
import com.hihonor.gamecenter.bu_base.mvvm.fragment.HomePageAssembliesDownloadFragment;
import com.hihonor.gamecenter.bu_base.notification.DownloadFailNotificationHelper;
import com.hihonor.gamecenter.bu_base.notification.LocalFunctionNotificationManager;
import com.hihonor.gamecenter.bu_base.preview.XImageDetailFragment;
import com.hihonor.gamecenter.bu_base.quickgame.QuickGameHelper;
import com.hihonor.gamecenter.bu_base.reserve.ReserveHelper;

import kotlin.jvm.functions.Function0;

public final class HelperSupplier implements Function0 {
    /**
     * Chooses the branch in invoke. Ids 0 to 28 each map to their own call, and every other value,
     * including negatives, falls to the default branch.
     */
    public final int id;

    public HelperSupplier(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Example: new HelperSupplier(21).invoke() runs
        // DownloadFailNotificationHelper.createChannelId, while new HelperSupplier(99).invoke()
        // runs ReserveHelper.createReserveOnlineAppList.
        switch (this.id) {
            case 0:
                // Ids 0 to 10 all read from AiSearchMarkdownHelper, so the markdown regexes,
                // sizes, typeface and plugin factories share this one dispatcher.
                return AiSearchMarkdownHelper.getRegexReferences();
            case 1:
                return AiSearchMarkdownHelper.createTablePlugin();
            case 2:
                return AiSearchMarkdownHelper.getRegexDollar();
            case 3:
                return AiSearchMarkdownHelper.getRegexBrackets();
            case 4:
                return AiSearchMarkdownHelper.getRegexParentheses();
            case 5:
                return AiSearchMarkdownHelper.getBulletWidthPixels();
            case 6:
                return AiSearchMarkdownHelper.getBlockMarginPixels();
            case 7:
                return AiSearchMarkdownHelper.getBodyTextSize();
            case 8:
                return AiSearchMarkdownHelper.getTypeface();
            case 9:
                return AiSearchMarkdownHelper.getBlockWidth();
            case 10:
                return AiSearchMarkdownHelper.createCodeBlockSpanFactory();
            case 11:
                return RankingHScrollItemProvider.createHeadMatrixCache();
            case 12:
                return RankingCardView.createAdapter();
            case 13:
                return ReceiveGiftDialogHelper.showDownloadInstallToast();
            case 14:
                return ReceiveGiftDialogHelper.showDownloadToast();
            case 15:
                return ViewExtKt.unitDealThing();
            case 16:
                return WaitPaymentDialog.defaultPaymentAction();
            case 17:
                return WaitPaymentDialog.defaultCancelAction();
            case 18:
                return BaseCommonAssemblyFragment.createGridDecoration();
            case 19:
                return HomePageAssembliesDownloadFragment.emptyUnit();
            case 20:
                // Ids 20 to 24 supply the parts of a download-failure notification in turn:
                // manager, channel id, title, content and pending intent.
                return DownloadFailNotificationHelper.createNotificationManager();
            case 21:
                return DownloadFailNotificationHelper.createChannelId();
            case 22:
                return DownloadFailNotificationHelper.createTitle();
            case 23:
                return DownloadFailNotificationHelper.createContent();
            case 24:
                return DownloadFailNotificationHelper.createPendingIntent();
            case 25:
                return LocalFunctionNotificationManager.getDeeplinkSettingSelfUpdateUri();
            case 26:
                return XImageDetailFragment.defaultSetOnBackPressed();
            case 27:
                return XImageDetailFragment.defaultOnBackPressed();
            case 28:
                return QuickGameHelper.getInstance4();
            // The default catches id 29 and any id outside 0 to 28, so such an id still returns a
            // value here rather than throwing.
            default:
                return ReserveHelper.createReserveOnlineAppList();
        }
    }
}
