/*
 * A Runnable holding a MsgCenterInteractionCommunityActivity. When run, it calls
 * selectCurrentPosition for kind 0 and runSetCurrentItemTask for any other kind, passing only the
 * activity.
 */
package unnamed;

import com.hihonor.gamecenter.bu_messagecenter.MsgCenterInteractionCommunityActivity;

// Отложенные действия MsgCenterInteractionCommunityActivity, выбор по kind.
public final class MsgCenterRunnable implements Runnable {

    public final int kind;
    /**
     * No position is stored here; both handlers receive only the activity.
     */
    public final MsgCenterInteractionCommunityActivity activity;

    public MsgCenterRunnable(MsgCenterInteractionCommunityActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MsgCenterInteractionCommunityActivity.selectCurrentPosition(activity);
                return;
            default:
                MsgCenterInteractionCommunityActivity.runSetCurrentItemTask(activity);
                return;
        }
    }
}
