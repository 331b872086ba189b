/*
 * Mutable record of one piece of a download: its tag and id, URL, start and end offsets, bytes
 * finished so far and total length. path, mDownloadDir and isLast are not among the columns
 * PartialInfoDao reads or writes, so they exist only in memory.
 */
package com.hihonor.marketcore.db;

public class PartialInfo {

    private int id;
    private int tag;
    private String url;
    private long start;
    private long end;
    private long finished;
    private long total_length;
    private boolean isLast = false;

    private String path;
    private String mDownloadDir;

    public PartialInfo() {
    }

    /**
     * Leaves path, the download directory and isLast at their defaults: null, null and false.
     */
    public PartialInfo(int id, int tag, String url, long start, long end, long finished,
        long total_length) {
        this.id = id;
        this.tag = tag;
        this.url = url;
        this.start = start;
        this.end = end;
        this.finished = finished;
        this.total_length = total_length;
    }


    /**
     * Adds a delta rather than setting a value, so callers pass only the newly written bytes. For
     * example, finished 1000 plus 500 becomes 1500.
     */
    public void addFinished(long current) {
        finished += current;
    }


    public String getDownloadDir() {
        return mDownloadDir;
    }

    public long getEnd() {
        return end;
    }

    public long getFinished() {
        return finished;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public long getStart() {
        return start;
    }

    public int getTag() {
        return tag;
    }

    public long getTotal_length() {
        return total_length;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLast() {
        return isLast;
    }


    public void setDownloadDir(String downloadDir) {
        mDownloadDir = downloadDir;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setFinished(long finished) {
        this.finished = finished;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTotal_length(long total_length) {
        this.total_length = total_length;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "PartialInfo{" +
            "id=" + id +
            ", tag=" + tag +
            ", url='" + url + '\'' +
            ", start=" + start +
            ", end=" + end +
            ", finished=" + finished +
            ", total_length=" + total_length +
            ", path='" + path + '\'' +
            ", mDownloadDir='" + mDownloadDir + '\'' +
            ", isLast=" + isLast +
            '}';
    }

    /**
     * With a positive total_length it returns the bytes left. For example, total 10000 and
     * finished 4000 gives 6000. A total of zero or less is returned unchanged, so 0 gives 0
     * whatever finished holds.
     */
    public long unfinishedBytes() {
        if (total_length > 0) {
            return total_length - finished;
        } else {
            return total_length;
        }
    }
}
