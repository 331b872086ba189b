/* Stand-in for the xdownload library (com.hihonor.cloudclient.xdownload, the maker's download engine, which no
 * registry serves): the members the download code calls. Tasks download on the calling thread through the
 * connection factory the app installs, into the task file with java.io. */
package com.hihonor.cloudclient.xdownload.core.breakpoint;

import com.hihonor.cloudclient.xdownload.DownloadTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Breakpoint records by task id, kept for the life of the process. A task built again for the same url and
 * file gets the same id.
 */
public class BreakpointStore {
    private final Map<Integer, BreakpointInfo> infos = new HashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();
    private int nextId = 1;

    public synchronized BreakpointInfo get(int id) {
        return infos.get(id);
    }

    public synchronized int findOrCreateId(DownloadTask task) {
        String key = task.getUrl() + "|" + task.getFile().getAbsolutePath();
        Integer id = ids.get(key);
        if (id == null) {
            id = nextId++;
            ids.put(key, id);
        }
        return id;
    }

    public synchronized BreakpointInfo createAndInsert(DownloadTask task) {
        BreakpointInfo info = new BreakpointInfo(task.getId(), task.getUrl(), task.getParentFile(), task.getFilename());
        infos.put(info.getId(), info);
        return info;
    }

    public synchronized boolean update(BreakpointInfo info) {
        infos.put(info.getId(), info);
        return true;
    }

    public synchronized void remove(int id) {
        infos.remove(id);
    }
}
