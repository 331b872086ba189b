/*
 * Binds the share dialog layout: a ConstraintLayout root holding a back mask, a frame container
 * and a RecyclerView of share scenes. inflate builds the tree detached, adds it to parent only on
 * request, and passes it to bind. bind checks back_mask, fl_container and share_scene_rv in that
 * order and throws a NullPointerException with the first absent id's resource name. The control
 * panel needs no lookup, so getRoot() and shareDialogControlPanel return the same object.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;

public final class FragmentGameCenterShareDialogBinding implements ViewBinding {
    /**
     * Same instance as shareDialogControlPanel, since both come from casting the bound view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View backMask;

    @NonNull
    public final FrameLayout flContainer;

    /**
     * Not looked up by id, so unlike the other fields it can never trigger the missing-view error.
     */
    @NonNull
    public final ConstraintLayout shareDialogControlPanel;

    @NonNull
    public final RecyclerView shareSceneRv;

    private FragmentGameCenterShareDialogBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull View backMask, @NonNull FrameLayout flContainer,
                                                 @NonNull ConstraintLayout shareDialogControlPanel,
                                                 @NonNull RecyclerView shareSceneRv) {
        this.rootView = rootView;
        this.backMask = backMask;
        this.flContainer = flContainer;
        this.shareDialogControlPanel = shareDialogControlPanel;
        this.shareSceneRv = shareSceneRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameCenterShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameCenterShareDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params here; attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_game_center_share_dialog, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameCenterShareDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.back_mask;
            View backMask = ViewBindings.findChildViewById(rootView, id);
            if (backMask == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            // The root layout itself serves as the control panel
            ConstraintLayout shareDialogControlPanel = (ConstraintLayout) rootView;

            // The panel cast runs before this lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException before share_scene_rv is searched.
            id = R.id.share_scene_rv;
            RecyclerView shareSceneRv = ViewBindings.findChildViewById(rootView, id);
            if (shareSceneRv == null) {
                break missingId;
            }

            // This is the same object the panel was cast from, so both arguments refer to one
            // view.
            return new FragmentGameCenterShareDialogBinding((ConstraintLayout) rootView, backMask,
                    flContainer, shareDialogControlPanel, shareSceneRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
