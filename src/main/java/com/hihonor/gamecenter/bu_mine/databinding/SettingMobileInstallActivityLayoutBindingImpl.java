/*
 * Concrete binding for the mobile-install settings layout: it maps eleven views into an array and
 * hands them to the superclass constructor. No view property depends on a variable, so
 * executeBindings only clears the dirty mask, and setVariable only reports whether id 1 was
 * recognized. The dirty mask is read and written under synchronized(this).
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.setting.MobileInstallSettingActivity;

public class SettingMobileInstallActivityLayoutBindingImpl extends SettingMobileInstallActivityLayoutBinding {

    /**
     * Gives slots 1 to 10; slot 0 is the root scroll view, which the constructor reads from
     * bindings[0].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mobile_install_on_container, 1);
        sViewsWithIds.put(R.id.mobile_install_on, 2);
        sViewsWithIds.put(R.id.mobile_install_on_title, 3);
        sViewsWithIds.put(R.id.mobile_install_off_container, 4);
        sViewsWithIds.put(R.id.mobile_install_off, 5);
        sViewsWithIds.put(R.id.mobile_install_off_title, 6);
        sViewsWithIds.put(R.id.tv_wifi_install, 7);
        sViewsWithIds.put(R.id.mobile_install_hint_container, 8);
        sViewsWithIds.put(R.id.mobile_install_hint, 9);
        sViewsWithIds.put(R.id.mobile_install_hint_title, 10);
    }

    public SettingMobileInstallActivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private SettingMobileInstallActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot whose id matches the parameter name; for example bindings[9] is
        // mobile_install_hint for the first view parameter.
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[10]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[6]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[3]
            , (com.hihonor.uikit.hwscrollview.widget.HwScrollView) bindings[0]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[7]
            );
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, and that rebind clears the mask without touching any
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
            // Id 1 is cast to MobileInstallSettingActivity, so an argument of another type throws
            // ClassCastException; other ids return false.
            if (1 == variableId) {
                MobileInstallSettingActivity activity = (MobileInstallSettingActivity) variable;
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing makes hasPendingBindings return false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
