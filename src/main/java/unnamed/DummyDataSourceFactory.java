package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DummyDataSource;

/**
 * Holds no state; every call returns whatever DummyDataSource.b() gives.
 */
public final class DummyDataSourceFactory implements DataSource.Factory {
    @Override
    public final DataSource createDataSource() {
        return DummyDataSource.b();
    }
}
