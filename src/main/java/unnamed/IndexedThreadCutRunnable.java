package unnamed;

import com.flyjingfish.android_aop_annotation.ProceedJoinPoint;
import com.flyjingfish.android_aop_core.cut.IOThreadCut;

/**
 * Runnable that carries an IOThreadCut and its ProceedJoinPoint to wherever it is run. Index 0
 * calls b and any other value calls c. Both receive the cut first and the join point second.
 */
public final class IndexedThreadCutRunnable implements Runnable {
    public final int caseIndex;

    public final IOThreadCut objA;

    public final ProceedJoinPoint objB;

    public IndexedThreadCutRunnable(IOThreadCut ioThreadCut, ProceedJoinPoint proceedJoinPoint, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.objA = ioThreadCut;
        this.objB = proceedJoinPoint;
    }

    @Override
    public final void run() {
        int caseIndex = this.caseIndex;

        ProceedJoinPoint proceedJoinPoint = this.objB;
        IOThreadCut ioThreadCut = this.objA;
        switch (caseIndex) {
            case 0:
                IOThreadCut.b(ioThreadCut, proceedJoinPoint);
                break;
            default:
                IOThreadCut.c(ioThreadCut, proceedJoinPoint);
                break;
        }
    }
}
