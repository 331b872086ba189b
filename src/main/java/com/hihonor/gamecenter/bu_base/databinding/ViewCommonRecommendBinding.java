/*
 * Binds the view_common_recommend layout. inflate builds the tree, and bind checks for the title
 * container, the layout_more child and the child recycler view, binding layout_more through
 * ItemProviderCommonTitleBinding. Only the root view is retained, so getRoot is the path back into
 * the tree.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public final class ViewCommonRecommendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ViewCommonRecommendBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTitle, @NonNull ItemProviderCommonTitleBinding layoutMore,
            @NonNull HwRecyclerView recyclerViewChild) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommonRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommonRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and then adds, so the binding wraps the new root rather than the
        // parent; a null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.view_common_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommonRecommendBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so after a break it names the first missing view.
        missingId: {
            id = R.id.cl_title;
            ConstraintLayout clTitle = rootView.findViewById(id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.layout_more;
            View layoutMore = rootView.findViewById(id);
            if (layoutMore == null) {
                break missingId;
            }
            // Runs the nested binding before recycler_view_child is searched, so any failure it
            // raises comes before that check.
            ItemProviderCommonTitleBinding binding_layoutMore = ItemProviderCommonTitleBinding.bind(layoutMore);

            id = R.id.recycler_view_child;
            HwRecyclerView recyclerViewChild = rootView.findViewById(id);
            if (recyclerViewChild == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new ViewCommonRecommendBinding((ConstraintLayout) rootView, clTitle,
                    binding_layoutMore, recyclerViewChild);
        }
        // Reached only through a break; the message carries the resource name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
