/*
 * Shows a dialog whose title, icon, message, optional text field and button labels come from
 * properties set before it is first created, because onCreate reads them only once. Confirm and
 * dismiss handling share one Ref.BooleanRef. A confirm tap sets it, passes the edit field's text
 * to onConfirm, then dismisses. The dismiss listener calls onDismissCallback only while the flag
 * is still false and then clears it. So onDismissCallback runs for cancel and other dismissals,
 * but not for a dismissal caused by confirm.
 */
package app.media

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import util.ClickGuard
import app.ui.binding.LayoutCommonDialogBinding
import app.ui2.ViewExtensions.setGone
import app.ui2.ViewExtensions.setVisible
import com.drarotia.launcher.base.dialog.BaseDialog
import kotlin.jvm.internal.Ref

class CommonDialog(context: Context) : BaseDialog(context) {
    var title: String? = null
    var icon: Drawable? = null
    var message: CharSequence? = null

    /**
     * When true, the edit field is shown and the message text is hidden; the edit's text is what
     * onConfirm receives either way.
     */
    var showEditText: Boolean = false
    var confirmText: String? = null
    var cancelText: String? = null
    var onConfirm: ((String?) -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null

    private lateinit var binding: LayoutCommonDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The binding field must be assigned before ConfirmClickListener is built, since that
        // listener reads binding.edit on each confirm tap.
        binding = LayoutCommonDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        binding.run {
            // A null title or icon hides its view instead of showing it empty.
            this@CommonDialog.title?.let {
                setVisible(title)
                title.text = it
            } ?: setGone(title)
            this@CommonDialog.icon?.let {
                setVisible(icon)
                icon.setImageDrawable(it)
            } ?: setGone(icon)
            content.text = message ?: ""
            if (showEditText) {
                setVisible(edit)
                setGone(content)
            }
            confirm.text = confirmText ?: ""
            // The flag is shared by the confirm listener (which writes it) and the dismiss
            // listener (which reads it).
            val confirmClickHandler = Ref.BooleanRef()
            confirm.setOnClickListener(ConfirmClickListener(confirmClickHandler, this@CommonDialog, binding))
            cancel.text = cancelText ?: ""
            cancel.setOnClickListener {
                // Taps that ClickGuard reports as fast clicks are ignored.
                if (ClickGuard.isFastClick()) return@setOnClickListener
                dismiss()
            }
            val confirmDismissListener = ConfirmDismissListener(confirmClickHandler, this@CommonDialog)
            setOnDismissListener {
                confirmDismissListener.onDismiss(it)
                // The reset runs after the callback check, so a dialog that is shown again starts
                // unconfirmed.
                confirmClickHandler.element = false
            }
        }
    }

    override fun dismiss() {
        // Any exception from the base dismiss or show is caught and dropped, so callers never see
        // it.
        runCatching { super.dismiss() }
    }

    override fun show() {
        runCatching { super.show() }
    }

    private class ConfirmClickListener(
        private val confirmed: Ref.BooleanRef,
        private val owner: CommonDialog,
        private val binding: LayoutCommonDialogBinding,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            if (ClickGuard.isFastClick()) return
            // The flag is set before dismiss so the dismiss listener sees true and skips
            // onDismissCallback.
            confirmed.element = true
            owner.onConfirm?.invoke(binding.edit.text?.toString())
            owner.dismiss()
        }
    }
}
