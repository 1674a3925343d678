package com.drarotia.launcher.service.system.calendar

import com.drarotia.launcher.LauncherRun
import com.drarotia.launcher.LauncherTestBase
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Chinese calendar plugin's almanac of the day. */
class CalendarServiceTest : LauncherTestBase() {

    @Test
    fun todaysAlmanacHasTheLunarDateAndWhatTheDayIsGoodFor() {
        val service = CalendarService()

        service.refreshToday()
        LauncherRun.await { service.chineseEvent.value?.huangLi != null }

        val huangLi = service.chineseEvent.value!!.huangLi!!
        // e.g. 丙午年冬月初八: the cycle's year, the lunar month and day
        assertTrue(huangLi.yinli, huangLi.yinli.matches(Regex("[甲乙丙丁戊己庚辛壬癸][子丑寅卯辰巳午未申酉戌亥]年闰?[正二三四五六七八九十冬腊]月[初十廿二三][一二三四五六七八九十]")))
        assertTrue(huangLi.yi.isNotBlank())
    }
}
