/*
 * Accessibility delegate that marks the bar's view as dismissable and handles the dismiss action
 * by calling the bar's dismiss method.
 */
package app.snackbar;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final BaseTransientBottomBar bar;

    public SnackbarAccessibilityDelegate(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        // 1048576 is the ACTION_DISMISS id, so services see a dismiss action on the node.
        accessibilityNodeInfoCompat.addAction(1048576);
        accessibilityNodeInfoCompat.setDismissable(true);
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        // Every other action is left to the default handling; dismiss returns true to report it
        // handled.
        if (action != 1048576) {
            return super.performAccessibilityAction(view, action, bundle);
        }
        this.bar.dismiss();
        return true;
    }
}
