/*
 * Forwards clicks to a Media3 PlayerControlView. Each click calls that class's static method with
 * the bound control view and the view that was clicked, and the method's result decides what the
 * click does.
 */
package unnamed;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

public final /* synthetic */ class PlayerControlClickListener2 implements View.OnClickListener {
    public final /* synthetic */ int type;
    public final /* synthetic */ PlayerControlView playerControlView;

    public /* synthetic */ PlayerControlClickListener2(PlayerControlView playerControlView, int type) {
        this.type = type;
        this.playerControlView = playerControlView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayerControlView.a(this.playerControlView, view);
    }
}
