/*
 * Serves two click targets of an ItemEventNodeView with one listener class. It carries the app
 * node and its position to the view's static handlers.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.base_net.response.AppNode;
import com.hihonor.gamecenter.bu_base.widget.ItemEventNodeView;

public final /* synthetic */ class ItemEventClickListener implements View.OnClickListener {
    public final /* synthetic */ int type;
    public final /* synthetic */ AppNode appNode;
    public final /* synthetic */ ItemEventNodeView itemEventNodeView;
    public final /* synthetic */ int position;

    /**
     * Passing the node first selects type 0, the node click. The constructor below takes the view
     * first and selects type 1, the button click. The order of the first two arguments alone
     * decides the action.
     */
    public /* synthetic */ ItemEventClickListener(AppNode appNode, ItemEventNodeView itemEventNodeView, int position) {
        this.type = 0;
        this.appNode = appNode;
        this.itemEventNodeView = itemEventNodeView;
        this.position = position;
    }

    public /* synthetic */ ItemEventClickListener(ItemEventNodeView itemEventNodeView, AppNode appNode, int position) {
        this.type = 1;
        this.itemEventNodeView = itemEventNodeView;
        this.appNode = appNode;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // All three fields are copied to locals before branching. Both handlers take the same four
        // arguments in the same order: node, view, position, then the clicked view.
        AppNode appNode = this.appNode;
        int position = this.position;
        ItemEventNodeView itemEventNodeView = this.itemEventNodeView;
        switch (this.type) {
            case 0:
                ItemEventNodeView.onNodeClick(appNode, itemEventNodeView, position, view);
                return;
            default:
                ItemEventNodeView.onNodeButtonClick(appNode, itemEventNodeView, position, view);
                return;
        }
    }
}
