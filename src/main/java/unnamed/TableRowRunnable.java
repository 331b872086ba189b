/*
 * Runs either a DownButtonListenerManager call or a markdown table cell refresh as a Runnable,
 * with both sharing one set of untyped fields. Each constructor sets the selector itself, so the
 * stored owner and argument always match the casts in run.
 */
package unnamed;

import com.hihonor.appmarket.download.DownButtonListenerManager;
import com.hihonor.gamecenter.com_utils.markdown.table.TableRowSpan;

public final class TableRowRunnable implements Runnable {

    public final int type;
    public final Object owner;
    public final Object argument;
    public final int firstValue;
    public final int secondValue;

    /**
     * Sets selector 0 and stores the String in the argument slot.
     */
    public TableRowRunnable(DownButtonListenerManager downButtonListenerManager, String argument, int firstValue, int secondValue) {
        this.type = 0;
        this.owner = downButtonListenerManager;
        this.argument = argument;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        int secondValue = this.secondValue;
        int firstValue = this.firstValue;
        Object argument = this.argument;
        Object owner = this.owner;
        // The branches place the ints differently. The manager call gets the String before both
        // ints, while the table span gets both ints before the Cell.
        switch (type) {
            case 0:
                DownButtonListenerManager.a((DownButtonListenerManager) owner, (String) argument, firstValue, secondValue);
                return;
            default:
                TableRowSpan.refreshCell((TableRowSpan) owner, firstValue, secondValue, (TableRowSpan.Cell) argument);
                return;
        }
    }

    /**
     * Sets selector 1; the Cell takes the argument slot that the other constructor uses for the
     * String.
     */
    public TableRowRunnable(TableRowSpan tableRowSpan, int firstValue, int secondValue, TableRowSpan.Cell cell) {
        this.type = 1;
        this.owner = tableRowSpan;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.argument = cell;
    }
}
