/*
 * Holds an int and a string for a later call through the hianalytics Function1 apply method. Kind
 * picks createTask, resolveName or processRecord.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.HnhaNameUtils;
import com.hihonor.hianalytics.hnha.HnhaTaskHelper;
import com.hihonor.hianalytics.process.HiAnalyticsProcessor;
import com.hihonor.hianalytics.threads.Function1;

public final class HianalyticsSupplier implements Function1 {
    public final int kind;
    public final String text;
    public final int number;

    /**
     * Always sets kind 0, so this constructor builds only createTask suppliers; its arguments come
     * int first, while the other constructor takes the string first.
     */
    public HianalyticsSupplier(int number, String text) {
        this.kind = 0;
        this.number = number;
        this.text = text;
    }

    public HianalyticsSupplier(String text, int number, int kind) {
        this.kind = kind;
        this.text = text;
        this.number = number;
    }

    @Override
    public final Object apply() {
        int kind = this.kind;
        int number = this.number;
        String text = this.text;
        // Any kind other than 0 or 1 reaches processRecord. Every branch receives number before
        // text.
        switch (kind) {
            case 0:
                return HnhaTaskHelper.createTask(number, text);
            case 1:
                return HnhaNameUtils.resolveName(number, text);
            default:
                return HiAnalyticsProcessor.processRecord(number, text);
        }
    }
}
