/*
 * Lets one click-listener class serve several rows of the game service settings screen: the opcode
 * picks which static activity method receives the activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_mine.setting.GameServiceControlActivity;

public final class GameServiceControlClickListener implements View.OnClickListener {
    public final GameServiceControlActivity activity;

    /**
     * Row selector: 0 is the stop-butler row, 1 the mode switch, 2 the imitate count and 3 the
     * imitate row; any other value is the content-tag row. Reusing a value wires a second view to
     * the same handler.
     */
    public final int opcode;

    public GameServiceControlClickListener(GameServiceControlActivity gameServiceControlActivity, int opcode) {
        this.opcode = opcode;
        this.activity = gameServiceControlActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.opcode;
        GameServiceControlActivity gameServiceControlActivity = this.activity;
        switch (i) {
            case 0:
                GameServiceControlActivity.onStopButlerRowClick(gameServiceControlActivity, view);
                return;
            case 1:
                GameServiceControlActivity.onModeSwitchRowClick(gameServiceControlActivity, view);
                return;
            case 2:
                GameServiceControlActivity.onImitateRowCountClick(gameServiceControlActivity, view);
                return;
            case 3:
                GameServiceControlActivity.onImitateRowClick(gameServiceControlActivity, view);
                return;
            default:
                GameServiceControlActivity.onContentTagRowClick(gameServiceControlActivity, view);
                return;
        }
    }
}
