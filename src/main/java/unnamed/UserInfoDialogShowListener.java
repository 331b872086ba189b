/*
 * Waits for the user-info edit dialog to appear, then hands the activity, the edit text and the
 * shown dialog to a static activity method. The constructor takes the edit text first, but the
 * call passes the activity first.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.bu_community.forum.activity.UserInfoActivity;
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText;

public final class UserInfoDialogShowListener implements DialogInterface.OnShowListener {
    public final UserInfoActivity activity;

    public final HwEditText editText;

    public UserInfoDialogShowListener(HwEditText editText, UserInfoActivity activity) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        UserInfoActivity.onEditDialogShow(activity, editText, dialogInterface);
    }
}
