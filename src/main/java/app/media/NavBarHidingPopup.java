/*
 * A popup window that reapplies the navigation bar flags each time it is shown as a drop-down.
 * UISwitch decides whether the hide flag or the show flag is written to the content view, and only
 * a differing value is written. Focus is withheld while showing, then restored.
 */
package app.media;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.LogUtils;
import com.drarotia.launcher.base.tools.UISwitch;

public final class NavBarHidingPopup extends PopupWindow {

    public NavBarHidingPopup(LinearLayout linearLayout, int poSize) {
        // Width is poSize and -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so height follows the
        // content; true makes the popup focusable.
        super(linearLayout, poSize, -2, true);
    }

    @Override
    public final void showAsDropDown(View view, int xoff, int yoff, int gravity) {
        // Show without focus first so the popup does not reset the system UI flags
        setFocusable(false);
        super.showAsDropDown(view, xoff, yoff, gravity);
        if (UISwitch.INSTANCE.getEnabled()) {
            if (getContentView().getSystemUiVisibility() != UISwitch.INSTANCE.getNavigationBarHidenFlag()) {
                LogUtils.d("隐藏导航栏设置---");
                getContentView().setSystemUiVisibility(UISwitch.INSTANCE.getNavigationBarHidenFlag());
            }
        } else if (getContentView().getSystemUiVisibility() != UISwitch.INSTANCE.getNavigationBarShowFlag()) {
            LogUtils.d("显示导航栏设置---");
            getContentView().setSystemUiVisibility(UISwitch.INSTANCE.getNavigationBarShowFlag());
        }
        // Focus returns only after the flags are set; update() applies the changed focusable state
        // to the window already showing.
        setFocusable(true);
        update();
    }
}
