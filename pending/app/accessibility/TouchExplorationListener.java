package app.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.m_2;

import java.util.WeakHashMap;

import viewutil.ViewAnimation;
import viewutil.ViewHelper;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final TouchExplorationCallback delegate;

    public TouchExplorationListener(TouchExplorationCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        // The delegate must be a textinput.TouchExplorationHandler whose target is an m_2, or
        // these casts throw ClassCastException.
        m_2 owner = (m_2) ((textinput.TouchExplorationHandler) this.delegate).target;

        final TextView textView = owner.h;
        // A missing text view counts as editable, so only input type 0 changes the button.
        boolean editable = textView != null ? textView.getInputType() != 0 : true;
        if (!editable) {
            // For a non-editable field, owner.d is exposed to accessibility while touch
            // exploration is off and hidden while it is on.
            boolean disabled = !enabled;
            CheckableImageButton checkableImageButton = owner.d;
            WeakHashMap<View, ViewAnimation> weakHashMap = ViewHelper.animators;
            // 1 = important for accessibility, 2 = not important
            ViewHelper.Compat.setImportantForAccessibility(checkableImageButton, disabled ? 1 : 2);
        }
    }

    /**
     * Equality and hash follow the delegate, so two listeners wrapping equal delegates count as
     * the same listener.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchExplorationListener)) {
            return false;
        }

        return this.delegate.equals(((TouchExplorationListener) obj).delegate);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
