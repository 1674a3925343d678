/*
 * Reacts to the speech engine's init result. On success it configures the recognizer and starts
 * listening; on failure it clears the helper's listening flag and sets AiService to the error
 * state.
 */
package app.speech

import ai.AiState
import com.blankj.utilcode.util.LogUtils
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.SpeechRecognizer
import com.drarotia.launcher.service.ai.AiService
import kotlin.jvm.internal.Ref

class IatInitListener(private val scope: SpeechRecognizerHelper, private val iatRef: Ref.ObjectRef<SpeechRecognizer?>) : InitListener {
    override fun onInit(code: Int) {
        LogUtils.d("SpeechRecognizer init() code = $code");
        // 0 means the recognizer engine initialised successfully
        if (code == 0) {
            // The recognizer is read from the shared ref only at this point. It must be stored
            // there before init reports success, or the !! throws.
            iatRef.element!!.apply {
                SpeechRecognizerHelper.configureRecognizer(this)
                startListening(scope.listener)
            }
        } else {
            scope.listening = false
            AiService.instance.setState(AiState.ERROR)

        }
    }
}
