package unnamed;

import com.hihonor.membercard.utils.FixMemoryLeakUtils;

import java.lang.reflect.Field;
import java.security.PrivilegedAction;

public final class FieldAccessAction implements PrivilegedAction {
    public final int kind;
    /**
     * The same Field is used on every run() call, so repeated runs act on one field.
     */
    public final Field field;

    public FieldAccessAction(Field field, int kind) {
        this.kind = kind;
        this.field = field;
    }

    @Override // java.security.PrivilegedAction
    public final Object run() {
        int kind = this.kind;
        Field field = this.field;
        switch (kind) {
            case 0:
                return FixMemoryLeakUtils.makeAccessible(field);
            case 1:
                return FixMemoryLeakUtils.openAccess(field);
            case 2:
                return FixMemoryLeakUtils.grantAccess(field);
            case 3:
                return FixMemoryLeakUtils.unlockAccess(field);
            default:
                return FixMemoryLeakUtils.allowAccess(field);
        }
    }
}
