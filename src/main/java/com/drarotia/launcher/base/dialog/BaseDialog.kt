/*
 * Base dialog using theme id 0 that registers each instance with DialogSystemUi at construction,
 * before any show call can reach it.
 */
package com.drarotia.launcher.base.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import extensions.DialogSystemUi

open class BaseDialog(context: Context) : AppCompatDialog(context, 0) {

    init {
        DialogSystemUi.register(this)
    }

    /**
     * Every show goes through DialogSystemUi.runSafely, for subclasses too.
     */
    override fun show() {
        DialogSystemUi.runSafely(this) {
            super.show()
        }
    }
}
