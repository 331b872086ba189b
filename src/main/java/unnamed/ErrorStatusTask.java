/*
 * Defers delivery of an ErrorStatus for a GetPreCodeTask to whatever thread runs this Runnable. It
 * chooses the error callback for type 0 and the failure callback for any other type.
 */
package unnamed;

import app.account.task.GetPreCodeTask;

import com.hihonor.honorid.core.helper.handler.ErrorStatus;

public final class ErrorStatusTask implements Runnable {
    public final int type;
    public final GetPreCodeTask task;
    public final ErrorStatus errorStatus;

    public ErrorStatusTask(GetPreCodeTask getPreCodeTask, ErrorStatus errorStatus, int type) {
        this.type = type;
        this.task = getPreCodeTask;
        this.errorStatus = errorStatus;
    }

    /**
     * Both callbacks receive the task and the same status instance captured at construction, read
     * only when run is called.
     */
    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        ErrorStatus errorStatus = this.errorStatus;
        GetPreCodeTask this$0 = this.task;
        switch (type) {
            case 0:
                GetPreCodeTask.postErrorCallback(this$0, errorStatus);
                return;
            default:
                GetPreCodeTask.postFailureCallback(this$0, errorStatus);
                return;
        }
    }
}
