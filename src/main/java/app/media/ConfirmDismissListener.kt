/*
 * On dismiss, calls the owner's onDismissCallback only if the shared confirm flag is false.
 */
package app.media

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

internal class ConfirmDismissListener(
    private val confirmed: Ref.BooleanRef,
    private val owner: CommonDialog,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        if (!confirmed.element) owner.onDismissCallback?.invoke()
    }
}
