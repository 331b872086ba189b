/*
 * Binds the item_reply_filter layout, whose LinearLayout root contains a HwTextView and a
 * HwSpinner found by id. The inflate overloads create the layout and pass its root to bind. bind
 * looks up both children in order and throws a NullPointerException naming the first one missing,
 * so every returned binding has both fields set.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwspinner.widget.HwSpinner;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * The Reply Item Filter Binding.
 *
 */
public final class ItemReplyFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HwTextView itemReplyFilterTvNum;

    @NonNull
    public final HwSpinner spinnerFilterTime;

    @NonNull
    public static ItemReplyFilterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root comes back unattached and with no parent-derived
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    /**
     * getRoot.
     *
     * @return LinearLayout
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * inflate.
     *
     * @param layoutInflater layoutInflater
     * @param viewGroup viewGroup
     * @param attachToParent attachToParent
     *
     * @return ItemReplyFilterBinding
     */
    @NonNull
    public static ItemReplyFilterBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is forced to false so the call returns the layout root; when attachToParent
        // is true the root is added afterward, which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.item_reply_filter, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Constructor.
     *
     * @param rootView rootView
     * @param itemReplyFilterTvNum hwTextView
     * @param spinnerFilterTime spinner
     */
    private ItemReplyFilterBinding(@NonNull LinearLayout rootView,
                                   @NonNull HwTextView itemReplyFilterTvNum,
                                   @NonNull HwSpinner spinnerFilterTime) {
        this.rootView = rootView;
        this.itemReplyFilterTvNum = itemReplyFilterTvNum;
        this.spinnerFilterTime = spinnerFilterTime;
    }

    /**
     * Bind.
     *
     * @param rootView view
     *
     * @return ItemReplyFilterBinding
     */
    @NonNull
    public static ItemReplyFilterBinding bind(@NonNull View rootView) {
        int id;

        // Leaving this labeled block through break means a lookup failed, and id then still holds
        // that view's id for the message.
        missingId: {
        id = R.id.item_reply_filter_tv_num;
        HwTextView itemReplyFilterTvNum = ViewBindings.findChildViewById(rootView, id);
        if (itemReplyFilterTvNum == null) {
            break missingId;
        }

        id = R.id.spinner_filter_time;
        HwSpinner spinnerFilterTime = ViewBindings.findChildViewById(rootView, id);
        if (spinnerFilterTime == null) {
            break missingId;
        }

        // The cast to LinearLayout runs only after both children are found, so a root of another
        // type fails here with ClassCastException.
        return new ItemReplyFilterBinding((LinearLayout) rootView, itemReplyFilterTvNum, spinnerFilterTime);
        }
        // Example: if spinner_filter_time is absent, id was last set to R.id.spinner_filter_time,
        // and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
