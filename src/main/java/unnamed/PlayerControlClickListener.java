/*
 * Forwards each click to StyledPlayerControlView.a, together with the control view stored at
 * construction and the view that was clicked.
 */
package unnamed;

import android.view.View;

import com.google.exoplayer.ui.StyledPlayerControlView;

public final class PlayerControlClickListener implements View.OnClickListener {
    public final int id;
    public final StyledPlayerControlView controlView;

    public PlayerControlClickListener(StyledPlayerControlView controlView, int id) {
        this.id = id;
        this.controlView = controlView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        StyledPlayerControlView.a(this.controlView, view);
    }
}
