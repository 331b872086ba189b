/*
 * Plain holder tying a package name, channel and source to a Tracker, with a getter and setter for
 * each.
 */
package com.hihonor.gamecenter.attributionsdk.internal;

public class TrackInfo {
    private String pkgName;
    private String channel;
    private String source;

    public String getPkgName() {
        return pkgName;
    }

    public Tracker getTracker() {
        return tracker;
    }

    private Tracker tracker;

    public String getSource() {
        return source;
    }

    public void setTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    /**
     * All four fields come straight from the arguments with no checks, so any may be null.
     */
    public TrackInfo(String pkgName, String channel, String source, Tracker tracker1) {
        this.pkgName = pkgName;
        this.channel = channel;
        this.source = source;
        this.tracker = tracker1;
    }

    public String getChannel() {
        return channel;
    }
}
