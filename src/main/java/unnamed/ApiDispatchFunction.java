/*
 * Routes one Kotlin function argument to one of thirty static targets across the app's modules,
 * picked by the variant fixed at construction. The instance holds nothing but the variant, and
 * invoke casts the argument to the type the chosen target takes and returns that target's result
 * unchanged.
 */
package unnamed;

import android.view.View;

import com.hihonor.appmarket.download.BaseDownloadModuleKt;
import com.hihonor.appmarket.download.DownloadModuleKt;
import com.hihonor.bu_community.forum.activity.BasePictureUploadActivity;
import com.hihonor.bu_community.util.UploadImageHelper;
import com.hihonor.cloudservice.distribute.powerkit.compat.proxy.ApplyInfoQueue;
import com.hihonor.gamecenter.amdownload.core.AppModuleKt;
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.base_net.i_ai.IAiSearch;
import com.hihonor.gamecenter.base_net.response.AiSearchResp;
import com.hihonor.gamecenter.base_net.utils.RequestManagerTemplate;
import com.hihonor.gamecenter.base_net.utils.SettingDataInBaseNet;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.boot.export.BootModuleKt;
import com.hihonor.gamecenter.bu_base.BuBaseModuleKt;
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.VoteHelper;
import com.hihonor.gamecenter.bu_base.app.MainProcessStartHelper;
import com.hihonor.gamecenter.bu_base.bean.OpenPrivacyWebUrlBean;
import com.hihonor.gamecenter.bu_base.ext.ActivityExtKt;
import com.hihonor.gamecenter.bu_base.ext.ViewExtKt;
import com.hihonor.gamecenter.bu_base.mvvm.fragment.HomePageAssembliesDownloadFragment;
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel;
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel;
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.PaymentViewModel;
import com.hihonor.gamecenter.bu_base.preview.GalleryAdapter;
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout;
import com.hihonor.gamecenter.bu_games_display.splash.china.SplashFragment;
import com.hihonor.gamecenter.bu_games_display.splash.oversea.OverseaSplashFragment;
import com.hihonor.gamecenter.bu_h5.GCWebViewDataViewModel;
import com.hihonor.gamecenter.bu_h5.JsPaymentActivity;
import com.hihonor.gamecenter.bu_h5.bean.ProductOrderCallback;

import org.koin.core.module.Module;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ApiDispatchFunction implements Function1 {

    // selects which call invoke() makes
    public final int variant;

    public ApiDispatchFunction(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast in each branch is the only check on the argument; a null passes every cast, so
        // null handling rests with the target.
        switch (this.variant) {
            case 0:
                // Variants 0, 1, 5, 12, 13 and 14 all take a Koin Module, so each of them can be
                // handed to code that supplies a Module.
                return BaseDownloadModuleKt.defineBaseDownloadModule((Module) obj);
            case 1:
                return DownloadModuleKt.installDownloadModule((Module) obj);
            case 2:
                return BasePictureUploadActivity.showToastMessage((String) obj);
            case 3:
                // Boxed casts do not widen: an Integer such as 5 passed here throws
                // ClassCastException instead of becoming 5L. Variants 4, 17, 18 and 23 need an
                // Integer, not a Long or Short.
                return UploadImageHelper.reportUploadProgress((Long) obj);
            case 4:
                return ApplyInfoQueue.createHistoryMap((Integer) obj);
            case 5:
                return AppModuleKt.defineAppDownloadModule((Module) obj);
            case 6:
                return IAiSearch.DefaultImpls.ignoreResponse((AiSearchResp) obj);
            case 7:
                // Variants 7, 20 and 22 take a RequestErrorException, each routed to a different
                // error handler.
                return RequestManagerTemplate.defaultRequestError((RequestErrorException) obj);
            case 8:
                // Variants 8 and 21 pass the argument on without a cast, so they accept any type.
                return RequestManagerTemplate.ignoreData(obj);
            case 9:
                return SettingDataInBaseNet.ignoreMinorsModeChange((Boolean) obj);
            case 10:
                // Variants 10 and 11 take the same View argument but reach different classes, the
                // fragment itself or its nested Builder.
                return DialogCustomFragment.noOpViewInflater((android.view.View) obj);
            case 11:
                return DialogCustomFragment.Builder.noOpViewInflater((android.view.View) obj);
            case 12:
                return BootModuleKt.defineAccountModule((Module) obj);
            case 13:
                return BootModuleKt.defineBootModule((Module) obj);
            case 14:
                return BuBaseModuleKt.declareBuBaseModule((Module) obj);
            case 15:
                // The ArrayList cast here and in variant 27 is raw, so element types are not
                // checked until the target reads them.
                return VoteHelper.discardVoteList((ArrayList) obj);
            case 16:
                return MainProcessStartHelper.onMainFrameReceived((String) obj);
            case 17:
                return ActivityExtKt.noopHeightCallback((Integer) obj);
            case 18:
                return ViewExtKt.unitScrollPosition((Integer) obj);
            case 19:
                return HomePageAssembliesDownloadFragment.emptyUnitForBean((AssemblyInfoBean) obj);
            case 20:
                return BaseDataViewModel.ignoreRequestError((RequestErrorException) obj);
            case 21:
                return BaseViewModel.ignoreResult(obj);
            case 22:
                return PaymentViewModel.onStartFlashSaleError((RequestErrorException) obj);
            case 23:
                return GalleryAdapter.ignoreClickPosition((Integer) obj);
            case 24:
                return SellingPointLayout.Companion.toCharSequence((String) obj);
            case 25:
                // Variants 25 and 26 both take an OpenPrivacyWebUrlBean and differ only in which
                // splash fragment handles it.
                return SplashFragment.onOpenPrivacyUrlChanged((OpenPrivacyWebUrlBean) obj);
            case 26:
                return OverseaSplashFragment.openPrivacyWebPage((OpenPrivacyWebUrlBean) obj);
            case 27:
                return GCWebViewDataViewModel.onAppInfoListParsed((ArrayList) obj);
            case 28:
                return JsPaymentActivity.consumePayEndCallback((ProductOrderCallback) obj);
            default:
                // Any variant outside 0 to 28, negatives included, lands here; variant 28 takes
                // the same ProductOrderCallback type but calls consumePayEndCallback instead.
                return JsPaymentActivity.consumeJsCallback((ProductOrderCallback) obj);
        }
    }
}
