/*
 * Dumps JaCoCo coverage data to a file when a broadcast with one specific action arrives.
 * onReceive reads the target subdirectory, case ID and reset flag from the intent extras, and
 * builds a path under the app's external files directory. It checks that path with isWithin, then
 * gets the agent by reflection and writes its execution data to the file. Failures during the dump
 * are logged and not rethrown, so the receiver always finishes normally.
 */
package com.brariro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.hihonor.base_logger.GCLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class AdbBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "AdbBroadcastReceiver";
    private static final String HELPER_TAG = "JacocoHelper";
    private static final String BROADCAST_ACTION = "com.hihonor.jacoco.ADB_BROADCAST_RECEIVER";
    private static final String PARAM_FILE_PATH = "coverageDir";
    private static final String PARAM_TEST_CASE_ID = "caseId";
    private static final String PARAM_RESET = "reset";

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any other action, or a null intent, is ignored without logging.
        if (intent != null && BROADCAST_ACTION.equals(intent.getAction())) {
            GCLog.d(TAG, "Received broadcast, starting processing: storage path is %s, test case ID is %s");

            String coveragePath = intent.getStringExtra(PARAM_FILE_PATH);
            String caseId = intent.getStringExtra(PARAM_TEST_CASE_ID);
            String resetStr = intent.getStringExtra(PARAM_RESET);
            // parseBoolean is true only for a case-insensitive "true"; a missing extra gives null
            // and so false, meaning append without reset.
            boolean isSaveAndCover = Boolean.parseBoolean(resetStr);
            String isSaveAndCoverStr = (isSaveAndCover ? "yes" : "no");
            GCLog.d(TAG, String.format("Received broadcast, starting processing: %s, test case ID is: %s, reset coverage: %s", coveragePath, caseId, isSaveAndCoverStr));
            Toast.makeText(context, String.format("Received broadcast, starting processing: %s, test case ID is: %s, reset coverage: %s", coveragePath, caseId, isSaveAndCoverStr), Toast.LENGTH_SHORT).show();
            String realPath = context.getExternalFilesDir(null).getPath() + "/CoverageResult/";
            File realFileRoot = new File(realPath);
            if (!realFileRoot.exists()) {
                realFileRoot.mkdir();
            }
            // For example, coverageDir "run1" and caseId "tc7" give CoverageResult/run1/tc7.exec
            // under the external files directory; a missing extra becomes the text "null" in the
            // path.
            coveragePath = realPath + coveragePath;
            String execPath = coveragePath + "/" + caseId + ".exec";
            GCLog.i(HELPER_TAG, "File save location: " + coveragePath);

            OutputStream out = null;
            try {
                GCLog.d(HELPER_TAG, "Clear old ec results");
                File coverageDir = new File(coveragePath);
                File execFile = new File(execPath);
                // Rejects extras such as "../x" that resolve outside CoverageResult, before
                // anything is deleted or written.
                if (!isWithin(realFileRoot, coverageDir) || !isWithin(realFileRoot, execFile)) {
                    throw new IOException("Coverage path is outside " + realPath);
                }
                if (coverageDir.exists()) {
                    coverageDir.delete();
                }
                coverageDir.mkdir();
                // Append to the existing file unless the coverage is being reset
                out = new FileOutputStream(execFile.getPath(), !isSaveAndCover);
                // Because the agent is looked up by reflection, a missing agent runtime raises
                // ClassNotFoundException, which the catch below only logs.
                Object agent = Class.forName("org.jacoco.agent.rt.RT").getMethod("getAgent").invoke(null);
                if (agent != null) {
                    // Passing true makes the agent clear its counters after this dump, so the next
                    // dump starts from zero.
                    out.write((byte[]) agent.getClass().getMethod("getExecutionData", boolean.class)
                            .invoke(agent, Boolean.valueOf(isSaveAndCover)));
                }
                GCLog.d(HELPER_TAG, "Check execution content" + out);
            } catch (Exception e) {
                GCLog.d(HELPER_TAG, e.toString());
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        GCLog.d(HELPER_TAG, e.toString());
                    }
                }
            }
            GCLog.d(TAG, "Completed saving JacocoReport");
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. The separator suffix stops
     * a sibling such as CoverageResultX from matching a CoverageResult base.
     */
    private static boolean isWithin(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.equals(basePath) || filePath.startsWith(basePath + File.separator);
    }
}
