/*
 * Holds the views of the empty-expense layout through plain view binding, without data binding:
 * inflate loads the layout, optionally adds it to a parent, and passes the root to bind, which
 * looks up the one required text view and builds the binding.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ActivityExpenseEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final HwTextView tvEmpty;

    @NonNull
    public static ActivityExpenseEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attaching, so the root's layout_* attributes from the XML are not
        // applied.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityExpenseEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates without attaching, so that bind gets the layout's own root even when
        // attachToParent is true; the inflater would otherwise return the parent instead.
        View root = layoutInflater.inflate(R.layout.activity_expense_empty, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true the viewGroup must be non-null, or this line throws a
            // NullPointerException.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    private ActivityExpenseEmptyBinding(@NonNull LinearLayout rootView, @NonNull HwTextView tvEmpty) {
        this.rootView = rootView;
        this.tvEmpty = tvEmpty;
    }

    @NonNull
    public static ActivityExpenseEmptyBinding bind(@NonNull View view) {
        int id = R.id.tv_empty;
        // Searches the root's children for tv_empty; null means the layout lacks that id.
        HwTextView hwTextView = (HwTextView) ViewBindings.findChildViewById(view, id);
        if (hwTextView != null) {
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityExpenseEmptyBinding((LinearLayout) view, hwTextView);
        }
        // The message names the missing view by its resource name, for example the full name of
        // tv_empty.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
