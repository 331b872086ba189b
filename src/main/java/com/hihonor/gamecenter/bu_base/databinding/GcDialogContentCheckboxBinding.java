/*
 * View binding for the gc_dialog_content_checkbox layout. It resolves an HwCheckBox and a message
 * TextView under a LinearLayout root. Both inflate overloads end in bind, which looks up each
 * required ID in turn and throws NullPointerException naming the first one not found. Instances
 * are created only through bind, so the fields are never null.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;

public final class GcDialogContentCheckboxBinding implements ViewBinding {
    @NonNull
    public final HwCheckBox dialogCheckbox;
    @NonNull
    public final TextView dialogMessage;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static GcDialogContentCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GcDialogContentCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout parameters without
        // attaching the view. Attaching is done explicitly below.
        View root = inflater.inflate(R.layout.gc_dialog_content_checkbox, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    private GcDialogContentCheckboxBinding(@NonNull LinearLayout rootView, @NonNull HwCheckBox dialogCheckbox, @NonNull TextView dialogMessage) {
        this.rootView = rootView;
        this.dialogCheckbox = dialogCheckbox;
        this.dialogMessage = dialogMessage;
    }

    @NonNull
    public static GcDialogContentCheckboxBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so the exception names the view that
        // failed. For example, if the checkbox is found but the message is not, it names
        // dialog_message.
        int id = R.id.dialog_checkbox;
        HwCheckBox dialogCheckbox = (HwCheckBox) ViewBindings.findChildViewById(rootView, id);
        if (dialogCheckbox != null) {
            id = R.id.dialog_message;
            TextView dialogMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogMessage != null) {
                // rootView must be a LinearLayout, or this cast throws ClassCastException.
                return new GcDialogContentCheckboxBinding((LinearLayout) rootView, dialogCheckbox, dialogMessage);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
