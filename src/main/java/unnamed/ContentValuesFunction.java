/*
 * Defers a call that takes a ContentValues and a Pair: apply() passes the stored helper, values
 * and pair to one of two static methods on the helper's class, picked by type, and returns that
 * method's result.
 */
package unnamed;

import android.content.ContentValues;
import android.util.Pair;

import com.hihonor.hianalytics.threads.Function1;

public final class ContentValuesFunction implements Function1 {
    public final int type;
    public final com.hihonor.hianalytics.hnha.b0 helper;
    public final Pair pair;
    public final ContentValues contentValues;

    /**
     * The constructor takes contentValues before pair, and apply() forwards them in that same
     * order.
     */
    public ContentValuesFunction(com.hihonor.hianalytics.hnha.b0 helper, ContentValues contentValues, Pair pair, int type) {
        this.type = type;
        this.helper = helper;
        this.contentValues = contentValues;
        this.pair = pair;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        switch (this.type) {
            case 0:
                return com.hihonor.hianalytics.hnha.b0.h(this.helper, this.contentValues, this.pair);
            default:
                return com.hihonor.hianalytics.hnha.b0.w(this.helper, this.contentValues, this.pair);
        }
    }
}
