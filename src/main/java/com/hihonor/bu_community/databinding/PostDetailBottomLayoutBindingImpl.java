/*
 * Connects the post detail bottom layout to a PostDetailActivity: eight clickable views each get a
 * listener that calls one activity method. The constructor casts the 18 mapped slots into the base
 * fields, creates the eight listeners numbered 1 to 8, and calls invalidateAll, which sets the bit
 * that makes executeBindings attach them. Clicks arrive in _internalCallbackOnClick with the
 * listener's number and go to whatever mActivity holds at that moment, so setting or replacing the
 * activity needs no re-attach. mDirtyFlags is guarded by synchronized(this); there are no observed
 * fields or child bindings.
 */
package com.hihonor.bu_community.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.bu_community.BR;
import com.hihonor.bu_community.generated.callback.OnClickListener;

public class PostDetailBottomLayoutBindingImpl extends PostDetailBottomLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 0 to 8 are tagged views cast in the constructor,
        // and the nine ids here fill slots 9 to 17.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hihonor.bu_community.R.id.input_bg, 9);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.click_panel_group, 10);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.reply_comment_rl_bottom, 11);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.input_edit, 12);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.img_show, 13);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.emotion_layout, 14);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.guide_tv, 15);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.layout_master, 16);
        sViewsWithIds.put(com.hihonor.bu_community.R.id.m_attachment, 17);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public PostDetailBottomLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 18 must cover the highest slot used, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PostDetailBottomLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange has nothing to handle. The tagged slots are
        // the root at 0, then clickPanelText 1, commentImage 2, commentCountText 3, likeImage 4,
        // likeCountText 5, selectImg 6, sendBtn 7 and iconDelete 8.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[1]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[3]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[14]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[15]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[8]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.hihonor.bu_community.widget.MultiPostEditText) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[5]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[4]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            );
        // The nine tagged views have their tags cleared once mapped; the views found by id are not
        // touched.
        this.bottomInputLayout.setTag(null);
        this.clickPanelText.setTag(null);
        this.commentCountText.setTag(null);
        this.commentImage.setTag(null);
        this.iconDelete.setTag(null);
        this.likeCountText.setTag(null);
        this.likeImage.setTag(null);
        this.selectImg.setTag(null);
        this.sendBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 7);
        // Each listener carries this binding and a number; a click comes back to
        // _internalCallbackOnClick with that number as sourceId, so the number, not the field
        // name, picks the action.
        mCallback8 = new OnClickListener(this, 8);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Must run after the listeners exist, because the first executeBindings attaches them by
        // reference.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the listener-attach bit, dropping any pending activity bit
                // 0x1; nothing is lost, since bit 0x1 drives no work in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings exist, so the local flags alone decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than activity returns false and leaves the binding untouched.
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
        // Stores first, then marks bit 0x1 under the lock, notifies observers of this binding that
        // the activity property changed, and schedules a rebind. Null is accepted; clicks then do
        // nothing.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        // The rebind it asks for attaches no listeners, since only bit 0x1 is set; see
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields nothing here can report a change, so no rebind is requested
        // from this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared inside the lock so a setActivity on another thread during
        // binding sets a fresh bit rather than being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when bit 0x2 is set, which invalidateAll provides. Example:
        // construction leaves 0x2, so the first pass sets all eight listeners; a later setActivity
        // leaves only 0x1, so that pass clears the flags and attaches nothing, which is fine
        // because each click reads mActivity afresh.
        if ((dirtyFlags & 0x2L) != 0) {
            // Listener numbers per view: clickPanelText 1, commentImage 2, commentCountText 3,
            // likeImage 4, likeCountText 5, selectImg 6, sendBtn 7, iconDelete 8; these are the
            // sourceId values handled below.
            this.clickPanelText.setOnClickListener(mCallback1);
            this.commentCountText.setOnClickListener(mCallback3);
            this.commentImage.setOnClickListener(mCallback2);
            this.iconDelete.setOnClickListener(mCallback8);
            this.likeCountText.setOnClickListener(mCallback5);
            this.likeImage.setOnClickListener(mCallback4);
            this.selectImg.setOnClickListener(mCallback6);
            this.sendBtn.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mActivity once into a local, so the null check and the call see the same
        // reference even if setActivity runs meanwhile. A click before setActivity, or after
        // setActivity(null), does nothing, and an id outside 1 to 8 matches no case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.hihonor.bu_community.forum.activity.PostDetailActivity activity = mActivity;
                // activity.switchPanelClick()
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.switchPanelClick();
                }
                break;
            }
            // Comment image and comment count both lead to jumpComment.
            case 2: {
                // localize variables for thread safety
                com.hihonor.bu_community.forum.activity.PostDetailActivity activity = mActivity;
                // activity.jumpComment()
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.jumpComment();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.hihonor.bu_community.forum.activity.PostDetailActivity activity = mActivity;
                // activity.jumpComment()
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.jumpComment();
                }
                break;
            }
            // Like image and like count both lead to votePost.
            case 4: {
                // localize variables for thread safety
                com.hihonor.bu_community.forum.activity.PostDetailActivity activity = mActivity;
                // activity.votePost()
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.votePost();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.hihonor.bu_community.forum.activity.PostDetailActivity activity = mActivity;
                // activity.votePost()
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.votePost();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.hihonor.bu_community.forum.activity.PostDetailActivity activity = mActivity;
                // activity.selectImage()
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.selectImage();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.hihonor.bu_community.forum.activity.PostDetailActivity activity = mActivity;
                // activity.sendComment()
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.sendComment();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.hihonor.bu_community.forum.activity.PostDetailActivity activity = mActivity;
                // activity.deleteImage()
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.deleteImage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
