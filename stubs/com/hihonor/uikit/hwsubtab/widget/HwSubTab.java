package com.hihonor.uikit.hwsubtab.widget;

/**
 * Stand-in for the UI kit's HwSubTab: one tab of an {@link HwSubTabWidget}, with its text, tag,
 * listener and position.
 */
public class HwSubTab {
    private final HwSubTabWidget widget;
    private CharSequence text;
    private Object tag;
    private HwSubTabListener callback;
    private int position = -1;

    public HwSubTab(HwSubTabWidget widget, CharSequence text) {
        this.widget = widget;
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
        HwSubTabWidget.SubTabView view = widget.getSubTabViewAt(position);
        if (view != null) {
            view.setText(text);
        }
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public HwSubTabListener getCallback() {
        return callback;
    }

    public void setSubTabListener(HwSubTabListener listener) {
        callback = listener;
    }

    public int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    public void select() {
        widget.selectSubTab(this);
    }
}
