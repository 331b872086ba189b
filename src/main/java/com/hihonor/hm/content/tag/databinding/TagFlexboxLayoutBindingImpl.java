/*
 * Binds six layout variables to a linear layout holding a title, a summary, a RecyclerView and an
 * included empty-state binding. Each setter stores its value, sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and writes
 * only the changed values to the views, passing showEmpty, emptyPrompt and emptyHeight on to the
 * included binding. invalidateAll sets the one bit that every mask in executeBindings contains, so
 * the first pass after construction writes all values. Changes reported by the included binding
 * come back through onFieldChange as local field 0.
 */
package com.hihonor.hm.content.tag.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.hm.content.tag.BR;
import com.hihonor.hm.content.tag.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

/**
 * Data binding implementation for the tag flexbox layout
 */
public class TagFlexboxLayoutBindingImpl extends TagFlexboxLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six view slots are mapped from the layout; the layout_tag_empty include sits inside the
        // view at index 1 and its binding goes to slot 5, which the constructor casts to
        // LayoutTagEmptyBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"layout_tag_empty"}, new int[]{5},
                new int[]{R.layout.layout_tag_empty});
        sViewsWithIds = null;
    }

    /**
     * Pending-change bits: 1 include, 2 showEmpty, 4 emptyPrompt, 8 emptyHeight, 16 title, 32
     * showRecycler, 64 summary, 128 full rebind; starting at -1 marks every bit until the
     * constructor's invalidateAll replaces it with 128.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final LinearLayout mboundView1;

    public TagFlexboxLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
            @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes,
                sViewsWithIds));
    }

    private TagFlexboxLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view,
            Object[] bindings) {
        // The 1 is the count of observed local fields, the included binding, handled as field 0 in
        // onFieldChange; slots 2 to 5 become the title, summary, RecyclerView and included
        // binding.
        super(dataBindingComponent, view, 1, (LayoutTagEmptyBinding) bindings[5],
                (RecyclerView) bindings[4], (HwTextView) bindings[3], (HwTextView) bindings[2]);
        setContainedBinding(this.include);
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        mboundView0 = rootLayout;
        // Clearing the tags mapBindings used to find these views leaves them free; setRootTag then
        // tags the root with this binding.
        rootLayout.setTag(null);
        LinearLayout includeContainer = (LinearLayout) bindings[1];
        mboundView1 = includeContainer;
        includeContainer.setTag(null);
        recyclerView.setTag(null);
        tvSummary.setTag(null);
        tvTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * A change reported as BR._all sets bit 1 and returns true, other field ids return false; bit
     * 1 is in none of the masks below, but executeBindings still ends with
     * executeBindingsOn(include).
     */
    private boolean onChangeInclude(LayoutTagEmptyBinding layoutTagEmptyBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        long visibilityFlag;
        // Flags are copied and cleared under the lock so a setter called during binding sets a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean showEmpty = mShowEmpty;
        String emptyPrompt = mEmptyPrompt;
        int emptyHeight = mEmptyHeight;
        String title = mTitle;
        boolean showRecycler = mShowRecycler;
        String summary = mSummary;
        int recyclerVisibility = 0;
        // 160 is 128 plus the showRecycler bit 32, so either a full rebind or setShowRecycler
        // recomputes visibility.
        long recyclerDirty = dirtyFlags & 160;
        if (recyclerDirty != 0) {
            if (recyclerDirty != 0) {
                if (showRecycler) {
                    visibilityFlag = 512;
                } else {
                    visibilityFlag = 256;
                }
                dirtyFlags |= visibilityFlag;
            }
            if (!showRecycler) {
                // 8 is View.GONE; a true showRecycler keeps 0, View.VISIBLE.
                recyclerVisibility = 8;
            }
        }
        // Each mask is 128 plus one property bit; for example setTitle sets 16, and 16 & 144 is
        // non-zero while 16 & 192 is zero, so only the title text is rewritten.
        if ((dirtyFlags & 136) != 0) {
            include.setEmptyHeight(emptyHeight);
        }
        if ((dirtyFlags & 132) != 0) {
            include.setEmptyPrompt(emptyPrompt);
        }
        if ((130 & dirtyFlags) != 0) {
            include.setShowEmpty(showEmpty);
        }
        if ((dirtyFlags & 160) != 0) {
            recyclerView.setVisibility(recyclerVisibility);
        }
        if ((192 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(tvSummary, summary);
        }
        if ((dirtyFlags & 144) != 0) {
            TextViewBindingAdapter.setText(tvTitle, title);
        }
        // Runs the included binding's pending work after its variables were set above.
        executeBindingsOn(include);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return include.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 128;
        }
        // The included binding is invalidated too, so a full rebind also redraws the empty state.
        include.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeInclude((LayoutTagEmptyBinding) object, fieldId);
    }

    /**
     * Same pattern as the other five setters: store, set bit 8, notify observers of emptyHeight,
     * then schedule a rebind; the view itself changes later in executeBindings.
     */
    @Override // com.hihonor.hm.content.tag.databinding.TagFlexboxLayoutBinding
    public void setEmptyHeight(int emptyHeight) {
        mEmptyHeight = emptyHeight;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.emptyHeight);
        super.requestRebind();
    }

    @Override // com.hihonor.hm.content.tag.databinding.TagFlexboxLayoutBinding
    public void setEmptyPrompt(@Nullable String emptyPrompt) {
        mEmptyPrompt = emptyPrompt;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.emptyPrompt);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override // com.hihonor.hm.content.tag.databinding.TagFlexboxLayoutBinding
    public void setShowEmpty(boolean showEmpty) {
        mShowEmpty = showEmpty;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.showEmpty);
        super.requestRebind();
    }

    @Override // com.hihonor.hm.content.tag.databinding.TagFlexboxLayoutBinding
    public void setShowRecycler(boolean showRecycler) {
        mShowRecycler = showRecycler;
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.showRecycler);
        super.requestRebind();
    }

    @Override // com.hihonor.hm.content.tag.databinding.TagFlexboxLayoutBinding
    public void setSummary(@Nullable String summary) {
        mSummary = summary;
        synchronized (this) {
            mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.summary);
        super.requestRebind();
    }

    @Override // com.hihonor.hm.content.tag.databinding.TagFlexboxLayoutBinding
    public void setTitle(@Nullable String title) {
        mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.showEmpty == variableId) {
            setShowEmpty((Boolean) variable);
        } else if (BR.emptyPrompt == variableId) {
            setEmptyPrompt((String) variable);
        } else if (BR.emptyHeight == variableId) {
            setEmptyHeight((Integer) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.showRecycler == variableId) {
            setShowRecycler((Boolean) variable);
        } else if (BR.summary != variableId) {
            return false;
        } else {
            setSummary((String) variable);
        }
        return true;
    }
}
