package applog

import com.drarotia.launcher.service.system.log.IAppLogInfo
import kotlinx.coroutines.runBlocking

/**
 * The state log (AppLogService.fileLog): the last value reported for each numbered check
 * (16 location permission, 17 notifications enabled, 18 started on boot, 20 file access);
 * save() writes them to fo_state.txt in the log directory.
 */
class FileLogInfo : IAppLogInfo {
    private val flags = sortedMapOf<Int, Boolean>()

    fun setFlag(code: Int, value: Boolean) = synchronized(flags) { flags[code] = value }

    fun log(code: Int, value: Boolean) = setFlag(code, value)

    fun record(code: Int, value: Boolean) = setFlag(code, value)

    fun getFlag(code: Int): Boolean? = synchronized(flags) { flags[code] }

    /** Blocks until the file is written, so an upload started next finds it. */
    fun save() = runBlocking {
        write("fo_state.txt", synchronized(flags) { flags.map { "${it.key}=${it.value}" } }.toTypedArray())
    }
}
