/*
 * Listens for touch-exploration changes from AccessibilityManager and passes the new enabled state
 * to AccessibilityListener.handleAccessibilityChange; the class holds no fields.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

import com.hihonor.gamecenter.bu_base.listener.AccessibilityListener;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        AccessibilityListener.handleAccessibilityChange(enabled);
    }
}
