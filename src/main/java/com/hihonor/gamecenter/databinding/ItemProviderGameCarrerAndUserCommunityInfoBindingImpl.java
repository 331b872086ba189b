/*
 * Concrete binding for the game career item. mapBindings finds four views, and the private
 * constructor casts slots 0 to 3 into the parent's fields in the parent's argument order. The
 * constructor ends with invalidateAll. Nothing is bound to data, so a rebind only clears
 * mDirtyFlags.
 */
package com.hihonor.gamecenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.R;

@SuppressWarnings("unchecked")
public class ItemProviderGameCarrerAndUserCommunityInfoBindingImpl extends ItemProviderGameCarrerAndUserCommunityInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow registration order, not field order. spaceGameCareer is slot 1 even
        // though it is the last constructor argument, and gcvCareer is slot 2.
        sViewsWithIds.put(R.id.space_game_career, 1);
        sViewsWithIds.put(R.id.gcv_career, 2);
        sViewsWithIds.put(R.id.mav_mine_achievements, 3);
    }

    public ItemProviderGameCarrerAndUserCommunityInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers the root in slot 0 plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProviderGameCarrerAndUserCommunityInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hihonor.gamecenter.bu_mine.widget.GameCareerView) bindings[2]
            , (com.hihonor.gamecenter.bu_mine.widget.MineAchievementsView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.clCareer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because invalidateAll sets the
            // flag and only executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, returning true without storing anything.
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
