/*
 * Binds a blur-pattern page layout that embeds three child layouts: a bottom bar, the post detail
 * body and a guide dialog. The static tables tell mapBindings which of 18 slots each tagged or
 * id-carrying view lands in, and the constructor casts those slots into the superclass fields. The
 * three child bindings are registered as contained bindings, and invalidation, pending checks, the
 * lifecycle owner and execution are all passed down to them. mDirtyFlags is shared state guarded
 * by synchronized(this); the child change handlers each set one bit, and executeBindings clears
 * the flags before running the children.
 */
package com.hihonor.bu_community.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.bu_community.BR;

public class PostDetailBlurBaseLayoutBindingImpl extends PostDetailBlurBaseLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 slots are needed because the highest slot used anywhere, the guide view, is 17.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The view in slot 1, which becomes hnBlurBottomContainer, hosts the bottom layout's
        // binding in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"post_detail_bottom_layout"},
            new int[] {3},
            new int[] { com.hihonor.bu_community.R.layout.post_detail_bottom_layout});
        // The FrameLayout in slot 2 hosts two includes; the name, slot and layout arrays are
        // parallel, so activity_post_detail goes to slot 4 and guide_dialog_layout to slot 5.
        sIncludes.setIncludes(2, 
            new String[] {"activity_post_detail", "guide_dialog_layout"},
            new int[] {4, 5},
            new int[] { com.hihonor.bu_community.R.layout.activity_post_detail,
                com.hihonor.bu_community.R.layout.guide_dialog_layout});
        // Views found by id rather than by tag take slots 6 to 17; slot 0 is the root and slots 1
        // and 2 are the include hosts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hihonor.bu_community.R.id.hn_blur_top_container, 6);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.vMask, 7);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.ivLeft, 8);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.post_user_header_image, 9);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.ll_post_detail_group, 10);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.post_user_name_text, 11);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.img_group, 12);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.hiv_badge_post_detail, 13);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.tv_group_name, 14);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.follow_post_author_btn, 15);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.iv_more, 16);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.guide_view, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public PostDetailBlurBaseLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed on is the number of observed local fields, one per included binding, matching
     * ids 0 to 2 in onFieldChange. Several arguments share a type, so a slot index moved here must
     * also be moved in the static tables, or the wrong view is bound without any error.
     */
    private PostDetailBlurBaseLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[15]
            , (com.hihonor.bu_community.databinding.PostDetailBottomLayoutBinding) bindings[3]
            , (com.hihonor.bu_community.databinding.ActivityPostDetailBinding) bindings[4]
            , (com.hihonor.bu_community.databinding.GuideDialogLayoutBinding) bindings[5]
            , (com.hihonor.gamecenter.bu_base.widget.InstalledGuideView) bindings[17]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[13]
            , (com.hihonor.gamecenter.bu_base.widget.WrapHnBlurBottomContainer) bindings[1]
            , (com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern) bindings[0]
            , (com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurTopContainer) bindings[6]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[12]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[8]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[9]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[11]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[14]
            , (android.view.View) bindings[7]
            );
        // Marks each included binding as a child of this one, before invalidateAll below reaches
        // into them.
        setContainedBinding(this.frameBlurBottom);
        setContainedBinding(this.frameBlurContainer);
        setContainedBinding(this.guideDialog);
        // Slots 0, 1 and 2 were located by tag; their tags are set to null once they have been
        // mapped.
        this.hnBlurBottomContainer.setTag(null);
        this.hnBlurPattern.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because it touches the child bindings and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: any child bits are dropped, and only 0x10, a bit
                // none of the child handlers uses, is left to mark a full rebind.
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated too, so the next pass rebinds them as well.
        frameBlurBottom.invalidateAll();
        frameBlurContainer.invalidateAll();
        guideDialog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock; the children are asked afterwards, outside it,
            // in the order bottom, body, dialog, stopping at the first that has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frameBlurBottom.hasPendingBindings()) {
            return true;
        }
        if (frameBlurContainer.hasPendingBindings()) {
            return true;
        }
        if (guideDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable is known here; any other id returns false so the caller can
        // tell it was not consumed. A value of the wrong type fails with a ClassCastException from
        // the cast.
        if (BR.activity == variableId) {
            setActivity((com.hihonor.bu_community.forum.activity.PostDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.hihonor.bu_community.forum.activity.PostDetailActivity Activity) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings here reads no variable.
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        frameBlurBottom.setLifecycleOwner(lifecycleOwner);
        frameBlurContainer.setLifecycleOwner(lifecycleOwner);
        guideDialog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the child's place in the observed-field list: 0 guide dialog, 1 bottom
        // bar, 2 post detail body. Any other id returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeGuideDialog((com.hihonor.bu_community.databinding.GuideDialogLayoutBinding) object, fieldId);
            case 1 :
                return onChangeFrameBlurBottom((com.hihonor.bu_community.databinding.PostDetailBottomLayoutBinding) object, fieldId);
            case 2 :
                return onChangeFrameBlurContainer((com.hihonor.bu_community.databinding.ActivityPostDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGuideDialog(com.hihonor.bu_community.databinding.GuideDialogLayoutBinding GuideDialog, int fieldId) {
        // Only a change of the whole child, BR._all, counts; a single-property change in the child
        // returns false. Example: a full change in the bottom bar sets bit 0x2, in the dialog bit
        // 0x1 and in the body bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrameBlurBottom(com.hihonor.bu_community.databinding.PostDetailBottomLayoutBinding FrameBlurBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrameBlurContainer(com.hihonor.bu_community.databinding.ActivityPostDetailBinding FrameBlurContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change that lands while they execute
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now, in the same pass as the
        // parent.
        androidx.databinding.ViewDataBinding.executeBindingsOn(frameBlurBottom);
        androidx.databinding.ViewDataBinding.executeBindingsOn(frameBlurContainer);
        androidx.databinding.ViewDataBinding.executeBindingsOn(guideDialog);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
