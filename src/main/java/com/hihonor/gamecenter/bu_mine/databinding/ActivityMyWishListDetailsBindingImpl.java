/*
 * Binds the wish-list details layout to a MyWishListDetailsActivity so that tapping the download
 * button calls the activity's qdbAppBtn method. The constructor maps the inflated views into 21
 * slots, hands them to the base binding and marks the listener bit dirty. setActivity stores the
 * activity and marks its own bit. The next executeBindings run clears the dirty flags under the
 * lock and attaches the shared click callback. That callback reads the current activity at click
 * time, so setting or replacing the activity later needs no rebind of the listener.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.gamecenter.bu_mine.BR;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.generated.callback.OnClickListener;

/**
 * Also acts as the listener for the click callback, so every click on the download button arrives
 * in _internalCallbackOnClick with source id 1.
 */
public class ActivityMyWishListDetailsBindingImpl extends ActivityMyWishListDetailsBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slot indexes in the bindings array. Slot 0 is the root and slot 1 is
        // the download button; neither is listed here, so mapBindings must locate them without
        // this id table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top_image, 2);
        sViewsWithIds.put(R.id.iv_wish_list_top, 3);
        sViewsWithIds.put(R.id.iv_app_icon, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.rl_wish_name, 7);
        sViewsWithIds.put(R.id.wish_name, 8);
        sViewsWithIds.put(R.id.tv_wish_name, 9);
        sViewsWithIds.put(R.id.v_line_one, 10);
        sViewsWithIds.put(R.id.rl_add_time, 11);
        sViewsWithIds.put(R.id.add_time, 12);
        sViewsWithIds.put(R.id.tv_add_time, 13);
        sViewsWithIds.put(R.id.v_line_two, 14);
        sViewsWithIds.put(R.id.rl_add_number_of_people, 15);
        sViewsWithIds.put(R.id.add_number_of_people, 16);
        sViewsWithIds.put(R.id.tv_add_number_of_people, 17);
        sViewsWithIds.put(R.id.wish_list_auto_install, 18);
        sViewsWithIds.put(R.id.tv_wish_list_auto_install, 19);
        sViewsWithIds.put(R.id.download_layout, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ActivityMyWishListDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 21 covers slots 0 to 20, matching the highest index put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMyWishListDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[16]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[20]
            , (com.hihonor.gamecenter.bu_base.widget.XProgressButton) bindings[1]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[4]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[17]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[13]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[6]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[5]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[19]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[18]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[8]
            );
        // Clears the view tags that located the button and the root during mapping, so they don't
        // linger on the views.
        this.dpbAppDownloadBtn.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Forces the first executeBindings to install the click listener even if no activity is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending activity bit (0x1) is dropped; that is
                // harmless because executeBindings acts only on 0x2.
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
        // Returns false for any id other than BR.activity, which tells the caller the variable
        // doesn't belong to this layout.
        if (BR.activity == variableId) {
            setActivity((com.hihonor.gamecenter.bu_mine.wishlist.MyWishListDetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.hihonor.gamecenter.bu_mine.wishlist.MyWishListDetailsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 records the activity change. executeBindings reads only 0x2, because the
            // click handler fetches mActivity itself.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change callback
        // needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and resets them under the same lock that setActivity and
        // invalidateAll use, so a change made during binding is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after invalidateAll, so the listener is attached on the first bind and after
        // each full invalidation, not on every activity change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.dpbAppDownloadBtn.setOnClickListener(mCallback);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field once, so the null check and the call act on the same activity; with no
        // activity set, a click does nothing.
        com.hihonor.gamecenter.bu_mine.wishlist.MyWishListDetailsActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



            activity.qdbAppBtn();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
