/*
 * Wraps the root LinearLayout of item_hot_game_activity_default. The layout has no child views to
 * look up, so bind only casts the root and stores it twice, as rootView and as
 * layoutHotGameActivityDefault. The inflate overloads inflate that layout and hand the view to
 * bind.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_welfare.R;

public final class ItemHotGameActivityDefaultBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutHotGameActivityDefault;

    private ItemHotGameActivityDefaultBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.layoutHotGameActivityDefault = linearLayout2;
    }

    @NonNull
    public static ItemHotGameActivityDefaultBinding bind(@NonNull View view) {
        // A null view raises NullPointerException naming rootView, and a non-null view that is not
        // a LinearLayout fails the cast.
        if (view != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            return new ItemHotGameActivityDefaultBinding(linearLayout, linearLayout);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemHotGameActivityDefaultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached, with no parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemHotGameActivityDefaultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_hot_game_activity_default, viewGroup, false);
        // Attaching with z true requires a non-null viewGroup, since addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
