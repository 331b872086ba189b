// Stand-in for the device platform's android.widget.TextCopyFinishedListener (not in the public
// SDK), the listener type that com.hihonor.android.widget.TextViewEx takes.
package android.widget;

public interface TextCopyFinishedListener {
}
