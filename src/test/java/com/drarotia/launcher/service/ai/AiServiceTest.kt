package com.drarotia.launcher.service.ai

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Looper
import cloudserver.CloudServer
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.CloudStandIn
import com.drarotia.launcher.HostPackage
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean
import com.iflytek.cloud.SpeechRecognizer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.net.URL

/** Words the assistant hears and no voice command covers go to the AI chat: an app is opened or the answer spoken. */
@RunWith(RobolectricTestRunner::class)
class AiServiceTest {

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

    private val spoken = ArrayList<InfoNewsBean>()

    /** Receives what the assistant speaks, as the info plugin does. */
    fun onAiVoiceSpeech(infoNewsBean: InfoNewsBean) {
        spoken += infoNewsBean
    }

    /** The words reach the assistant as the info plugin's voice button starts a session. */
    private fun hear(words: String) {
        val helper = AiService.instance.speechRecognizer
        helper.resultText = ""
        SpeechRecognizer.createRecognizer(App.app, null).startListening(helper.listener)
        SpeechRecognizer.hear(words)
    }

    @Test
    fun chatOpensTheNamedAppOrSpeaksItsAnswer() {
        SPUtils.getInstance().clear()
        HostPackage.sign(App.app)
        // an installed navigation app
        val navi = ComponentName("com.example.navi", "com.example.navi.Main")
        shadowOf(App.app.packageManager).installPackage(PackageInfo().apply { packageName = navi.packageName })
        shadowOf(App.app.packageManager).addActivityIfNotPresent(navi)
        shadowOf(App.app.packageManager).addIntentFilterForActivity(navi, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // the host's part: Robolectric's player decodes nothing, each clip it is given lasts 3 s
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        BusUtils::class.java.getDeclaredMethod("registerBus4Test", String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType).apply { isAccessible = true }
            .invoke(null, "key_ai_voice_speech", javaClass.name, "onAiVoiceSpeech", InfoNewsBean::class.java.name, "infoNewsBean", false, "POSTING", 0)
        BusUtils.register(this)
        // a splash screen an earlier test left finished but not destroyed is recreated when this App's start changes
        // the day/night mode, and starts the main screen again: only what the chat starts counts
        shadowOf(Looper.getMainLooper()).idle()
        while (shadowOf(App.app).nextStartedActivity != null) continue

        hear("带我导航去公司")
        var started: Intent? = null
        CloudStandIn.await { shadowOf(App.app).nextStartedActivity?.also { started = it } != null }
        assertEquals(navi, started!!.component)

        hear("你好呀")
        CloudStandIn.await { spoken.isNotEmpty() }
        assertEquals("你好，我是你的行车助手。", spoken[0].content)
        assertEquals("RIFF", String(URL(spoken[0].audio).readBytes(), 0, 4))
        BusUtils.unregister(this)
    }
}
