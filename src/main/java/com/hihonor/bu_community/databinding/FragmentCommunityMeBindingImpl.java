/*
 * Fills in the binding for the community layout: mapBindings places the views in a 13-slot array,
 * and the constructor hands those slots to the base class. Three generated OnClickListener objects
 * carry ids 1 to 3 and route clicks to _internalCallbackOnClick, which calls jumpPosts,
 * jumpFollowings or jumpFollows on the current fragment. mDirtyFlags records pending work.
 * executeBindings clears it under the lock and attaches the listeners only when bit 0x2 is set.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.bu_community.forum.fragment.CommunityMeFragment;
import com.hihonor.bu_community.generated.callback.OnClickListener;
import com.hihonor.uikit.hweventbadge.widget.HwEventBadge;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class FragmentCommunityMeBindingImpl extends FragmentCommunityMeBinding implements com.hihonor.bu_community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The ids listed here fill slots 4 to 12. Slots 0 to 3 hold the root and the three click
        // layouts, which the constructor reads without an entry in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 4);
        sViewsWithIds.put(R.id.v2, 5);
        sViewsWithIds.put(R.id.tv_Posts, 6);
        sViewsWithIds.put(R.id.hint_posts, 7);
        sViewsWithIds.put(R.id.tv_Followings, 8);
        sViewsWithIds.put(R.id.hint_followings, 9);
        sViewsWithIds.put(R.id.tv_Likes, 10);
        sViewsWithIds.put(R.id.hint_likes, 11);
        sViewsWithIds.put(R.id.follows_count, 12);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    /**
     * The field names do not follow the ids: mCallback19 carries id 1, mCallback20 id 2 and
     * mCallback21 id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    /**
     * Starts at -1 so every bit reads as dirty, but the constructor's invalidateAll narrows it to
     * 0x2 right away.
     */
    private long mDirtyFlags = -1L;

    public FragmentCommunityMeBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // A size of 13 covers slots 0 to 12, and 12 is the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentCommunityMeBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (HwEventBadge) bindings[12]
            , (View) bindings[3]
            , (HwTextView) bindings[9]
            , (HwTextView) bindings[11]
            , (HwTextView) bindings[7]
            , (View) bindings[1]
            , (HwTextView) bindings[8]
            , (HwTextView) bindings[10]
            , (HwTextView) bindings[6]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            );
        // These tags were needed only to locate views during mapBindings, so they are reset;
        // setRootTag then attaches this binding to the root view.
        this.followingsLayout.setTag(null);
        this.followsLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.postsLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.hihonor.bu_community.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.hihonor.bu_community.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.hihonor.bu_community.generated.callback.OnClickListener(this, 2);
        // This must run after the listeners are created, because the rebind it schedules attaches
        // them in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is what makes the next executeBindings attach the click listeners. Bit
                // 0x1 has no branch there.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 8 is the id setFragment announces through notifyPropertyChanged. Any other id changes
        // nothing and returns false.
        if (8 == variableId) {
            setFragment((CommunityMeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable CommunityMeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 needs no binding work, because the click handlers read mFragment at click
            // time rather than at bind time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change made during this pass sets
        // new bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the pass started by invalidateAll attaches the listeners. A later setFragment,
        // which sets 0x1 alone, leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.followingsLayout.setOnClickListener(mCallback20);
            this.followsLayout.setOnClickListener(mCallback21);
            this.postsLayout.setOnClickListener(mCallback19);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from whichever OnClickListener fired; an id outside 1 to 3 does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                CommunityMeFragment fragment = mFragment;
                // A click before setFragment, or after it is set to null, is ignored.
                if (fragment != null) {
                    fragment.jumpPosts();
                }
                break;
            }
            case 2: {
                CommunityMeFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.jumpFollowings();
                }
                break;
            }
            case 3: {
                CommunityMeFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.jumpFollows();
                }
                break;
            }
        }
    }
}
