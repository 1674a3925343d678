/*
 * Wraps an InputConnection so content an input method commits goes first to a DelegatingCallback,
 * and reaches the wrapped connection only when the callback does not handle it.
 */
package app.ui.compat;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final InputConnectionCompat.OnCommitContentListener callback;

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        InputContentInfoCompat content;
        InputConnectionCompat.OnCommitContentListener listener = this.callback;
        // InputContentInfoCompat.wrap is used only for a non-null info on API 25 or later;
        // otherwise the callback receives null.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            content = InputContentInfoCompat.wrap(inputContentInfo);
        } else {
            content = null;
        }
        // The stored listener must be a DelegatingCallback; the constructor only accepts that
        // type.
        if (((DelegatingCallback) listener).onCommitContent(content, flags, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }

    public ContentInputConnection(InputConnection inputConnection, DelegatingCallback delegatingCallback) {
        // false makes the wrapper non-mutable, so its target cannot be replaced through setTarget.
        super(inputConnection, false);
        this.callback = delegatingCallback;
    }
}
