/* Stand-in for the xdownload library (com.hihonor.cloudclient.xdownload, the maker's download engine, which no
 * registry serves): the members the download code calls. Tasks download on the calling thread through the
 * connection factory the app installs, into the task file with java.io. */
package com.hihonor.cloudclient.xdownload.core.breakpoint;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BreakpointInfo {
    private final int id;
    private final String url;
    private final File parentFile;
    private final String filename;
    private final List<BlockInfo> blocks = new ArrayList<>();

    public BreakpointInfo(int id, String url, File parentFile, String filename) {
        this.id = id;
        this.url = url;
        this.parentFile = parentFile;
        this.filename = filename;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public File getParentFile() {
        return parentFile;
    }

    public String getFilename() {
        return filename;
    }

    public void addBlock(BlockInfo blockInfo) {
        blocks.add(blockInfo);
    }

    public BlockInfo getBlock(int blockIndex) {
        return blocks.get(blockIndex);
    }

    public int getBlockCount() {
        return blocks.size();
    }

    public long getTotalOffset() {
        long offset = 0;
        for (BlockInfo block : blocks) {
            offset += block.getCurrentOffset();
        }
        return offset;
    }

    /**
     * The same blocks under another task id and url.
     */
    public BreakpointInfo copyWithReplaceIdAndUrl(int replaceId, String newUrl) {
        BreakpointInfo info = new BreakpointInfo(replaceId, newUrl, parentFile, filename);
        for (BlockInfo block : blocks) {
            info.addBlock(new BlockInfo(block.getStartOffset(), block.getContentLength(), block.getCurrentOffset()));
        }
        return info;
    }

    @Override
    public String toString() {
        return "BreakpointInfo{id=" + id + ", url=" + url + ", file=" + parentFile + "/" + filename + ", blocks=" + blocks + "}";
    }
}
