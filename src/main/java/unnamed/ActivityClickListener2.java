/*
 * Routes a view click to one of four activity click handlers, chosen by an integer fixed at
 * construction. The stored activity is cast to the type the chosen handler expects, so the
 * constructor arguments must pair up: classId 0 with an AppDescActivity, 1 with an
 * EventNodeActivity, 2 with an ImageDetailActivity, and anything else with a
 * PermissionDetailActivity. A mismatched pair throws ClassCastException on click.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.hihonor.gamecenter.bu_gamedetailpage.AppDescActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.EventNodeActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.ImageDetailActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.PermissionDetailActivity;

public final class ActivityClickListener2 implements View.OnClickListener {
    public final int classId;
    public final AppCompatActivity activity;

    public ActivityClickListener2(AppCompatActivity appCompatActivity, int i) {
        this.classId = i;
        this.activity = appCompatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                AppDescActivity.onFeedbackClick$lambda$5((AppDescActivity) this.activity, view);
                return;
            case 1:
                EventNodeActivity.onEmptyRefreshClick$lambda$6((EventNodeActivity) this.activity, view);
                return;
            case 2:
                ImageDetailActivity.onCloseClick$lambda$0((ImageDetailActivity) this.activity, view);
                return;
            // Any classId other than 0, 1 or 2, negatives included, lands here.
            default:
                PermissionDetailActivity.onRetryClick$lambda$3((PermissionDetailActivity) this.activity, view);
                return;
        }
    }
}
