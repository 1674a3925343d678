/*
 * One-shot pre-draw listener that restores the activity's content scroll position from the entry
 * popped off its pathStack just before the next frame draws.
 */
package app.filemanager.ui;

import android.view.ViewTreeObserver;

import com.drarotia.launcher.main.filemanager.FileManagerListAct;

import app.ui.binding.FileItemBinding;

import scroll.ScrollState;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollRestoreListener implements ViewTreeObserver.OnPreDrawListener {
    public final FileManagerListAct activity;

    @Override
    public final boolean onPreDraw() {
        FileItemBinding fileItemBinding = activity.binding;
        if (fileItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Removing itself first keeps later frames from popping the stack again.
        fileItemBinding.content.getViewTreeObserver().removeOnPreDrawListener(this);
        // Restore the last saved scroll offset once, before the list is drawn
        ScrollState pop = activity.pathStack.pop();
        if (pop != null) {
            FileItemBinding fileItemBinding1 = activity.binding;
            if (fileItemBinding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Only the vertical offset is restored; the current horizontal scroll is kept.
            fileItemBinding1.content.scrollTo(fileItemBinding1.content.getScrollX(), pop.scrollY);
        }
        // Returning false cancels this drawing pass, so the frame is drawn again with the new
        // scroll offset.
        return false;
    }

    public ScrollRestoreListener(FileManagerListAct fileManagerListAct) {
        this.activity = fileManagerListAct;
    }
}
