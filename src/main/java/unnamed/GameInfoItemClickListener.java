/*
 * Click listener for a GameInfoAdapter row that captures the view holder, the adapter and the row
 * position when bound. On click it hands all three, plus the clicked view, to one of four static
 * handlers set up in onBindViewHolder. The position is stored once, so the handler receives the
 * value given at construction, not one looked up at click time.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_mine.refund.adapter.GameInfoAdapter;

public final class GameInfoItemClickListener implements View.OnClickListener {
    public final int type;
    public final GameInfoAdapter adapter;
    public final GameInfoAdapter.MyViewHolder holder;
    public final int position;

    /**
     * This three-argument form always selects type 0.
     */
    public GameInfoItemClickListener(GameInfoAdapter.MyViewHolder myViewHolder, GameInfoAdapter gameInfoAdapter, int i) {
        this.type = 0;
        this.adapter = gameInfoAdapter;
        this.holder = myViewHolder;
        this.position = i;
    }

    public GameInfoItemClickListener(GameInfoAdapter.MyViewHolder myViewHolder, GameInfoAdapter gameInfoAdapter, int i, int type) {
        this.type = type;
        this.holder = myViewHolder;
        this.adapter = gameInfoAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        GameInfoAdapter.MyViewHolder myViewHolder = this.holder;
        int position = this.position;
        GameInfoAdapter gameInfoAdapter = this.adapter;
        // Codes 0, 1 and 2 each pick their own handler; any other code, such as 3, picks the
        // fourth.
        switch (i) {
            case 0:
                GameInfoAdapter.onBindViewHolder$lambda$7$lambda$6(myViewHolder, gameInfoAdapter, position, view);
                return;
            case 1:
                GameInfoAdapter.onBindViewHolder$lambda$9$lambda$8(myViewHolder, gameInfoAdapter, position, view);
                return;
            case 2:
                GameInfoAdapter.onBindViewHolder$lambda$12$lambda$11(myViewHolder, gameInfoAdapter, position, view);
                return;
            default:
                GameInfoAdapter.onBindViewHolder$lambda$15$lambda$14(myViewHolder, gameInfoAdapter, position, view);
                return;
        }
    }
}
