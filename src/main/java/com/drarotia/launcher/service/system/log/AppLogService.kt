package com.drarotia.launcher.service.system.log

import applog.FileLogInfo
import applog.PrimaryLogInfo
import applog.SecondaryLogInfo

class AppLogService {

    /**
     * One lazily created shared instance holds the three log holders; Kotlin's default lazy builds
     * it at most once, even under concurrent first access.
     */
    val primaryLog = PrimaryLogInfo()
    val secondaryLog = SecondaryLogInfo()
    @JvmField
    val fileLog = FileLogInfo()

    /** The event log under the name some callers use. */
    val logger: SecondaryLogInfo get() = secondaryLog

    companion object {
        val instance by lazy { AppLogService() }
    }
}
