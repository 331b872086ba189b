/*
 * Wraps an Android Dialog that shows a loading message, built from a layout in the constructor.
 * Callers change the text with setMessage, show the dialog either near the bottom at almost full
 * screen width or centered, and later call dismissDialog. onDestroyDialog drops the dialog
 * reference, after which the show and dismiss calls do nothing. Exceptions while showing are
 * logged rather than thrown.
 */
package com.hihonor.gamecenter.base_ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.hihonor.base_logger.GCLog;
import com.hihonor.gamecenter.base_ui.R;
import com.hihonor.gamecenter.com_utils.utils.SizeHelper;

public class LoadingDialog {
    private static final String TAG = "LoadingDialog";
    private final Context context;
    private Dialog dialog;
    private TextView textViewLoading;

    public LoadingDialog(Context context) {
        this.context = context;
        createDialog(this.context);
    }

    /**
     * Overwrites both the dialog and text view fields; calling it again drops the previous dialog
     * without dismissing it.
     */
    public Dialog createDialog(Context context) {
        dialog = new Dialog(context, R.style.dialog);
        View view = View.inflate(context, R.layout.loading_message_white, null);
        textViewLoading = view.findViewById(R.id.textView_dialog_loading);
        dialog.setContentView(view);
        return dialog;
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Only clears the reference and does not dismiss, so a dialog still on screen needs
     * dismissDialog first; setMessage still writes to the old text view.
     */
    public void onDestroyDialog() {
        if (dialog != null) {
            dialog = null;
        }
    }

    public void setMessage(String message) {
        if (textViewLoading != null) {
            textViewLoading.setText(message);
        }
    }

    public void showDialog() {
        try {
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(false);

                // With bottom gravity, wl.y counts up from the bottom edge of the screen instead
                // of down from the top.
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();

                SizeHelper sizeHelper = SizeHelper.INSTANCE;
                // Width is the screen width minus a margin from a dimen resource; a 1080 px screen
                // with a 48 px margin gives 1032 px.
                wl.width = sizeHelper.getScreenWidth(context)
                    - sizeHelper.getPxFromDp(R.dimen.magic_dimens_element_horizontal_large_2);

                wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

                wl.x = 0;
                wl.y = sizeHelper.getPxFromDp(R.dimen.magic_dimens_element_horizontal_large);
                dialog.show();
            }
        } catch (Exception e) {
            GCLog.e(TAG, e.getMessage());
        }
    }

    public void showDialogCenter() {
        try {
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // Unlike showDialog, gravity here is set after show() and no size or offset is
                // changed.
                dialog.getWindow().setGravity(Gravity.CENTER);
            }
        } catch (Exception e) {
            GCLog.e(TAG, e.getMessage());
        }
    }
}
