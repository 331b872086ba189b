/*
 * Concrete binding for community_item_provider_child_card with no layout variables, so a binding
 * pass only clears a dirty flag. The constructor makes one ViewDataBinding.mapBindings pass over
 * the inflated tree and fills a five-slot array through the static id table. Slot 0, the root, is
 * handed to the base class as topicCardView. Dirty state is read and written only while
 * synchronized on the instance.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class CommunityItemProviderChildCardBindingImpl extends CommunityItemProviderChildCardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The flag is -1 after construction, 1 after invalidateAll and 0 after executeBindings.
     * hasPendingBindings returns true whenever it is not 0.
     */
    private long mDirtyFlags;

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0 in the super call, so no observed field exists and this never
        // requests a rebind.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 0 is left for the root, which mapBindings places there. tv_topic_carc_img is slot 2
        // and becomes tvTopicCarcImg, and iv_video_play is slot 3 and becomes ivVideoPlay. The
        // constructor casts by these same numbers.
        sparseIntArray.put(R.id.hc_topic_card_view, 1);
        sparseIntArray.put(R.id.tv_topic_carc_img, 2);
        sparseIntArray.put(R.id.iv_video_play, 3);
        sparseIntArray.put(R.id.tv_topic_content, 4);
    }

    public CommunityItemProviderChildCardBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // A length of 5 covers the root plus the four ids in the table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private CommunityItemProviderChildCardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the parent's parameter order, not slot order. Slot 3 comes second, as
        // ivVideoPlay, and slot 0 third, as topicCardView.
        super(dataBindingComponent, view, 0, (HwCardView) objArr[1], (HwImageView) objArr[3], (ConstraintLayout) objArr[0], (HwImageView) objArr[2], (HwTextView) objArr[4]);
        this.mDirtyFlags = -1;
        // Clearing the root's tag and then calling setRootTag records this binding on the root
        // view for later lookup through DataBindingUtil.getBinding.
        this.topicCardView.setTag(null);
        setRootTag(view);
        // This marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }
}
