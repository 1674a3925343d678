package com.drarotia.launcher.service.plugin.builtin.info

import com.drarotia.launcher.LauncherRun
import com.drarotia.launcher.LauncherTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URL
import java.time.LocalDate
import java.time.ZoneId

/** The info plugin's list: today's broadcast items, each with the audio the plugin plays. */
class InfoPluginViewModelTest : LauncherTestBase() {

    @Test
    fun listHoldsTodaysBroadcastItemsWithTheirAudio() {
        val viewModel = InfoPluginViewModel()

        viewModel.request()
        LauncherRun.await { viewModel.newsList.value != null }

        val items = viewModel.newsList.value!!
        assertEquals(listOf("0", "1", "2", "3", "2"), items.map { it.toType })
        // the plugin's database keeps only items released since midnight
        val midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
        assertTrue(items.all { it.type == 1 && it.releaseTime in midnight..System.currentTimeMillis() / 1000 && it.seconds > 0 })
        assertEquals("l1", items[1].lightApp.id)
        assertEquals("RIFF", String(URL(items[0].audio).readBytes(), 0, 4))
    }
}
