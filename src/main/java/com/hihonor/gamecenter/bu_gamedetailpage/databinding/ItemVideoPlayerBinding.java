/*
 * Binds the item_video_player layout, whose HwCardView root contains a preview image, a
 * ComListVideoPlayerView and a start image, each found by id. inflate creates the layout and
 * passes its root to bind. bind casts the root, looks up the three children in order and throws a
 * NullPointerException naming the first missing one. The root is stored twice, as rootView and as
 * zyCvVideo.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.widget.ComListVideoPlayerView;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

/**
 * The Video Player Binding.
 *
 */
public final class ItemVideoPlayerBinding implements ViewBinding {
    /**
     * Returned by getRoot and identical to zyCvVideo, since bind passes the same cast root for
     * both.
     */
    @NonNull
    private final com.hihonor.uikit.phone.hwcardview.widget.HwCardView rootView;

    @NonNull
    public final HwCardView zyCvVideo;

    @NonNull
    public final HwImageView zyVideoImg;

    @NonNull
    public final ComListVideoPlayerView zyVideoPlayerView;

    @NonNull
    public final HwImageView zyVideoStart;

    /**
     * inflate.
     *
     * @param layoutInflater layoutInflater
     *
     * @return ItemVideoPlayerBinding
     */
    @NonNull
    public static ItemVideoPlayerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the card comes back detached and the caller must add getRoot() to
        // a container itself.
        return inflate(layoutInflater, null, false);
    }

    /**
     * getRoot.
     *
     * @return View
     */
    @Override
    @NonNull
    public HwCardView getRoot() {
        return rootView;
    }

    /**
     * inflate.
     *
     * @param layoutInflater layoutInflater
     * @param viewGroup viewGroup
     * @param attachToParent attachToParent
     *
     * @return ItemVideoPlayerBinding
     */
    @NonNull
    public static ItemVideoPlayerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // false here keeps inflate returning the card rather than the parent; attaching is done by
        // addView when requested, which requires viewGroup to be non-null.
        View root = layoutInflater.inflate(R.layout.item_video_player, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Constructor.
     *
     * @param rootView rootView
     */
    private ItemVideoPlayerBinding(@NonNull HwCardView rootView, @NonNull HwCardView zyCvVideo,
            @NonNull HwImageView zyVideoImg, @NonNull ComListVideoPlayerView zyVideoPlayerView,
            @NonNull HwImageView zyVideoStart) {
        this.rootView = rootView;
        this.zyCvVideo = zyCvVideo;
        this.zyVideoImg = zyVideoImg;
        this.zyVideoPlayerView = zyVideoPlayerView;
        this.zyVideoStart = zyVideoStart;
    }

    /**
     * Bind.
     *
     * @param rootView view
     *
     * @return ItemVideoPlayerBinding
     */
    @NonNull
    public static ItemVideoPlayerBinding bind(@NonNull View rootView) {
        // A root that is not a HwCardView fails here with ClassCastException before any child
        // lookup.
        HwCardView zyCvVideo = (HwCardView) rootView;

        int id;

        // Each step assigns id before searching, so a break leaves id on the view that was not
        // found; for example, a missing zy_video_start leaves id at R.id.zy_video_start after the
        // first two lookups succeed.
        missingId: {
        id = R.id.zy_video_img;
        HwImageView zyVideoImg = ViewBindings.findChildViewById(rootView, id);
        if (zyVideoImg == null) {
            break missingId;
        }

        id = R.id.zy_video_player_view;
        ComListVideoPlayerView zyVideoPlayerView = ViewBindings.findChildViewById(rootView, id);
        if (zyVideoPlayerView == null) {
            break missingId;
        }

        id = R.id.zy_video_start;
        HwImageView zyVideoStart = ViewBindings.findChildViewById(rootView, id);
        if (zyVideoStart == null) {
            break missingId;
        }

        return new ItemVideoPlayerBinding((HwCardView) rootView, zyCvVideo, zyVideoImg, zyVideoPlayerView, zyVideoStart);
        }
        // Converts the failing numeric id to its resource name so the error is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
