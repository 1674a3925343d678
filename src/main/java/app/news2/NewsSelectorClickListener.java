/*
 * Click listener for a news selector entry: unless ClickGuard flags a fast repeat, it passes the
 * first element of the stored Triple to the callback, then dismisses the selector view's popup.
 */
package app.news2;

import android.view.View;
import android.widget.PopupWindow;

import com.drarotia.launcher.service.plugin.builtin.news.widgets.NewsSelectorView;

import util.ClickGuard;

import kotlin.jvm.functions.Function1;

import kotlin.Triple;

public final class NewsSelectorClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final Triple selection;
    public final NewsSelectorView selectorView;

    public NewsSelectorClickListener(Function1 callback, Triple selection, NewsSelectorView selectorView) {
        this.callback = callback;
        this.selection = selection;
        this.selectorView = selectorView;
    }

    @Override
    public final void onClick(View it) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        // Only the first Triple element reaches the callback, and the callback runs before the
        // popup is dismissed.
        callback.invoke(selection.getFirst());
        PopupWindow popupWindow = selectorView.getPopupWindow();
        // A null popup is skipped, so the click still works when the view has none.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
