/*
 * Routes clicks from one entry of a welfare activity list to WelfareActivitiesListAdapter. It
 * carries the adapter and the entry's ActivityInfoBean, so the handler receives the item the
 * listener was built for. Type 0 is the item click and any other value is the button click. Both
 * handlers receive the clicked view as their third argument.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.base_net.data.ActivityInfoBean;
import com.hihonor.gamecenter.bu_base.adapter.WelfareActivitiesListAdapter;

public final /* synthetic */ class WelfareItemClickListener2 implements View.OnClickListener {
    public final /* synthetic */ WelfareActivitiesListAdapter adapter;
    public final /* synthetic */ ActivityInfoBean activityInfo;
    public final /* synthetic */ int type;

    public /* synthetic */ WelfareItemClickListener2(WelfareActivitiesListAdapter adapter, ActivityInfoBean activityInfo, int type) {
        this.type = type;
        this.adapter = adapter;
        this.activityInfo = activityInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                WelfareActivitiesListAdapter.onActivityItemClick(this.adapter, this.activityInfo, view);
                return;
            default:
                WelfareActivitiesListAdapter.onActivityButtonClick(this.adapter, this.activityInfo, view);
                return;
        }
    }
}
