/*
 * Shows a location-permission prompt for an activity and reports a refusal to web content. The
 * dialog is built once through a lazily created DialogUtil and reused while the field holds it.
 * The confirm button runs the caller's listener. The deny button dismisses the dialog, clears the
 * field and, in a McCommonWebActivity, calls the page's onLocationFailed with a JSON
 * WebServiceException.
 */
package com.hihonor.membercard.location.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.hihonor.membercard.R;
import com.hihonor.membercard.location.WebServiceException;
import com.hihonor.membercard.ui.webview.McCommonWebActivity;
import com.hihonor.membercard.utils.GsonUtil;

public class LocationDialogHelper {

    private Activity mContext;

    private DialogUtil dialogUtil;

    private DialogInterface.OnClickListener confrimListener;

    private DialogInterface.OnClickListener negativeButtonClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dismissPermissionTipDialog();
        }
    };

    private Dialog mPermissionDialog;

    public LocationDialogHelper(Activity activity, DialogInterface.OnClickListener confrimListener) {
        mContext = activity;
        this.confrimListener = confrimListener;
    }

    private void dismissPermissionTipDialog() {
        if (mPermissionDialog != null) {
            mPermissionDialog.dismiss();
            // Clearing the field makes the next showPermissionTipDialog build a fresh dialog.
            mPermissionDialog = null;
        }

        // Only a McCommonWebActivity receives the failure callback. The exception is serialized to
        // JSON and inserted as the single-quoted argument.
        if (mContext != null && mContext instanceof McCommonWebActivity) {
            ((McCommonWebActivity) mContext).evaluateJavascript(String.format("onLocationFailed('%s')",
                    GsonUtil.beanToJson(new WebServiceException(3,
                            "permission denied"))), null);
        }
    }

    public void showPermissionTipDialog() {
        if (mPermissionDialog == null) {
            String message = mContext.getString(R.string.webview_location_tips);
            String title = mContext.getString(R.string.dialog_title);
            String cancelLabel = mContext.getString(R.string.common_forbidden);
            String confirmLabel = mContext.getString(R.string.common_allow);

            // Returns null when the activity has been collected, in which case nothing is shown
            // below.
            mPermissionDialog = getDialogUtil().showConfirmDialog(title, message,
                    confirmLabel, cancelLabel, false,
                    confrimListener, negativeButtonClick);
        }

        // The confirm path leaves the field set, so after the button dismisses the dialog a later
        // call shows the same instance again. showDialog then skips its own show and only
        // reapplies the width.
        if (!isShowing() && mPermissionDialog != null) {
            mPermissionDialog.show();
            DialogUtil.showDialog(mPermissionDialog);
        }
    }


    private DialogUtil getDialogUtil() {
        if (dialogUtil == null) {
            dialogUtil = new DialogUtil(mContext);
        }
        return dialogUtil;
    }

    private boolean isShowing() {
        return mPermissionDialog != null && mPermissionDialog.isShowing();
    }
}
