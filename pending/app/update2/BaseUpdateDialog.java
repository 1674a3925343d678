/*
 * Builds a dialog from a layout resource and answers view lookups from that inflated root rather
 * than from the window. The constructor also wires the update dialog's views and click handling,
 * so the subclass fields are filled before the subclass constructor body runs. Those fields have
 * no initializers, so Java keeps the values set here. When a touch goes down while the keyboard is
 * up and an EditText holds focus, the keyboard is hidden if WindowUtils.findTouchTarget finds
 * nothing under the event. show() adds window flag 8 before the window appears and clears it after
 * syncing with the hosting activity's window.
 */
package app.update2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xupdate.widget.NumberProgressBar;

import app.resources.IdRes;
import updatecore.StyleRes;

import updateutils.WindowUtils;

/**
 * Dialog that inflates its own layout and hides the soft keyboard when touching outside the focused input.
 * Shows itself without taking focus from the activity window first.
 */
public abstract class BaseUpdateDialog extends Dialog {
    /**
     * The inflated layout; findViewById and every subclass view lookup search it.
     */
    public View rootView;
    /**
     * Read by show(); the constructor sets it to true, so show() takes the flag-and-sync path
     * whenever an activity and a window are found.
     */
    public boolean adjustForKeyboard;

    public BaseUpdateDialog(Context context, int layoutId) {
        super(context, StyleRes.XUpdate_Dialog);
        View inflate = getLayoutInflater().inflate(layoutId, (ViewGroup) null);
        setContentView(inflate);
        // Must be assigned before the lookups below, because findViewById reads this field and
        // would throw while it is null.
        this.rootView = inflate;
        setCanceledOnTouchOutside(true);
        // View setup of the update dialog, the only subclass
        DefaultUpdateDialog dialog = (DefaultUpdateDialog) this;
        dialog.topImage = (ImageView) dialog.findViewById(IdRes.iv_top);
        dialog.titleText = (TextView) dialog.findViewById(IdRes.tv_title);
        dialog.updateInfoText = (TextView) dialog.findViewById(IdRes.tv_update_info);
        dialog.updateButton = (Button) dialog.findViewById(IdRes.btn_update);
        dialog.backgroundUpdateButton = (Button) dialog.findViewById(IdRes.btn_background_update);
        dialog.ignoreText = (TextView) dialog.findViewById(IdRes.tv_ignore);
        dialog.progressBar = (NumberProgressBar) dialog.findViewById(IdRes.npb_progress);
        dialog.closeLayout = (LinearLayout) dialog.findViewById(IdRes.ll_close);
        dialog.closeImage = (ImageView) dialog.findViewById(IdRes.iv_close);
        dialog.updateButton.setOnClickListener(dialog);
        dialog.backgroundUpdateButton.setOnClickListener(dialog);
        dialog.closeImage.setOnClickListener(dialog);
        dialog.ignoreText.setOnClickListener(dialog);
        // These override the setCanceledOnTouchOutside(true) above, so back presses and outside
        // touches leave the dialog open.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.adjustForKeyboard = true;
    }

    @Override
    public final <T extends View> T findViewById(int i) {
        return this.rootView.findViewById(i);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Only action 0 is examined; every event, handled or not, still goes to the base class at
        // the end.
        if (motionEvent.getAction() == 0) {
            Window window = getWindow();
            boolean shouldHideKeyboard = false;
            if (window != null) {
                // The keyboard counts as shown when the hidden part of the window is taller than the navigation bar
                boolean keyboardShown = false;
                if (window.getDecorView() instanceof ViewGroup) {
                    View decorView = (ViewGroup) window.getDecorView();
                    if (decorView != null) {
                        int height = decorView.getHeight();
                        Rect rect = new Rect();
                        decorView.getWindowVisibleDisplayFrame(rect);
                        // Pixels of the decor view below the visible frame: a 2400 px decor with a
                        // visible bottom of 1500 gives 900.
                        int hiddenHeight = height - rect.bottom;
                        Context context = decorView.getContext();
                        WindowManager windowManager;
                        if (context instanceof Activity) {
                            windowManager = ((Activity) context).getWindowManager();
                        } else {
                            windowManager = (WindowManager) context.getSystemService("window");
                        }
                        int navigationBarHeight;
                        if (windowManager == null) {
                            // Without a WindowManager the bar counts as zero, so any positive
                            // hidden height counts as keyboard.
                            navigationBarHeight = 0;
                        } else {
                            Display defaultDisplay = windowManager.getDefaultDisplay();
                            DisplayMetrics realMetrics = new DisplayMetrics();
                            defaultDisplay.getRealMetrics(realMetrics);
                            int realHeight = realMetrics.heightPixels;
                            int realWidth = realMetrics.widthPixels;
                            DisplayMetrics metrics = new DisplayMetrics();
                            defaultDisplay.getMetrics(metrics);
                            int usableHeight = metrics.heightPixels;
                            int usableWidth = metrics.widthPixels;
                            // Navigation bar size is the gap between real and usable display size:
                            // real 2400 against usable 2280 gives 120, so the 900 above counts as
                            // keyboard. When the heights match, as with a side bar, the width gap
                            // is used instead, floored at zero.
                            navigationBarHeight = realHeight - usableHeight;
                            if (navigationBarHeight <= 0) {
                                navigationBarHeight = Math.max(realWidth - usableWidth, 0);
                            }
                        }
                        keyboardShown = hiddenHeight - navigationBarHeight > 0;
                    }
                }
                // Hiding needs all three conditions: keyboard up, an EditText focused, and no
                // touch target under the event.
                if (keyboardShown && window.getCurrentFocus() instanceof EditText) {
                    View decorView = window.getDecorView();
                    shouldHideKeyboard = decorView instanceof ViewGroup
                            && WindowUtils.findTouchTarget((ViewGroup) decorView, motionEvent) == null;
                }
            }
            if (shouldHideKeyboard) {
                // Focus is read again from the dialog, because hideSoftInputFromWindow needs that
                // view's window token.
                View currentFocus = getCurrentFocus();
                if (currentFocus != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) currentFocus.getContext().getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                }
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public void show() {
        if (this.adjustForKeyboard) {
            Activity activity = WindowUtils.findActivity(getContext());
            Window window = getWindow();
            if (!(activity == null || window == null)) {
                // The flag must be on before super.show() adds the window and must stay until
                // syncWithActivityWindow has run; the early return skips the plain show below.
                window.addFlags(8);
                super.show();
                WindowUtils.syncWithActivityWindow(activity, window);
                window.clearFlags(8);
                return;
            }
        }
        // Reached when adjustForKeyboard is false or when no activity or window is found.
        super.show();
    }
}
