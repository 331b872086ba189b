/*
 * Resolves the tagged views of the post comment bottom sheet layout in one pass, passes them to
 * the abstract parent and tracks whether a rebind is pending. sViewsWithIds gives each view id a
 * slot in the array that mapBindings fills, slot 0 holding the root. The private constructor then
 * casts each slot to its field's type. executeBindings updates no views and only clears the dirty
 * state.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.view.StarScoreView;
import com.hihonor.gamecenter.bu_gamedetailpage.BR;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.gamecenter.bu_gamedetailpage.comment.PostCommentBottomSheetActivity;
import com.hihonor.uikit.phone.hwbottomsheet.widget.HwBottomSheet;
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class PostCommentBottomSheetActivityBindingImpl extends
        PostCommentBottomSheetActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 12 come from this map and the root takes slot 0, giving the 13 slots requested
     * from mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sliding_layout, 1);
        sViewsWithIds.put(R.id.main_content, 2);
        sViewsWithIds.put(R.id.drag_view, 3);
        sViewsWithIds.put(R.id.drag_content, 4);
        sViewsWithIds.put(R.id.content_area, 5);
        sViewsWithIds.put(R.id.sheet_title, 6);
        sViewsWithIds.put(R.id.post_comment_btn, 7);
        sViewsWithIds.put(R.id.star_score_view, 8);
        sViewsWithIds.put(R.id.app_comment_edit_desc, 9);
        sViewsWithIds.put(R.id.cl_detailed_description, 10);
        sViewsWithIds.put(R.id.question_des, 11);
        sViewsWithIds.put(R.id.tv_input_length, 12);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts nonzero, so the binding counts as dirty before the constructor calls invalidateAll;
     * all reads and writes are synchronized on this.
     */
    private long dirtyFlags = -1L;

    public PostCommentBottomSheetActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PostCommentBottomSheetActivityBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Zero observed local fields matches onFieldChange ignoring every change; the slot indices
        // must match sViewsWithIds, e.g. slot 9 is app_comment_edit_desc and becomes
        // appCommentEditDesc.
        super(bindingComponent, root, 0
            , (HwTextView) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (FrameLayout) bindings[2]
            , (HwTextView) bindings[7]
            , (HwEditText) bindings[11]
            , (HwTextView) bindings[6]
            , (HwBottomSheet) bindings[1]
            , (StarScoreView) bindings[8]
            , (HwTextView) bindings[12]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // it to zero.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable id other than BR.sheet, so callers can tell that the
        // variable is not declared in this layout.
        boolean variableSet = true;
        if (BR.sheet == variableId) {
            setSheet((PostCommentBottomSheetActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSheet(@Nullable PostCommentBottomSheetActivity sheet) {
        this.mSheet = sheet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so there is never a change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
