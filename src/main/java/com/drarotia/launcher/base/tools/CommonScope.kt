/*
 * Three lazily built app-wide coroutine scopes on the Default, Main and IO dispatchers, each on a
 * SupervisorJob so one failed child does not cancel its siblings.
 */
package com.drarotia.launcher.base.tools

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object CommonScope {

    val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
    val mainScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
    val ioScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

}
