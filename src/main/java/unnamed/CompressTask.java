/*
 * Packages an image compression job as a Callable so it can be submitted to an executor. kind
 * picks the compressor class and whether the source is a File or a FileDescriptor, and call()
 * returns that compressor's result for the captured path.
 */
package unnamed;

import com.hihonor.bu_community.util.Compressor;
import com.hihonor.gamecenter.bu_h5.utils.PicCompressor;

import java.io.File;
import java.io.FileDescriptor;
import java.util.concurrent.Callable;

public final class CompressTask implements Callable {
    /**
     * 0 is Compressor with a File, 1 Compressor with a FileDescriptor, 2 PicCompressor with a
     * FileDescriptor, and any other value PicCompressor with a File.
     */
    public final int kind;
    public final String path;
    public final Object compressor;
    public final Object source;

    /**
     * kind comes first and path second; compressor and source must be of the types kind implies,
     * or call() throws ClassCastException.
     */
    public CompressTask(int kind, String path, Object compressor, Object source) {
        this.kind = kind;
        this.compressor = compressor;
        this.source = source;
        this.path = path;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return Compressor.compressFile((Compressor) this.compressor, (File) this.source, this.path);
            case 1:
                return Compressor.compressDescriptor((Compressor) this.compressor, (FileDescriptor) this.source, this.path);
            case 2:
                return PicCompressor.compressDescriptor((PicCompressor) this.compressor, (FileDescriptor) this.source, this.path);
            default:
                return PicCompressor.compressFile((PicCompressor) this.compressor, (File) this.source, this.path);
        }
    }
}
