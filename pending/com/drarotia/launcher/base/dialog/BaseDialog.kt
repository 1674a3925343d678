package com.drarotia.launcher.base.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import extensions.ViewFinder

open class BaseDialog(context: Context) : AppCompatDialog(context, 0) {

    init {
        ViewFinder.register(this)
    }

    /**
     * Every show goes through ViewFinder.runSafely, for subclasses too.
     */
    override fun show() {
        ViewFinder.runSafely(this) {
            super.show()
        }
    }
}
