/*
 * Concrete binding for the video layout with no variables or observed fields, so binding reduces
 * to one dirty flag under the object's monitor. Construction maps six slots, casts them into the
 * parent's fields, tags the root and invalidates.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.exoplayer.ui.PlayerView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public class ComVideoLayoutBindingImpl extends ComVideoLayoutBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at the start, so hasPendingBindings is true before the first invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.video_player_view, 1);
        sViewsWithIds.put(R.id.iv_item_video_volume, 2);
        sViewsWithIds.put(R.id.iv_item_video_fullscreen, 3);
        sViewsWithIds.put(R.id.item_video_cover_image, 4);
        // Slots 1 to 5 come from these ids, and slot 0 is the card root, so the map below has size
        // 6.
        sViewsWithIds.put(R.id.iv_item_video_play, 5);
    }

    public ComVideoLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ComVideoLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Argument order differs from slot order: slot 4, the cover, goes first, and slot 0, the
        // card, goes fifth.
        super(dataBindingComponent, view, 0, (HwImageView) objArr[4], (HwImageView) objArr[3], (HwImageView) objArr[5], (HwImageView) objArr[2], (HwCardView) objArr[0], (PlayerView) objArr[1]);
        // Drops the root's layout tag used during mapping; setRootTag then stores this binding on
        // the root.
        this.videoCardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so executing just clears the flag.
            this.mDirtyFlags = 0;
        }
    }
}
