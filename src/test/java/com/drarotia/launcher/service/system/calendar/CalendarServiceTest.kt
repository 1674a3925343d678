package com.drarotia.launcher.service.system.calendar

import cloudserver.CloudServer
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.CloudStandIn
import com.drarotia.launcher.HostPackage
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Chinese calendar plugin's almanac of the day. */
@RunWith(RobolectricTestRunner::class)
class CalendarServiceTest {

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
    fun todaysAlmanacHasTheLunarDateAndWhatTheDayIsGoodFor() {
        SPUtils.getInstance().clear()
        HostPackage.sign(App.app)
        val service = CalendarService()

        service.refreshToday()
        CloudStandIn.await { service.chineseEvent.value?.huangLi != null }

        val huangLi = service.chineseEvent.value!!.huangLi!!
        // e.g. 丙午年冬月初八: the cycle's year, the lunar month and day
        assertTrue(huangLi.yinli, huangLi.yinli.matches(Regex("[甲乙丙丁戊己庚辛壬癸][子丑寅卯辰巳午未申酉戌亥]年闰?[正二三四五六七八九十冬腊]月[初十廿二三][一二三四五六七八九十]")))
        assertTrue(huangLi.yi.isNotBlank())
    }
}
