/*
 * Binds a layout whose root is an HwScrollView to typed fields for its twelve id-carrying views.
 * The constructor maps the hierarchy into a 13-slot array and passes each slot, cast to its view
 * type, to the parent constructor. It then marks the binding dirty and requests a rebind. No
 * variables or observable fields exist, so executeBindings only resets the dirty flag and
 * onFieldChange never reports a change.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_gamedetailpage.R;

@SuppressWarnings("unchecked")
public class CommentReportActivityBindingImpl extends CommentReportActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is reserved for the root scroll
        // view, which is why ids run 1 to 12 and mapBindings is asked for 13 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_app_info, 1);
        sViewsWithIds.put(R.id.iv_app_icon, 2);
        sViewsWithIds.put(R.id.user_nickname, 3);
        sViewsWithIds.put(R.id.zy_app_comment_score_ratingbar, 4);
        sViewsWithIds.put(R.id.detail_comment_content_layout, 5);
        sViewsWithIds.put(R.id.detail_comment_content_textview, 6);
        sViewsWithIds.put(R.id.open_or_fold_tv, 7);
        sViewsWithIds.put(R.id.reason_list, 8);
        sViewsWithIds.put(R.id.rl_detailed_description, 9);
        sViewsWithIds.put(R.id.et_supplementary_notes, 10);
        sViewsWithIds.put(R.id.tv_input_length, 11);
        sViewsWithIds.put(R.id.loadingLayout, 12);
    }

    public CommentReportActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CommentReportActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not slot order. For example,
        // scrollview takes bindings[0] and rlAppInfo takes bindings[1], so a new view must be
        // inserted at the matching parameter position.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (com.hihonor.gamecenter.base_ui.view.foldview.FoldTextView) bindings[6]
            , (com.hihonor.uikit.phone.hwedittext.widget.HwEditText) bindings[10]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[2]
            , (com.hihonor.gamecenter.bu_base.widget.SearchLoadingLayout) bindings[12]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[7]
            , (com.hihonor.gamecenter.base_ui.view.CustomRecycleView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.hihonor.uikit.hwscrollview.widget.HwScrollView) bindings[0]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[11]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[3]
            , (android.widget.RatingBar) bindings[4]
            );
        // The root is exposed as scrollview, so its mapping tag is cleared through that field
        // rather than through a separate root field.
        this.scrollview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because executeBindings has nothing to recompute.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and the method returns true for every id while ignoring the
        // value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
