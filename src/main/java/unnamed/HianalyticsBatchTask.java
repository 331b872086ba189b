/*
 * Packages eleven arguments for a deferred call to the static method m on g0, made when the
 * hianalytics Function1 apply runs. There is no selection logic: the constructor stores each
 * argument, and apply passes them all back in the same order and returns m's result.
 */
package unnamed;

import android.content.ContentValues;

import com.hihonor.hianalytics.threads.Function1;

import java.util.LinkedList;
import java.util.List;

public final class HianalyticsBatchTask implements Function1 {
    public final com.hihonor.hianalytics.hnha.g0 target;
    public final int firstArg;
    /**
     * The constructor takes LinkedList arguments and stores the references in List fields. Apply
     * therefore hands m the very list objects the caller built, including any changes made to them
     * before apply runs.
     */
    public final List firstList;
    public final ContentValues values;
    public final int secondArg;
    public final List secondList;
    public final int thirdArg;
    public final List thirdList;
    public final int fourthArg;
    public final List fourthList;
    public final int fifthArg;

    public HianalyticsBatchTask(com.hihonor.hianalytics.hnha.g0 target, int firstArg, LinkedList firstList, ContentValues contentValues, int secondArg, LinkedList secondList, int thirdArg, LinkedList thirdList, int fourthArg, LinkedList fourthList, int fifthArg) {
        this.target = target;
        this.firstArg = firstArg;
        this.firstList = firstList;
        this.values = contentValues;
        this.secondArg = secondArg;
        this.secondList = secondList;
        this.thirdArg = thirdArg;
        this.thirdList = thirdList;
        this.fourthArg = fourthArg;
        this.fourthList = fourthList;
        this.fifthArg = fifthArg;
    }

    @Override
    public final Object apply() {
        return com.hihonor.hianalytics.hnha.g0.m(this.target, this.firstArg, this.firstList, this.values, this.secondArg, this.secondList, this.thirdArg, this.thirdList, this.fourthArg, this.fourthList, this.fifthArg);
    }
}
