/*
 * Writes log lines to a rotating set of files in one directory. init resolves the configured
 * directory and creates it when missing. It then opens a file whose index is one above the highest
 * found and deletes the oldest files beyond the configured count. println appends each line to the
 * current file, and repeats that rotation when the line would push the file past the size limit.
 * Names take the form prefix-index-pid.log, and mIsOK, set by init and by each write, gates every
 * later write.
 */
package com.hihonor.appgallery.log.nodes;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.hihonor.appgallery.log.LogNode;
import com.hihonor.appgallery.log.LogParam;
import com.hihonor.secure.android.common.util.SafeString;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;


/**
 * Used to print the log to a file.
 *
 */
public final class FileNode implements LogNode {
    private static final String TAG = "FileNode";

    private static final String FILES_DIR = "/FilesDir/";

    private static final String EXT_FILES_DIRS = "/ExternalFilesDirs/";

    private static final String SPLIT_REGEX = "-";

    /**
     * False until init finds or creates the directory, and set false by any failed write, after
     * which println drops every line.
     */
    private boolean mIsOK;

    private File mLogDir;

    private LogFile mLogFile;

    private String mFilePrefix;

    /**
     * Compared with the file's byte length plus the new line's char count.
     */
    private int mFileSize;

    private int mFileCount;

    /**
     * Appends msg in UTF-8, creating the file if absent, and returns whether write and flush
     * succeeded; the streams are closed innermost first even on failure.
     */
    private static boolean writeFile(File file, String msg) {
        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        OutputStreamWriter outputStreamWriter = null;
        boolean ok = false;
        try {
            fileOutputStream = new FileOutputStream(file, true);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            outputStreamWriter = new OutputStreamWriter(bufferedOutputStream, "UTF-8");
            outputStreamWriter.write(msg);
            outputStreamWriter.flush();
            ok = true;
        } catch (FileNotFoundException e) {
            Log.w(TAG, "Exception when writing the log file.");
        } catch (IOException e) {
            Log.w(TAG, "Exception when writing the log file.");
        } finally {
            closeQuietly(outputStreamWriter);
            closeQuietly(bufferedOutputStream);
            closeQuietly(fileOutputStream);
        }
        return ok;
    }

    @Override
    public void init(Context context, LogParam param) {
        if (context == null || param == null) {
            throw new NullPointerException("context or param must not be null.");
        }
        mLogDir = mapLogDir(context, param.getLogDir());
        mFilePrefix = param.getFilePrefix();
        mFileSize = param.getFileSize();
        mFileCount = param.getFileCount();
        // mkdirs is tried only when the path is not already a directory; a null path from
        // mapLogDir fails here without throwing.
        mIsOK = mLogDir != null && (mLogDir.isDirectory() || mLogDir.mkdirs());
        if (!mIsOK) {
            Log.e(TAG, "Failed to initialize the log-directory.");
        } else {
            List<LogFile> fileList = getLogFileList(mLogDir);
            // The new file joins the list before pruning, so it counts toward the limit and, being
            // last, is removed only when the limit is below one.
            newLogFile(fileList);
            delLogFile(fileList);
        }
    }

    /**
     * Generate the new log-file. Before invoking this function, you must make sure that the list of
     * the log-files meets the naming conventions.
     *
     * @param fileList the list of the log-files.
     */
    void newLogFile(List<LogFile> fileList) {
        // Relies on the list being sorted by index, so the last entry is the highest; an empty
        // list gives index 1, and indexes 3 and 5 give prefix-6-pid.log.
        int index = fileList.isEmpty() ?
                0 : fileList.get(fileList.size() - 1).index;
        index = getNextIndex(index);
        final int pid = android.os.Process.myPid();
        final StringBuilder builder = new StringBuilder();
        builder.append(mFilePrefix).append("-").append(index).append("-");
        final String fileName = builder.append(pid).append(".log").toString();
        mLogFile = new LogFile(new File(mLogDir, fileName), index);
        fileList.add(mLogFile);
    }

    /**
     * Delete the extra log-files.
     *
     * @param fileList the list of the log-files.
     */
    void delLogFile(List<LogFile> fileList) {
        // Zero or negative means no deletion; 7 files with a limit of 5 removes the first two, the
        // lowest indexes, and each list entry goes even if the disk delete fails.
        final int size = fileList.size() - mFileCount;
        for (int i = 0; i < size; i++) {
            final Iterator<LogFile> iterator = fileList.iterator();
            if (iterator.hasNext()) {
                final LogFile logFile = iterator.next();
                iterator.remove();
                if (!logFile.file.delete()) {
                    Log.e(TAG, "Failed to delete the log-file.");
                }
            }
        }
    }

    @Override
    public void println(String fullLog, int level, String tag, String msg, Throwable throwable) {
        if (TextUtils.isEmpty(fullLog) || !mIsOK) {
            return;
        }
        if (mLogFile == null || mLogDir == null) {
            return;
        }
        // With a limit of 1000, a 990-byte file and a 20-char line, 1010 > 1000, so the line goes
        // to a fresh file, which reports length 0 until written.
        if (mLogFile.file.length() + fullLog.length() > mFileSize) {
            List<LogFile> logFiles = getLogFileList(mLogDir);
            newLogFile(logFiles);
            delLogFile(logFiles);
        }
        mIsOK = writeFile(mLogFile.file, fullLog.concat("\n"));
    }

    /**
     * Get all of the log-files that meet the file-naming conventions and sort the files by index.
     *
     */
    static List<LogFile> getLogFileList(File logDir) {
        final List<LogFile> logFiles = new ArrayList<>();
        // The filter collects parsed regular files as a side effect and always rejects, so the
        // array listFiles returns is not used.
        logDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                if (new File(dir, name).isFile()) {
                    final LogFile logFile = LogFile.parse(dir, name);
                    if (logFile != null) {
                        logFiles.add(logFile);
                    }
                }
                return false;
            }
        });
        Collections.sort(logFiles, new Comparator<LogFile>() {
            @Override
            public int compare(LogFile lhs, LogFile rhs) {
                return lhs.index - rhs.index;
            }
        });
        return logFiles;
    }

    static int getNextIndex(int index) {
        index++;
        // Keeps indexes positive: 0 becomes 1, and Integer.MAX_VALUE wraps negative and resets to
        // 1.
        return index > 0 ? index : 1;
    }

    static File mapLogDir(Context context, String logDir) {
        // A /FilesDir/ or /ExternalFilesDirs/ prefix is swapped for the app's internal or external
        // files directory, so /FilesDir/logs becomes <filesDir>/logs; null comes back when that
        // directory is unavailable, and other paths are used as given.
        if (logDir.startsWith(FILES_DIR)) {
            final File filesDir = context.getFilesDir();
            return filesDir != null ? new File(filesDir, SafeString.substring(logDir, FILES_DIR.length())) : null;
        } else if (logDir.startsWith(EXT_FILES_DIRS)) {
            final File extFilesDir = context.getExternalFilesDir(null);
            return extFilesDir != null ? new File(extFilesDir, SafeString.substring(logDir, EXT_FILES_DIRS.length())) : null;
        } else {
            return new File(logDir);
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                Log.w(TAG, "Exception when closing the closeable.");
            }
        }
    }

    static class LogFile {

        File file;

        int index;

        LogFile(File file, int index) {
            this.file = file;
            this.index = index;
        }

        static LogFile parse(File logDir, String fileName) {
            try {
                // A name parses only when splitting on '-' yields exactly three parts with a
                // numeric middle, so app-7-1234.log gives index 7 whatever its prefix, while a
                // prefix containing '-' makes names that never parse.
                String[] registryLine = fileName.split(SPLIT_REGEX);
                if (registryLine.length == 3) {
                    int index = Integer.parseInt(registryLine[1]);
                    return new LogFile(new File(logDir, fileName), index);
                }
            } catch (NumberFormatException e) {
                return null;
            }
            return null;
        }
    }
}
