/*
 * Adapts a framework touch-exploration callback to a compat delegate and, on each state change,
 * sets the accessibility importance of a checkable image button held by the delegate's target. It
 * does this only when that target's text view has input type 0. Equality and hash code come from
 * the wrapped delegate alone.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.m_2;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final AccessibilityManagerCompat.TouchExplorationStateChangeListener delegate;

    public TouchExplorationListener(AccessibilityManagerCompat.TouchExplorationStateChangeListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        // The delegate must be a textinput.TouchExplorationHandler whose target is an m_2; any
        // other delegate type throws ClassCastException here.
        m_2 owner = (m_2) ((textinput.TouchExplorationHandler) this.delegate).target;

        final TextView textView = owner.h;
        // A missing text view counts as editable, so nothing changes.
        boolean editable = textView != null ? textView.getInputType() != 0 : true;
        if (!editable) {
            boolean disabled = !enabled;
            CheckableImageButton checkableImageButton = owner.d;
            // 1 = important for accessibility, 2 = not important
            ViewCompat.setImportantForAccessibility(checkableImageButton, disabled ? 1 : 2);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchExplorationListener)) {
            return false;
        }

        // Two wrappers around equal delegates are equal, so a fresh wrapper matches one registered
        // earlier.
        return this.delegate.equals(((TouchExplorationListener) obj).delegate);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
