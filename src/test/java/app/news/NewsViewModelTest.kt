package app.news

import cloudserver.CloudServer
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.CloudStandIn
import com.drarotia.launcher.HostPackage
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The news plugin's hot list, of the source the user chose. */
@RunWith(RobolectricTestRunner::class)
class NewsViewModelTest {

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
    fun hotListIsTheChosenSources() {
        SPUtils.getInstance().clear()
        HostPackage.sign(App.app)
        SPUtils.getInstance().put("plugin_news_source", "baidu")
        val viewModel = NewsViewModel()

        viewModel.request()
        CloudStandIn.await { viewModel.news.value != null }

        assertEquals(listOf("今冬首场降雪将至", "地铁新线年底通车"), viewModel.news.value!!.map { it.title })
    }
}
