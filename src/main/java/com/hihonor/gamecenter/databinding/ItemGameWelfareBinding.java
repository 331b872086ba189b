/*
 * View binding for the item_game_welfare layout. inflate loads the layout and passes the root to
 * bind. bind looks up four required child views by id and builds the binding only when every one
 * is found; otherwise it throws. The constructor keeps only the root, so getRoot is the single
 * accessor.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemGameWelfareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The four child views are checked by bind and passed in, but only rootView is kept in a
     * field.
     */
    private ItemGameWelfareBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull LinearLayout llContent, @NonNull HwTextView tvAppName,
                                   @NonNull HwTextView tvAppWelfareDesc,
                                   @NonNull ClickImageView zyAppIconImg) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the root view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameWelfareBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view afterwards, so bind always receives the
        // layout root rather than the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_game_welfare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameWelfareBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so the error after the block names the view that
        // was missing.
        int id;
        // Any null lookup breaks out of this labeled block; reaching the code after it means a
        // required view is absent.
        missingId: {
            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            HwTextView tvAppName = rootView.findViewById(id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_app_welfare_desc;
            HwTextView tvAppWelfareDesc = rootView.findViewById(id);
            if (tvAppWelfareDesc == null) {
                break missingId;
            }

            id = R.id.zy_app_icon_img;
            ClickImageView zyAppIconImg = rootView.findViewById(id);
            if (zyAppIconImg == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ItemGameWelfareBinding((ConstraintLayout) rootView, llContent, tvAppName,
                    tvAppWelfareDesc, zyAppIconImg);
        }
        // Example: if tv_app_name is missing, id still holds R.id.tv_app_name and the message
        // carries that view's full resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
