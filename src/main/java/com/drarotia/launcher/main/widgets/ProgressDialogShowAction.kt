/*
 * Function object that shows the wrapper's progress dialog when invoked.
 */
package com.drarotia.launcher.main.widgets

class ProgressDialogShowAction(private val wrapper: ProgressDialogWrapper) : () -> Unit {
    override fun invoke() {
        wrapper.progressDialog.show()
    }
}
