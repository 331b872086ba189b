/*
 * Binds the dialog_edit_personal_message resource: an edit field, a character-count label and a
 * line view inside a ConstraintLayout. inflate builds the tree and hands the root to bind, which
 * resolves the three children by id. bind throws NullPointerException naming the first id it
 * cannot find, so every returned binding holds all three views.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class DialogEditPersonalMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HwEditText etPersonalMessage;

    @NonNull
    public final HwTextView tvCharCount;

    @NonNull
    public final View viewLine;

    /**
     * The constructor is private; only bind calls it, after all lookups have passed.
     */
    private DialogEditPersonalMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull HwEditText etPersonalMessage, @NonNull HwTextView tvCharCount, @NonNull View viewLine) {
        this.rootView = rootView;
        this.etPersonalMessage = etPersonalMessage;
        this.tvCharCount = tvCharCount;
        this.viewLine = viewLine;
    }

    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull DialogEditPersonalMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true requires a non-null parent, since addView is called on it.
     */
    public static @NonNull DialogEditPersonalMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params can be built from it. Attaching is
        // done manually below.
        View root = inflater.inflate(R.layout.dialog_edit_personal_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DialogEditPersonalMessageBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order et_personal_message, tv_char_count, view_line. A failure breaks out
        // of this block, and id still holds the id that failed.
        missingId: {
            id = R.id.et_personal_message;
            // An edit field of another class under this id throws ClassCastException at
            // assignment, not the missing-view error.
            HwEditText etPersonalMessage = ViewBindings.findChildViewById(rootView, id);
            if (etPersonalMessage == null) {
                break missingId;
            }

            id = R.id.tv_char_count;
            HwTextView tvCharCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCharCount == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Casting the root means a top element that is not a ConstraintLayout fails here.
            return new DialogEditPersonalMessageBinding((ConstraintLayout) rootView, etPersonalMessage, tvCharCount,
                    viewLine);
        }
        // The numeric id is turned back into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
