/*
 * Packs a ContentTextLade callback and a position into one Runnable; running it calls onLade on
 * that callback.
 */
package com.hihonor.bu_community.widget;

public final class ContentLadeRunnable implements Runnable {
    public final int position;
    public final CommentContentView.ContentTextLade contentTextLade;

    public ContentLadeRunnable(CommentContentView.ContentTextLade contentTextLade, int position) {
        this.position = position;
        this.contentTextLade = contentTextLade;
    }

    @Override
    public final void run() {
        this.contentTextLade.onLade();
    }
}
