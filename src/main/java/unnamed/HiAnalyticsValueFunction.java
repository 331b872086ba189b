/*
 * Function object that, when applied, passes one int and two strings to one of fifteen static
 * routines in the b3 and w2 classes and returns the result. The type chosen at construction picks
 * the routine. At each call the arguments always go in the order value, first, second, whichever
 * constructor built the instance. The two constructors differ only in parameter order and fill the
 * same fields, so callers must match the order of the overload they use.
 */
package unnamed;

import com.hihonor.hianalytics.threads.Function1;

/**
 * Computes a HiAnalytics value; {@code type} picks the SDK routine.
 */
public final class HiAnalyticsValueFunction implements Function1 {
    public final int type;
    public final String first;
    public final int value;
    public final String second;

    public HiAnalyticsValueFunction(String first, int value, String second, int type) {
        this.type = type;
        this.first = first;
        this.value = value;
        this.second = second;
    }

    /**
     * Fills the same fields as the constructor above but takes second before value, so swapping
     * the strings here changes which one each routine receives.
     */
    public HiAnalyticsValueFunction(String first, String second, int value, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.value = value;
    }

    @Override
    public final Object apply() {
        int type = this.type;
        String first = this.first;
        int value = this.value;
        String second = this.second;
        // Cases 0 to 2 call b3 and cases 3 to 13 call w2; any other type, including negatives,
        // falls to w2.a.
        switch (type) {
            case 0:
                return com.hihonor.hianalytics.hnha.b3.b(value, first, second);
            case 1:
                return com.hihonor.hianalytics.hnha.b3.i(value, first, second);
            case 2:
                return com.hihonor.hianalytics.hnha.b3.a(value, first, second);
            case 3:
                return com.hihonor.hianalytics.hnha.w2.e(value, first, second);
            case 4:
                return com.hihonor.hianalytics.hnha.w2.y(value, first, second);
            case 5:
                return com.hihonor.hianalytics.hnha.w2.D(value, first, second);
            case 6:
                return com.hihonor.hianalytics.hnha.w2.A(value, first, second);
            case 7:
                return com.hihonor.hianalytics.hnha.w2.E(value, first, second);
            case 8:
                return com.hihonor.hianalytics.hnha.w2.g(value, first, second);
            case 9:
                return com.hihonor.hianalytics.hnha.w2.B(value, first, second);
            case 10:
                return com.hihonor.hianalytics.hnha.w2.j(value, first, second);
            case 11:
                return com.hihonor.hianalytics.hnha.w2.r(value, first, second);
            case 12:
                return com.hihonor.hianalytics.hnha.w2.K(value, first, second);
            case 13:
                return com.hihonor.hianalytics.hnha.w2.l(value, first, second);
            default:
                return com.hihonor.hianalytics.hnha.w2.a(value, first, second);
        }
    }
}
