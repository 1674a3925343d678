/*
 * Sets the news source preference, builds NewsViewModel, requests, and waits for the news live
 * data to hold a value before checking its titles in order.
 */
package app.news

import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.LauncherRun
import com.drarotia.launcher.LauncherTestBase
import org.junit.Assert.assertEquals
import org.junit.Test

/** The news plugin's hot list, of the source the user chose. */
class NewsViewModelTest : LauncherTestBase() {

    @Test
    fun hotListIsTheChosenSources() {
        SPUtils.getInstance().put("plugin_news_source", "baidu")
        val viewModel = NewsViewModel()

        viewModel.request()
        // await idles the main looper in 100 ms steps and throws after 20 s if news is still null.
        LauncherRun.await { viewModel.news.value != null }

        assertEquals(listOf("今冬首场降雪将至", "地铁新线年底通车"), viewModel.news.value!!.map { it.title })
    }
}
