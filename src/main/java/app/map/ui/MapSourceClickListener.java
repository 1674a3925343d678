/*
 * Click listener that hands its stored MapSource to a stored callback and then closes the selector
 * view's popup. ClickGuard.isFastClick() is checked first; when it returns true the whole click is
 * ignored.
 */
package app.map.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapSource;
import com.drarotia.launcher.service.plugin.builtin.map.impl.widget.MapSelectorView;

import util.ClickGuard;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class MapSourceClickListener implements View.OnClickListener {
    public final Function1 selectAction;
    public final MapSource source;
    public final MapSelectorView selectorView;

    public MapSourceClickListener(Function1 clickCallback, MapSource mapSource, MapSelectorView mapSelectorView) {
        this.selectAction = clickCallback;
        this.source = mapSource;
        this.selectorView = mapSelectorView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        // Kotlin's checkNotNull throws a NullPointerException if the clicked view is null, before
        // the callback can run.
        Intrinsics.checkNotNull(view, "it");
        // The callback runs before dismiss(), so if it throws, the popup stays open.
        this.selectAction.invoke(this.source);
        // The popup field is read at click time rather than in the constructor, so it may still be
        // null here.
        PopupWindow popupWindow = this.selectorView.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
