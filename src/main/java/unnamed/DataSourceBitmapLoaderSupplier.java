/*
 * Stateless Guava Supplier whose every get call returns the result of DataSourceBitmapLoader.a().
 */
package unnamed;

import androidx.media3.datasource.DataSourceBitmapLoader;

import com.google.common.base.Supplier;

public final class DataSourceBitmapLoaderSupplier implements Supplier {
    @Override // com.google.common.base.Supplier
    public final Object get() {
        return DataSourceBitmapLoader.a();
    }
}
