/*
 * Implements Supplier with a stored selector that chooses among eight ways to produce an object.
 * Five delegate to static factories in other classes and three allocate arrays. The array cases
 * return a fresh array on every get, so callers never share one.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import com.hihonor.gamecenter.base_report.utils.LocalImplIdUtils;

import java.util.function.Supplier;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.input.ReadAheadInputStream;
import org.jsoup.nodes.Entities;
import org.jsoup.parser.CharacterReader;

public final class ResourceSupplier implements Supplier {

    public final int type;

    public ResourceSupplier(int type) {
        this.type = type;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.type) {
            case 0:
                return Utf8Old.a();
            case 1:
                return LocalImplIdUtils.createLocalImplId();
            case 2:
                return IOUtils.byteArray();
            case 3:
                return IOUtils.c();
            case 4:
                return ReadAheadInputStream.c();
            // Selector 5 yields a new two-element char array.
            case 5: {
                // the static field is read only so that its class gets initialised
                int unused = Entities.f;
                return new char[2];
            }
            case 6: {
                // Same class-loading read as case 5, here for CharacterReader; the 512 slots of
                // the returned array start as null.
                int unused = CharacterReader.p;
                return new String[512];
            }
            // Every selector from 7 up, and any negative one, gets a new 2048-element char array.
            default: {
                int unused = CharacterReader.p;
                return new char[2048];
            }
        }
    }
}
