/*
 * Keeps the category and forum spinner text views in two-way sync with the view model's
 * selectedCategoryName and selectedForumName LiveData. Setters and LiveData callbacks only OR bits
 * into mDirtyFlags under the object lock and then request a rebind. executeBindings later
 * snapshots and clears those bits and applies only the updates they cover. Bit 1 marks a forum
 * change, bit 2 a category change, bit 8 a new view model and bit 16 a full invalidation. A text
 * change in either view flows back through an InverseBindingListener into the matching LiveData.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.hihonor.bu_community.BR;
import com.hihonor.bu_community.R;
import com.hihonor.bu_community.forum.activity.SendPostActivity;
import com.hihonor.bu_community.forum.viewmodel.SendPostDataViewModel;
import com.hihonor.bu_community.widget.IsEmojiEditText;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class HeaderViewSendPostBindingImpl extends HeaderViewSendPostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids to bindings slots 3 to 11. Slot 0 is the root. Slots 1 and 2, the two
     * spinner text views, are not listed here and are reached through their view tags, which the
     * constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Pushes the category view's text into the view model; executeBindings attaches it only when
     * bit 16 is set.
     */
    private InverseBindingListener spinnerSendPostCategoryandroidTextAttrChanged;
    private InverseBindingListener spinnerSendPostForumandroidTextAttrChanged;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit set of pending work; executeBindings decodes it into the individual updates.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.v1, 3);
        sparseIntArray.put(R.id.send_post_category_layout, 4);
        sparseIntArray.put(R.id.spinner_category_image, 5);
        sparseIntArray.put(R.id.send_post_forum_layout, 6);
        sparseIntArray.put(R.id.spinner_forum_image, 7);
        sparseIntArray.put(R.id.title_hint, 8);
        sparseIntArray.put(R.id.send_post_title_edit, 9);
        sparseIntArray.put(R.id.edit_line, 10);
        sparseIntArray.put(R.id.tv_input_title_num, 11);
    }

    public HeaderViewSendPostBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 12 is the size of the bindings array, one slot for each indexed view from 0 to 11.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private HeaderViewSendPostBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 2 reserves two LiveData registration slots, 0 for the forum name and 1 for the
        // category name, which is the numbering onFieldChange relies on.
        super(dataBindingComponent, view, 2, (View) bindings[10], (RelativeLayout) bindings[4], (RelativeLayout) bindings[6], (IsEmojiEditText) bindings[9], (HwImageView) bindings[5], (HwImageView) bindings[7], (HwTextView) bindings[1], (HwTextView) bindings[2], (HwTextView) bindings[8], (HwTextView) bindings[11], (Guideline) bindings[3]);
        this.spinnerSendPostCategoryandroidTextAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                // If the model or its LiveData is null, the change is dropped and the view keeps
                // its new text unsynced.
                String textString = TextViewBindingAdapter.getTextString(HeaderViewSendPostBindingImpl.this.spinnerSendPostCategory);
                SendPostDataViewModel sendPostDataViewModel = HeaderViewSendPostBindingImpl.this.mViewModel;
                if (sendPostDataViewModel != null) {
                    MutableLiveData<String> selectedCategoryName = sendPostDataViewModel.getSelectedCategoryName();
                    if (selectedCategoryName != null) {
                        selectedCategoryName.setValue(textString);
                    }
                }
            }
        };
        this.spinnerSendPostForumandroidTextAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(HeaderViewSendPostBindingImpl.this.spinnerSendPostForum);
                SendPostDataViewModel sendPostDataViewModel = HeaderViewSendPostBindingImpl.this.mViewModel;
                if (sendPostDataViewModel != null) {
                    MutableLiveData<String> selectedForumName = sendPostDataViewModel.getSelectedForumName();
                    if (selectedForumName != null) {
                        selectedForumName.setValue(textString);
                    }
                }
            }
        };
        // invalidateAll below overwrites this with 16, so the first pass runs every branch of
        // executeBindings.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clears the tags these views carried from the layout once they have been mapped.
        constraintLayout.setTag(null);
        this.spinnerSendPostCategory.setTag(null);
        this.spinnerSendPostForum.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because bit 16 already selects every update, so any pending
            // bits are covered.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true only for BR.activity and BR.viewModel and returns false for any other id.
        // An obj of the wrong type throws ClassCastException.
        if (BR.activity == i) {
            setActivity((SendPostActivity) obj);
        } else if (BR.viewModel != i) {
            return false;
        } else {
            setViewModel((SendPostDataViewModel) obj);
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable SendPostDataViewModel sendPostDataViewModel) {
        this.mViewModel = sendPostDataViewModel;
        synchronized (this) {
            // Bit 8 falls inside both masks 25 and 26, so the next pass re-registers and re-reads
            // both LiveData of the new model. It is outside 16, so the text listeners are not
            // reattached.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable SendPostActivity sendPostActivity) {
        this.mActivity = sendPostActivity;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        // i is the registration slot given to updateLiveDataRegistration, 0 for forum and 1 for
        // category; any other slot reports no change.
        if (i == 0) {
            return onChangeViewModelSelectedForumName((MutableLiveData) obj, fieldId);
        }
        if (i != 1) {
            return false;
        }
        return onChangeViewModelSelectedCategoryName((MutableLiveData) obj, fieldId);
    }

    private boolean onChangeViewModelSelectedForumName(MutableLiveData<String> mutableLiveData, int i) {
        // Only a whole-object change (BR._all) counts, and returning true lets the base class
        // schedule a rebind.
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelSelectedCategoryName(MutableLiveData<String> mutableLiveData, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        String categoryName;
        String forumValue;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SendPostDataViewModel sendPostDataViewModel = this.mViewModel;
        String text = null;
        // 27 is 16|8|2|1, the bits that need at least one LiveData read.
        if ((27 & dirtyFlags) != 0) {
            // 25 is 16|8|1. For example, after setViewModel the flags are 8 and 8 & 25 = 8, so the
            // forum LiveData is registered in slot 0 and read. A null model registers null and
            // yields null text.
            if ((dirtyFlags & 25) != 0) {
                MutableLiveData<String> selectedForumName = sendPostDataViewModel != null ? sendPostDataViewModel.getSelectedForumName() : null;
                updateLiveDataRegistration(0, selectedForumName);
                if (selectedForumName != null) {
                    forumValue = selectedForumName.getValue();
                } else {
                    forumValue = null;
                }
            } else {
                forumValue = null;
            }
            // 26 is 16|8|2, the same steps for the category in slot 1. Both branches end with the
            // forum value in text and the category value in categoryName.
            if ((dirtyFlags & 26) != 0) {
                MutableLiveData<String> selectedCategoryName = sendPostDataViewModel != null ? sendPostDataViewModel.getSelectedCategoryName() : null;
                updateLiveDataRegistration(1, selectedCategoryName);
                if (selectedCategoryName != null) {
                    text = selectedCategoryName.getValue();
                }
                categoryName = text;
                text = forumValue;
            } else {
                categoryName = null;
                text = forumValue;
            }
        } else {
            categoryName = null;
        }
        // Only runs when the category side was recomputed, so a forum-only change (flags 1) leaves
        // the category view untouched.
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.spinnerSendPostCategory, categoryName);
        }
        // Attaches the listeners only on a full invalidation. The three nulls mean there are no
        // before, on or after text callbacks.
        if ((dirtyFlags & 16) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.spinnerSendPostCategory, null, null, null, this.spinnerSendPostCategoryandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.spinnerSendPostForum, null, null, null, this.spinnerSendPostForumandroidTextAttrChanged);
        }
        // Flags of 2 alone skip this, so a category change never rewrites the forum view.
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.spinnerSendPostForum, text);
        }
    }
}
