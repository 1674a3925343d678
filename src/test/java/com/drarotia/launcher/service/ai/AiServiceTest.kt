package com.drarotia.launcher.service.ai

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Looper
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.LauncherRun
import com.drarotia.launcher.LauncherTestBase
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean
import com.iflytek.cloud.SpeechRecognizer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.net.URL

/** Words the assistant hears and no voice command covers go to the AI chat: an app is opened or the answer spoken. */
class AiServiceTest : LauncherTestBase() {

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
        // only what the chat starts counts
        shadowOf(Looper.getMainLooper()).idle()
        while (shadowOf(App.app).nextStartedActivity != null) continue

        hear("带我导航去公司")
        var started: Intent? = null
        LauncherRun.await { shadowOf(App.app).nextStartedActivity?.also { started = it } != null }
        assertEquals(navi, started!!.component)

        hear("你好呀")
        LauncherRun.await { spoken.isNotEmpty() }
        assertEquals("你好，我是你的行车助手。", spoken[0].content)
        assertEquals("RIFF", String(URL(spoken[0].audio).readBytes(), 0, 4))
        BusUtils.unregister(this)
    }
}
