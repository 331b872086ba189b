/*
 * A Runnable that passes an AOP ProceedJoinPoint to an IOThreadCut through one of two static
 * helpers chosen by a fixed index. Index 0 calls runOnSingleIoThread and any other index calls
 * runOnIoPool; both receive the same cut and join point.
 */
package unnamed;

import com.flyjingfish.android_aop_annotation.ProceedJoinPoint;
import com.flyjingfish.android_aop_core.cut.IOThreadCut;

public final class IndexedThreadCutRunnable implements Runnable {
    public final int caseIndex;

    public final IOThreadCut threadCut;

    public final ProceedJoinPoint joinPoint;

    public IndexedThreadCutRunnable(IOThreadCut ioThreadCut, ProceedJoinPoint proceedJoinPoint, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.threadCut = ioThreadCut;
        this.joinPoint = proceedJoinPoint;
    }

    @Override
    public final void run() {
        int caseIndex = this.caseIndex;

        ProceedJoinPoint proceedJoinPoint = this.joinPoint;
        IOThreadCut ioThreadCut = this.threadCut;
        switch (caseIndex) {
            case 0:
                IOThreadCut.runOnSingleIoThread(ioThreadCut, proceedJoinPoint);
                break;
            default:
                IOThreadCut.runOnIoPool(ioThreadCut, proceedJoinPoint);
                break;
        }
    }
}
