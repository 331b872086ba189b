/*
 * Holds typed references to the com_video_layout views: an ExoPlayer PlayerView in a HwCardView, a
 * cover image, and images for play, volume and fullscreen. Every static bind and inflate overload
 * funnels into ViewDataBinding with this one layout id, and the short forms use DataBindingUtil's
 * default component. The protected constructor fixes the six views in final fields.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.exoplayer.ui.PlayerView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public abstract class ComVideoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final HwImageView itemVideoCoverImage;
    @NonNull
    public final HwImageView ivItemVideoFullscreen;
    @NonNull
    public final HwImageView ivItemVideoPlay;
    @NonNull
    public final HwImageView ivItemVideoVolume;
    /**
     * In ComVideoLayoutBindingImpl this is the root of the layout.
     */
    @NonNull
    public final HwCardView videoCardView;
    @NonNull
    public final PlayerView videoPlayerView;

    public static ComVideoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComVideoLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ComVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from an inflation of com_video_layout for the cast to succeed.
        return (ComVideoLayoutBinding) ViewDataBinding.bind(component, view, R.layout.com_video_layout);
    }

    @Deprecated
    @NonNull
    public static ComVideoLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true the root is added to viewGroup; with false, viewGroup is used
        // only for layout params.
        return (ComVideoLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.com_video_layout, viewGroup, attachToParent, component);
    }

    @NonNull
    public static ComVideoLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ComVideoLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // With a null parent the root stays detached, and the caller attaches getRoot() itself.
        return (ComVideoLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.com_video_layout, null, false, component);
    }

    /**
     * Four HwImageView arguments share a type, so position alone decides where each one lands:
     * cover, fullscreen, play, volume, then card and player. A swap would compile and silently
     * mis-wire the images.
     */
    protected ComVideoLayoutBinding(Object component, View view, int localFieldCount, HwImageView coverImage, HwImageView fullscreenImage, HwImageView playImage, HwImageView volumeImage, HwCardView hwCardView, PlayerView playerView) {
        super(component, view, localFieldCount);
        this.itemVideoCoverImage = coverImage;
        this.ivItemVideoFullscreen = fullscreenImage;
        this.ivItemVideoPlay = playImage;
        this.ivItemVideoVolume = volumeImage;
        this.videoCardView = hwCardView;
        this.videoPlayerView = playerView;
    }
}
