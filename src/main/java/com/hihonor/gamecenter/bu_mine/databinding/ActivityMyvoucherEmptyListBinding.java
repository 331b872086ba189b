/*
 * Binds the voucher empty-list layout to its root LinearLayout and its single required text view,
 * tvEmpty. Both inflate overloads go through bind, which looks up the child by id and throws if it
 * is missing, so a returned binding always holds non-null views.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_mine.R;

@SuppressWarnings("unchecked")
public final class ActivityMyvoucherEmptyListBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;
    @androidx.annotation.NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvEmpty;

    @androidx.annotation.NonNull
    public static ActivityMyvoucherEmptyListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so no layout params come from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityMyvoucherEmptyListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and then adds the view itself, so bind always receives
        // the inflated root and not the parent. If attachToParent is true, parent must be non-null
        // or addView throws.
        android.view.View root = inflater.inflate(R.layout.activity_myvoucher_empty_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ActivityMyvoucherEmptyListBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvEmpty) {
        this.rootView = rootView;
        this.tvEmpty = tvEmpty;
    }

    @androidx.annotation.NonNull
    public static ActivityMyvoucherEmptyListBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // This labelled block is the missing-view path: a failed lookup breaks out to the throw
        // below, and a successful one returns from inside the block.
        missingId: {
            id = R.id.tv_empty;
            com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityMyvoucherEmptyListBinding((android.widget.LinearLayout) rootView, tvEmpty);
        }
        // Turns the numeric id into its resource name, so the exception message names the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
