package extensions

import android.app.Dialog
import android.view.WindowManager
import com.drarotia.launcher.base.tools.UISwitch

/**
 * Keeps the app's immersive bar state (UISwitch) on dialog windows: a dialog that takes focus
 * would otherwise bring back the status and navigation bars the activity has hidden.
 */
object DialogSystemUi {

    /** The system UI flags UISwitch asks for: bars hidden when enabled, else only the status bar. */
    private fun flags(): Int =
        if (UISwitch.enabled) UISwitch.navigationBarHidenFlag else UISwitch.navigationBarShowFlag

    /**
     * Applies the flags to the dialog's window and applies them again whenever the system changes
     * them while the dialog is up.
     */
    @Suppress("DEPRECATION")
    fun register(dialog: Dialog) {
        val decorView = dialog.window?.decorView ?: return
        decorView.systemUiVisibility = flags()
        decorView.setOnSystemUiVisibilityChangeListener {
            val wanted = flags()
            if (decorView.systemUiVisibility != wanted) {
                decorView.systemUiVisibility = wanted
            }
        }
    }

    /**
     * Runs [show] (the dialog's show or onStart) with the window not focusable, so showing it does
     * not reset the bars; the flags are set before focus is given back.
     */
    @Suppress("DEPRECATION")
    fun runSafely(dialog: Dialog, show: () -> Unit) {
        val window = dialog.window
        if (window == null) {
            show()
            return
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        show()
        window.decorView.systemUiVisibility = flags()
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}
