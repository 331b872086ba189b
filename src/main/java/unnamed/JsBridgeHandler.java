/*
 * Answers JavaScript bridge calls. Each instance serves one registered call, and kind picks which
 * static method on JsWebViewFragment handles it. The fragment, the CallBackFunction used to reply,
 * and the string argument are passed on.
 */
package unnamed;

import com.hihonor.gamecenter.base_h5.jsbridge.BridgeHandler;
import com.hihonor.gamecenter.base_h5.jsbridge.CallBackFunction;
import com.hihonor.gamecenter.bu_h5.JsWebViewFragment;

public final class JsBridgeHandler implements BridgeHandler {
    public final int kind;
    public final JsWebViewFragment fragment;

    public JsBridgeHandler(JsWebViewFragment jsWebViewFragment, int kind) {
        this.kind = kind;
        this.fragment = jsWebViewFragment;
    }

    @Override
    public final void handler(String str, CallBackFunction callBackFunction) {
        int kind = this.kind;
        JsWebViewFragment jsWebViewFragment = this.fragment;
        // Kind numbers do not follow the lambda suffixes; for example, kind 0 is
        // onCommonMethod$lambda$18 and kind 4 is onActivitiesSearchTasks$lambda$2. Change a
        // mapping by its kind value, not by the suffix. Kinds 0 to 14 each have their own branch.
        switch (kind) {
            case 0:
                JsWebViewFragment.onCommonMethod$lambda$18(jsWebViewFragment, callBackFunction, str);
                return;
            case 1:
                JsWebViewFragment.onObtainReportData$lambda$21(jsWebViewFragment, callBackFunction, str);
                return;
            case 2:
                JsWebViewFragment.onQueryAppInformation$lambda$19(jsWebViewFragment, callBackFunction, str);
                return;
            case 3:
                JsWebViewFragment.onGetActivitiesFinishDialogConfig$lambda$20(jsWebViewFragment, callBackFunction, str);
                return;
            case 4:
                JsWebViewFragment.onActivitiesSearchTasks$lambda$2(jsWebViewFragment, callBackFunction, str);
                return;
            case 5:
                JsWebViewFragment.onGetAppInfoListByAssemblyId$lambda$3(jsWebViewFragment, callBackFunction, str);
                return;
            case 6:
                JsWebViewFragment.onDownloadButtonClick$lambda$4(jsWebViewFragment, callBackFunction, str);
                return;
            case 7:
                JsWebViewFragment.onOpenAppDetail$lambda$5(jsWebViewFragment, callBackFunction, str);
                return;
            case 8:
                JsWebViewFragment.onRequestClientCallerInfo$lambda$6(jsWebViewFragment, callBackFunction, str);
                return;
            case 9:
                JsWebViewFragment.onFinishDialogCallback$lambda$7(jsWebViewFragment, callBackFunction, str);
                return;
            case 10:
                JsWebViewFragment.onOpenActivitiesPush$lambda$8(jsWebViewFragment, callBackFunction, str);
                return;
            case 11:
                JsWebViewFragment.onGetActivitiesPush$lambda$9(jsWebViewFragment, callBackFunction, str);
                return;
            case 12:
                JsWebViewFragment.onActivitiesWriteSchedule$lambda$10(jsWebViewFragment, callBackFunction, str);
                return;
            case 13:
                JsWebViewFragment.onGetActivitiesScheduleStatus$lambda$11(jsWebViewFragment, callBackFunction, str);
                return;
            case 14:
                JsWebViewFragment.onActivitiesDarkTheme$lambda$12(jsWebViewFragment, callBackFunction, str);
                return;
            // Kind 15 lands here, and so does any out-of-range value such as -1 or 20, without any
            // error being raised.
            default:
                JsWebViewFragment.onSupplyAppInformation$lambda$22(jsWebViewFragment, callBackFunction, str);
                return;
        }
    }
}
