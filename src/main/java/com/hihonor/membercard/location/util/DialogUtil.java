/*
 * Builds and shows AlertDialogs for an Activity held through a WeakReference, so the helper does
 * not stop the activity from being collected. The instance confirm-dialog overloads lead into two
 * builders, one for a text message and one for a custom view. Each builder registers the dialog in
 * dialogList until it is dismissed, shows it only while the activity is not finishing, and then
 * resizes its window through modifyDialogStyle. Static helpers show an existing dialog, build a
 * yes/no dialog bound to a McDialogListener, and apply the same window sizing.
 */
package com.hihonor.membercard.location.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.hihonor.membercard.McSingle;
import com.hihonor.membercard.listener.McDialogListener;
import com.hihonor.membercard.utils.AndroidUtil;
import com.hihonor.membercard.utils.McLogUtils;
import com.hihonor.membercard.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * dialog工具类
 */
@SuppressLint("NewApi")
public class DialogUtil {
    private static final String TAG = "DialogUtil";
    /**
     * Resolved once when the class loads, from the style named here in the androidhnext package.
     * getIdentifier returns 0 if the style is absent, and the builders here pass this id as their
     * theme.
     */
    @SuppressLint("DiscouragedApi")
    public static int magicTranslucentThemeId =
            McSingle.getApplication()
                    .getResources()
                    .getIdentifier("androidhnext:style/Theme.Magic.Dialog", null, null);
    /**
     * The instance show methods return null once this reference no longer resolves.
     */
    private WeakReference<Activity> contextRef;
    private DialogObserver dialogObserver;
    /**
     * Holds dialogs shown through this instance that are not yet dismissed. The dismiss listener
     * set in addToDialogManager removes them.
     */
    private List<Dialog> dialogList;

    public DialogUtil(Activity context) {
        contextRef = new WeakReference<Activity>(context);
        dialogList = new ArrayList<>();
        // An observer is created only for a live FragmentActivity that is also a LifecycleOwner;
        // otherwise dialogObserver stays null.
        if (checkContextState() && !isContextRefNull() && context instanceof LifecycleOwner) {
            dialogObserver = new DialogObserver(this, context.hashCode());
        }
    }

    /**
     * 展示二次确认对话框
     *
     * @param title             dialog title
     * @param message           dialog message
     * @param positiveText      positive text
     * @param negativeText      negative text
     * @param cancelable        cancelable
     * @param clickOnYesListener 点击确定的监听器
     * @param clickOnNoListener 点击取消的监听器
     * @return dialog
     */
    @Nullable
    public AlertDialog showConfirmDialog(String title, String message,
                                         String positiveText, String negativeText,
                                         boolean cancelable, DialogInterface.OnClickListener clickOnYesListener,
                                         DialogInterface.OnClickListener clickOnNoListener) {
        return showConfirmDialog(title, message, positiveText, negativeText,
                cancelable, clickOnYesListener, clickOnNoListener, null);
    }

    /**
     * 展示二次确认对话框
     *
     * @param title             dialog title
     * @param view              dialog view
     * @param positiveText      positive text
     * @param negativeText      negative text
     * @param cancelable        cancelable
     * @param clickOnYesListener 点击确定的监听器
     * @param clickOnNoListener 点击取消的监听器
     * @return dialog
     */
    @Nullable
    public AlertDialog showConfirmDialog(String title, View view,
                                         String positiveText, String negativeText,
                                         boolean cancelable, DialogInterface.OnClickListener clickOnYesListener,
                                         DialogInterface.OnClickListener clickOnNoListener,
                                         boolean... skipModifyDialogStyle) {
        // Only the first flag is read. A missing or empty flag array means the style is modified.
        if (skipModifyDialogStyle != null && skipModifyDialogStyle.length > 0
                && skipModifyDialogStyle[0]) {
            return showConfirmDialog(title, view, positiveText, negativeText, cancelable,
                    clickOnYesListener, clickOnNoListener, null, true);
        }
        return showConfirmDialog(title, view, positiveText, negativeText, cancelable,
                clickOnYesListener, clickOnNoListener, null, false);
    }

    /**
     * 展示二次确认对话框
     */
    @Nullable
    public AlertDialog showConfirmDialog(String title, String message,
                                         String positiveText, String negativeText,
                                         boolean cancelable, DialogInterface.OnClickListener clickOnYesListener,
                                         DialogInterface.OnClickListener clickOnNoListener,
                                         DialogInterface.OnDismissListener dismissListener) {
        // Follows the same flow as the view-based builder below, but with a text message. An empty
        // title or message leaves that part out of the dialog.
        if (isContextRefNull()) {
            return null;
        }
        Activity context = contextRef.get();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, magicTranslucentThemeId);
        if (!StringUtil.isEmpty(title)) {
            dialogBuilder.setTitle(title);
        }
        if (!StringUtil.isEmpty(message)) {
            dialogBuilder.setMessage(message);
        }
        dialogBuilder.setPositiveButton(positiveText, clickOnYesListener);
        dialogBuilder.setNegativeButton(negativeText, clickOnNoListener);
        AlertDialog dialog = dialogBuilder.create();
        dialog.setCancelable(cancelable);
        // Registered before show, so the tracking dismiss listener is in place for any dismissal.
        addToDialogManager(dialog, dismissListener);
        // A finishing activity still gets the dialog built, tracked and returned, but the dialog
        // is not shown.
        if (!context.isFinishing()) {
            dialog.show();
        }
        // Runs even when show was skipped; modifyDialogStyle only changes window attributes.
        modifyDialogStyle(dialog);
        return dialog;
    }

    /**
     * 展示二次确认对话框
     */
    @Nullable
    public AlertDialog showConfirmDialog(String title, View view,
                                         String positiveText, String negativeText,
                                         boolean cancelable, DialogInterface.OnClickListener clickOnYesListener,
                                         DialogInterface.OnClickListener clickOnNoListener,
                                         DialogInterface.OnDismissListener dismissListener,
                                         boolean... skipModifyDialogStyle) {
        if (isContextRefNull()) {
            return null;
        }
        Activity context = contextRef.get();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, magicTranslucentThemeId);
        if (!StringUtil.isEmpty(title)) {
            dialogBuilder.setTitle(title);
        }
        if (view != null) {
            dialogBuilder.setView(view);
        }
        dialogBuilder.setPositiveButton(positiveText, clickOnYesListener);
        dialogBuilder.setNegativeButton(negativeText, clickOnNoListener);
        AlertDialog dialog = dialogBuilder.create();
        dialog.setCancelable(cancelable);
        addToDialogManager(dialog, dismissListener);
        if (!context.isFinishing()) {
            dialog.show();
        }
        // A true first flag returns the dialog with its default width; anything else applies
        // modifyDialogStyle.
        if (skipModifyDialogStyle != null && skipModifyDialogStyle.length > 0) {
            if (skipModifyDialogStyle[0]) {
                return dialog;
            }
        }
        modifyDialogStyle(dialog);
        return dialog;
    }

    /**
     * setOnDismissListener replaces any earlier listener, so callers must pass their dismiss
     * callback here. A listener set on the dialog later would stop the dialog from being removed
     * from dialogList.
     */
    private void addToDialogManager(Dialog dialog, DialogInterface.OnDismissListener dismissListener) {
        dialogList.add(dialog);
        dialog.setOnDismissListener(d -> {
            // Dialog callbacks pass the dialog itself, so the instanceof check normally holds and
            // remove matches the stored reference.
            if (d instanceof Dialog) {
                dialogList.remove(d);
            }
            if (dismissListener != null) {
                dismissListener.onDismiss(d);
            }
        });
    }

    /**
     * Pairs a weak reference to the owning DialogUtil with the activity's hash code, captured in
     * the constructor.
     */
    public static class DialogObserver {
        public WeakReference<DialogUtil> dialogUtil;
        private int contextHashCode;

        public DialogObserver(DialogUtil util, int hashCode) {
            dialogUtil = new WeakReference<>(util);
            this.contextHashCode = hashCode;
        }
    }

    /**
     * Routes a negative-button click to performCancel. With a null listener, the click only
     * triggers the dialog's own dismissal.
     */
    private static void onYesNoCancel(McDialogListener.YesNoDialogClickListener listener,
                                      DialogInterface dialog, int whichButton) {
        if (listener != null) {
            listener.performCancel();
        }
    }

    private boolean checkContextState() {
        if (isContextRefNull()) {
            return false;
        }
        // True only for a FragmentActivity that is neither finishing nor destroyed.
        return contextRef.get() instanceof FragmentActivity
                && !contextRef.get().isFinishing() && !contextRef.get().isDestroyed();
    }

    /**
     * Routes a positive-button click to performClick and ignores a null listener.
     */
    private static void onYesNoConfirm(McDialogListener.YesNoDialogClickListener listener,
                                       DialogInterface dialog, int whichButton) {
        if (listener != null) {
            listener.performClick();
        }
    }

    /**
     * 修改dialog style
     *
     * @param dialog1 dialog
     */
    public static void modifyDialogStyle(Dialog dialog1) {
        if (dialog1 == null || dialog1.getWindow() == null) {
            return;
        }
        // On devices other than an unfolded foldable, the width becomes the shorter display side.
        // For example, a 1080 by 2340 display gives 1080 in either orientation.
        if (!AndroidUtil.isUnFoldMagicFoldableDevice(dialog1.getContext())) {
            WindowManager.LayoutParams params = dialog1.getWindow().getAttributes();
            WindowManager last = null;
            Point point = new Point();
            if (dialog1.getWindow() != null) {
                last = dialog1.getWindow().getWindowManager();
            }
            if (last != null) {
                last.getDefaultDisplay().getSize(point);
            }
            params.width = Math.min(point.x, point.y);
            dialog1.getWindow().setAttributes(params);
        } else {
            WindowManager.LayoutParams params = dialog1.getWindow().getAttributes();
            // 两边的间隔
            params.width = AndroidUtil.getScreenWidth(dialog1.getContext()) - AndroidUtil.dip2px(dialog1.getContext(), 32.0F);
            dialog1.getWindow().setAttributes(params);
        }
    }

    public static void showDialog(Dialog dialog) {
        // BadTokenException is thrown when the window's token is no longer valid. It is logged and
        // swallowed, so a dialog that outlives its activity does not crash the caller.
        try {
            if (dialog != null) {
                // An already visible dialog is not shown again, but its width is still reapplied.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
            modifyDialogStyle(dialog);
        } catch (WindowManager.BadTokenException exception) {
            McLogUtils.e(exception);
        }
    }

    public static AlertDialog showYesNoDialog(Activity context, String title, String message,
                                              int negativeText, int positiveText, int positiveColor,
                                              McDialogListener.YesNoDialogClickListener listener) {
        // With an empty message, the title moves into the message slot. For example, title
        // "Delete?" with message "" shows "Delete?" as the message and no title.
        if (TextUtils.isEmpty(message) && !TextUtils.isEmpty(title)) {
            message = title;
            title = null;
        }
        // This method is static, so the dialog is not added to any dialogList and the context is
        // used directly, without the weak-reference checks.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, DialogUtil.magicTranslucentThemeId)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, (d, which) -> onYesNoConfirm(listener, d, which))
                .setNegativeButton(negativeText, (d, which) -> onYesNoCancel(listener, d, which));
        AlertDialog dialog = builder.create();
        // 修改PositiveButton颜色
        if (positiveColor != 0) {
            // The color is applied in the show listener because the button views are available
            // only once the dialog has been shown. A positiveColor of 0 keeps the theme's color.
            dialog.setOnShowListener(dialog1 -> {
                TextView positiveBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                if (positiveBtn != null) {
                    positiveBtn.setTextColor(context.getResources().getColor(positiveColor));
                }
            });
        }
        // A finishing activity still gets the built dialog back, unshown and unstyled.
        if (!context.isFinishing()) {
            dialog.show();
            modifyDialogStyle(dialog);
        }
        return dialog;
    }

    /**
     * True when no activity was given or it has been garbage-collected.
     */
    public boolean isContextRefNull() {
        return contextRef == null || contextRef.get() == null;
    }
}
