/*
 * Binds the game space screen layout to a GameSpaceFragment. The constructor resolves thirty-one
 * view slots from the inflated tree, hands them to the superclass fields, and creates two click
 * callbacks numbered 1 and 2. A bitmask of dirty flags, guarded by synchronizing on this binding,
 * records what must be rebound. invalidateAll and setFragment set bits and request a rebind, and
 * executeBindings later consumes them. Only flag 0x2 leads to any work, which is attaching the two
 * listeners. Clicks come back through _internalCallbackOnClick, which reads the current fragment
 * at click time and calls the matching fragment method.
 */
package com.hihonor.gamecenter.bu_game_space.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_game_space.R;

/**
 * 游戏空间主界面
 */
public class FragmentSpaceLayoutBindingImpl extends FragmentSpaceLayoutBinding implements com.hihonor.gamecenter.bu_game_space.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array. Slots 0, 1 and 2 are not listed
     * here; mapBindings fills them from the views themselves, and the constructor later resets the
     * tags of the three views that carry bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.game_space_title_layout, 3);
        sViewsWithIds.put(R.id.game_space_back, 4);
        sViewsWithIds.put(R.id.game_space_title, 5);
        sViewsWithIds.put(R.id.game_space_add_game, 6);
        sViewsWithIds.put(R.id.game_space_scroll, 7);
        sViewsWithIds.put(R.id.zy_game_space_container, 8);
        sViewsWithIds.put(R.id.game_space_ping_value, 9);
        sViewsWithIds.put(R.id.game_space_cpu_value, 10);
        sViewsWithIds.put(R.id.game_space_ram_value, 11);
        sViewsWithIds.put(R.id.game_space_system_fun_bg, 12);
        sViewsWithIds.put(R.id.game_space_clean_layout, 13);
        sViewsWithIds.put(R.id.game_space_clear_img, 14);
        sViewsWithIds.put(R.id.game_space_clear_title, 15);
        sViewsWithIds.put(R.id.one_key_clear_up_btn, 16);
        sViewsWithIds.put(R.id.game_space_clean_layout_line, 17);
        sViewsWithIds.put(R.id.game_space_accel_layout, 18);
        sViewsWithIds.put(R.id.game_space_accel_img, 19);
        sViewsWithIds.put(R.id.game_space_accel_title, 20);
        sViewsWithIds.put(R.id.game_space_accel_content, 21);
        sViewsWithIds.put(R.id.game_space_accel_layout_line, 22);
        sViewsWithIds.put(R.id.game_space_game_mode_img, 23);
        sViewsWithIds.put(R.id.game_space_game_mode_tv, 24);
        sViewsWithIds.put(R.id.game_space_game_mode_selected_tv, 25);
        sViewsWithIds.put(R.id.iv_more_icon, 26);
        sViewsWithIds.put(R.id.placeholder_hwRecyclerView, 27);
        sViewsWithIds.put(R.id.hwRecyclerView, 28);
        sViewsWithIds.put(R.id.game_space_weekly, 29);
        sViewsWithIds.put(R.id.game_space_game_usage_charts, 30);
    }
    /**
     * Listener for source id 2. executeBindings attaches it to oneKeyAccel, and a click ends in
     * the fragment's accelSwitch.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Listener for source id 1. executeBindings attaches it to gameSpaceSystemInfoBg, and a click
     * ends in the fragment's systemInfoClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentSpaceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the bindings array length, one past the highest slot (30) used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentSpaceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are tracked, which is why onFieldChange has nothing to
        // handle. The casts follow the superclass parameter order, not slot order: slot 21
        // (game_space_accel_content) is the first argument and slot 8 (zy_game_space_container) is
        // the last. A layout view of a different type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[21]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.view.View) bindings[22]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[20]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[6]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[17]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[14]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[15]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[10]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[23]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[25]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[24]
            , (com.hihonor.gamecenter.bu_game_space.view.GameUsageChartLayout) bindings[30]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[9]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[11]
            , (com.hihonor.gamecenter.base_ui.view.BounceNestedScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[5]
            , (com.hihonor.uikit.hwcolumnlayout.widget.HwColumnLinearLayout) bindings[3]
            , (com.hihonor.uikit.hwcolumnlayout.widget.HwColumnLinearLayout) bindings[0]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[29]
            , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[28]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[26]
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[2]
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[16]
            , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[27]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Resets these views' tags to null after mapBindings has placed them in their slots.
        this.gameSpaceSystemInfoBg.setTag(null);
        this.gameSpaceTitleLl.setTag(null);
        this.oneKeyAccel.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // 1 and 2 are the sourceId values that _internalCallbackOnClick switches on; swapping them
        // would swap the two click actions.
        mCallback2 = new com.hihonor.gamecenter.bu_game_space.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.hihonor.gamecenter.bu_game_space.generated.callback.OnClickListener(this, 1);
        // Must come after both callbacks exist, because the first executeBindings pass attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing into them. The field starts with every bit set, and
        // this narrows it to 0x2, the only bit executeBindings acts on.
        synchronized(this) {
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
        // Returns false for any id other than BR.fragment, so callers can tell the variable was
        // not accepted. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
            if (com.hihonor.gamecenter.bu_game_space.BR.fragment == variableId) {
                setFragment((com.hihonor.gamecenter.bu_game_space.fragment.GameSpaceFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.hihonor.gamecenter.bu_game_space.fragment.GameSpaceFragment Fragment) {
        // The field is written outside the lock. The click callbacks read it on every click, so a
        // new fragment takes effect without rebinding the listeners.
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 marks the fragment as changed. ORing keeps bit 0x2, so a pending first bind
            // still attaches the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.hihonor.gamecenter.bu_game_space.BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A flag set by another thread after this
        // point stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation. A pass caused only by setFragment
        // (flags 0x1) changes nothing on screen.
        if ((dirtyFlags & 0x2L) != 0) {
            this.gameSpaceSystemInfoBg.setOnClickListener(mCallback1);
            this.oneKeyAccel.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        com.hihonor.gamecenter.bu_game_space.fragment.GameSpaceFragment fragment = null;
        boolean fragmentNotNull = false;

        // sourceId 1 comes from mCallback1 and 2 from mCallback2; any other id does nothing. If no
        // fragment has been set, the click is dropped.
        switch(sourceId) {
            case 1: {
                fragment = mFragment;
                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                    fragment.systemInfoClick();
                }
                break;
            }
            case 2: {
                fragment = mFragment;
                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                    fragment.accelSwitch();
                }
                break;
            }
        }
    }
    /**
     * Starts with all 64 bits set; the constructor's invalidateAll overwrites it with 0x2 before
     * any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
