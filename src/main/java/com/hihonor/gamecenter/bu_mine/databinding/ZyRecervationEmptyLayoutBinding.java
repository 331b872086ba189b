/*
 * Binds the zy_recervation_empty_layout layout, a LinearLayout root with one required
 * TypefaceTextView, and gives the caller a typed handle to that text view.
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

import com.hihonor.gamecenter.base_ui.view.TypefaceTextView;
import com.hihonor.gamecenter.bu_mine.R;

public final class ZyRecervationEmptyLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TypefaceTextView recervationEmptyText;

    private ZyRecervationEmptyLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TypefaceTextView recervationEmptyText) {
        this.rootView = rootView;
        this.recervationEmptyText = recervationEmptyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root that bind stored.
        return rootView;
    }

    @NonNull
    public static ZyRecervationEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZyRecervationEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the root; attaching happens below, and only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.zy_recervation_empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZyRecervationEmptyLayoutBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a missing recervation_empty_text is the only way to reach the
        // exception; the cast below also requires the root to be a LinearLayout.
        missingId: {
            id = R.id.recervation_empty_text;
            TypefaceTextView recervationEmptyText = ViewBindings.findChildViewById(rootView, id);
            if (recervationEmptyText == null) {
                break missingId;
            }

            return new ZyRecervationEmptyLayoutBinding((LinearLayout) rootView,
                    recervationEmptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
