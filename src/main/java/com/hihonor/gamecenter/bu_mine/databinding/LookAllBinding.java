/*
 * Binds the expandable look-all row, a divider and a text view found by id. The root layout itself
 * is exposed as expandViewDownload. The inflate overloads build the layout and delegate to bind,
 * which throws a NullPointerException naming the id if either child is missing.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class LookAllBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout expandViewDownload;

    /**
     * Typed as a plain View, so any view type under this id is accepted.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final HwTextView lookAllDownload;

    @NonNull
    private final ConstraintLayout rootView;

    private LookAllBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout expandViewDownload, @NonNull View lineView,
            @NonNull HwTextView lookAllDownload) {
        this.rootView = rootView;
        this.expandViewDownload = expandViewDownload;
        this.lineView = lineView;
        this.lookAllDownload = lookAllDownload;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LookAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LookAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params here. Attachment happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.look_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LookAllBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is reused as expandViewDownload, so this cast and the one in the
            // constructor call must both succeed. A root of another type throws ClassCastException
            // before any lookup runs.
            ConstraintLayout expandViewDownload = (ConstraintLayout) rootView;
            // id is set before each lookup so the failure path below can name the view that was
            // missing.
            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.look_all_download;
            HwTextView lookAllDownload = ViewBindings.findChildViewById(rootView, id);
            if (lookAllDownload == null) {
                break missingId;
            }

            return new LookAllBinding((ConstraintLayout) rootView, expandViewDownload, lineView,
                    lookAllDownload);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
