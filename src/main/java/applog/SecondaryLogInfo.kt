package applog

import com.drarotia.launcher.service.system.log.IAppLogInfo
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The event log (AppLogService.secondaryLog): each entry is "time [type] message"; the newest 500 are
 * kept and save() writes them to fo_event.txt in the log directory.
 */
class SecondaryLogInfo : IAppLogInfo {
    private val lines = ArrayDeque<String>()

    fun write(type: String, content: String) = synchronized(lines) {
        lines.addLast("${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())} [$type] $content")
        while (lines.size > 500) lines.removeFirst()
    }

    fun log(type: String, content: String) = write(type, content)

    fun entries(): List<String> = synchronized(lines) { lines.toList() }

    /** Blocks until the file is written, so an upload started next finds it. */
    fun save() = runBlocking { write("fo_event.txt", entries().toTypedArray()) }
}
