/*
 * Opens the given router through NavRouter each time this callback is invoked.
 */
package com.drarotia.launcher.router

import android.content.Context

internal class RouterInterceptCallback(private val context: Context, private val router: String) : () -> Unit {
    override fun invoke() {
        NavRouter.openRouter(context, router)
    }
}
