package com.drarotia.launcher.service.plugin.builtin.info

import cloudserver.CloudServer
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.CloudStandIn
import com.drarotia.launcher.HostPackage
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL
import java.time.LocalDate
import java.time.ZoneId

/** The info plugin's list: today's broadcast items, each with the audio the plugin plays. */
@RunWith(RobolectricTestRunner::class)
class InfoPluginViewModelTest {

    companion object {
        private lateinit var server: CloudServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = CloudStandIn.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = CloudStandIn.stop(server)
    }

    @Test
    fun listHoldsTodaysBroadcastItemsWithTheirAudio() {
        SPUtils.getInstance().clear()
        HostPackage.sign(App.app)
        val viewModel = InfoPluginViewModel()

        viewModel.request()
        CloudStandIn.await { viewModel.newsList.value != null }

        val items = viewModel.newsList.value!!
        assertEquals(listOf("0", "1", "2", "3", "2"), items.map { it.toType })
        // the plugin's database keeps only items released since midnight
        val midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
        assertTrue(items.all { it.type == 1 && it.releaseTime in midnight..System.currentTimeMillis() / 1000 && it.seconds > 0 })
        assertEquals("l1", items[1].lightApp.id)
        assertEquals("RIFF", String(URL(items[0].audio).readBytes(), 0, 4))
    }
}
