package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * This class holds all view bindings in the comment_report_item layout.
 */
public final class CommentReportItemBinding implements ViewBinding {
    /**
     * rootView and zyFeedbackItemRlAll hold the same ConstraintLayout, because the root itself
     * carries that id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View viewDivideLine;

    @NonNull
    public final HwCheckBox zyFeedbackItemCheckbox;

    @NonNull
    public final HwTextView zyFeedbackItemContent;

    @NonNull
    public final ConstraintLayout zyFeedbackItemRlAll;

    private CommentReportItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull View viewDivideLine, @NonNull HwCheckBox zyFeedbackItemCheckbox,
            @NonNull HwTextView zyFeedbackItemContent,
            @NonNull ConstraintLayout zyFeedbackItemRlAll) {
        this.rootView = rootView;
        this.viewDivideLine = viewDivideLine;
        this.zyFeedbackItemCheckbox = zyFeedbackItemCheckbox;
        this.zyFeedbackItemContent = zyFeedbackItemContent;
        this.zyFeedbackItemRlAll = zyFeedbackItemRlAll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and binds its views. Throws {@link NullPointerException}
     * if {@code attachToParent} is true and {@code parent} is null.
     * @param inflater The LayoutInflater object that can be used to inflate any views
     * in the layout.
     * @param parent Optional view to be the parent of the inflated hierarchy.
     * @param attachToParent Whether the inflated hierarchy should be attached to the
     * {@code parent} parameter. If false, {@code parent} is only used to create the
     * correct subclass of LayoutParams for the root view in the XML.
     * @return The binding of the inflated hierarchy.
     */
    @NonNull
    public static CommentReportItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand, so bind() always receives the item
        // root. With attachToParent true and parent null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.comment_report_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates the layout without a parent and binds its views.
     * @param inflater The LayoutInflater object that can be used to inflate any views
     * in the layout.
     * @return The binding of the inflated hierarchy.
     */
    @NonNull
    public static CommentReportItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Bind an existing view hierarchy to a new instance of {@link CommentReportItemBinding}.
     * @param rootView The root of an existing view hierarchy.
     * @return A new instance of {@link CommentReportItemBinding} with the given view hierarchy.
     * If the {@code rootView} lacks any IDs incorporated in the corresponding layout,
     * {@code NullPointerException} is going to be thrown.
     */
    @NonNull
    public static CommentReportItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the first view that was not
        // found.
        missingId: {
            id = R.id.view_divide_line;
            // The search runs beneath rootView, not on rootView itself, which is why the root is
            // cast directly further down.
            View viewDivideLine = ViewBindings.findChildViewById(rootView, id);
            if (viewDivideLine == null) {
                break missingId;
            }

            id = R.id.zy_feedback_item_checkbox;
            HwCheckBox zyFeedbackItemCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (zyFeedbackItemCheckbox == null) {
                break missingId;
            }

            id = R.id.zy_feedback_item_content;
            HwTextView zyFeedbackItemContent = ViewBindings.findChildViewById(rootView, id);
            if (zyFeedbackItemContent == null) {
                break missingId;
            }

            // The root is not looked up. A root that is not a ConstraintLayout fails here with
            // ClassCastException rather than the missing-view error.
            ConstraintLayout zyFeedbackItemRlAll = (ConstraintLayout) rootView;

            return new CommentReportItemBinding((ConstraintLayout) rootView, viewDivideLine,
                    zyFeedbackItemCheckbox, zyFeedbackItemContent, zyFeedbackItemRlAll);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
