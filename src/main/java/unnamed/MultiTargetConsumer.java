package unnamed;

import com.hihonor.appmarket.network.data.BaseAppInfo;

import java.io.IOException;
import java.util.Map;
import java.util.function.Consumer;

import org.jsoup.parser.Tag;

public final class MultiTargetConsumer implements Consumer {
    public final int index;
    public final Object target;

    public MultiTargetConsumer(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                BaseAppInfo.appendWithComma((String) obj, (StringBuilder) this.target);
                return;
            case 1:
                ((Exception) this.target).addSuppressed((IOException) obj);
                return;
            case 2:
                ((IOException) this.target).addSuppressed((IOException) obj);
                return;
            default:
                Tag.b((Map.Entry) this.target, (Tag) obj);
                return;
        }
    }
}
