/*
 * Holds a JSONException for a deferred call through the analytics threads Function1, whose apply
 * takes no argument and returns a value. The type code picks which of four static methods receives
 * the stored exception: 0, 1, 2, or any other value for the last. Their result is returned
 * unchanged.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.a3;
import com.hihonor.hianalytics.hnha.b3;
import com.hihonor.hianalytics.hnha.f3;
import com.hihonor.hianalytics.hnha.h3;
import com.hihonor.hianalytics.threads.Function1;

import org.json.JSONException;

public final /* synthetic */ class JsonExceptionSupplier implements Function1 {
    public final /* synthetic */ int type;
    public final /* synthetic */ JSONException exception;

    public /* synthetic */ JsonExceptionSupplier(JSONException exception, int type) {
        this.type = type;
        this.exception = exception;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        return switch (this.type) {
            case 0 -> a3.e(this.exception);
            case 1 -> b3.g(this.exception);
            case 2 -> f3.b(this.exception);
            default -> h3.i(this.exception);
        };
    }
}
