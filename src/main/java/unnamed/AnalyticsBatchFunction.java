/*
 * Bundles a helper, four data objects, six int values, a ContentValues and a boolean into a
 * deferred Function1 task, and on apply() passes all of them, in one fixed order, to one of two
 * static methods on the helper's class. The type fixed at construction chooses the target: 0 casts
 * the four data objects to List, and any other value casts them to Map. Nothing is called at
 * construction, so the work happens wherever apply() is invoked.
 */
package unnamed;

import android.content.ContentValues;

import com.hihonor.hianalytics.threads.Function1;

import java.util.List;
import java.util.Map;

public final class AnalyticsBatchFunction implements Function1 {
    public final int type;
    public final int thirdValue;
    public final com.hihonor.hianalytics.hnha.g0 helper;
    public final int firstValue;
    /**
     * Typed as Object so one class can carry either Lists or Maps; the cast happens in apply(), so
     * a non-null object of the wrong kind for the chosen type fails there with ClassCastException
     * rather than at construction.
     */
    public final Object firstData;
    public final int fourthValue;
    public final Object secondData;
    public final int fifthValue;
    public final Object thirdData;
    public final int sixthValue;
    public final Object fourthData;
    public final int seventhValue;
    public final boolean flag;
    public final ContentValues contentValues;

    /**
     * Arguments arrive as helper, firstValue, firstData, contentValues, thirdValue and so on,
     * which is also the order apply() forwards them in, so callers must keep this sequence.
     */
    public AnalyticsBatchFunction(com.hihonor.hianalytics.hnha.g0 helper, int firstValue, Object firstData, ContentValues contentValues, int thirdValue, int fourthValue, Object secondData, int fifthValue, Object thirdData, int sixthValue, Object fourthData, int seventhValue, boolean flag, int type) {
        this.type = type;
        this.helper = helper;
        this.firstValue = firstValue;
        this.firstData = firstData;
        this.contentValues = contentValues;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.secondData = secondData;
        this.fifthValue = fifthValue;
        this.thirdData = thirdData;
        this.sixthValue = sixthValue;
        this.fourthData = fourthData;
        this.seventhValue = seventhValue;
        this.flag = flag;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        switch (this.type) {
            case 0:
                return com.hihonor.hianalytics.hnha.g0.j(this.helper, this.firstValue, (List) this.firstData, this.contentValues, this.thirdValue, this.fourthValue, (List) this.secondData, this.fifthValue, (List) this.thirdData, this.sixthValue, (List) this.fourthData, this.seventhValue, this.flag);
            default:
                // Every type except 0, such as 1 or -1, reaches this branch.
                return com.hihonor.hianalytics.hnha.g0.i(this.helper, this.firstValue, (Map) this.firstData, this.contentValues, this.thirdValue, this.fourthValue, (Map) this.secondData, this.fifthValue, (Map) this.thirdData, this.sixthValue, (Map) this.fourthData, this.seventhValue, this.flag);
        }
    }
}
