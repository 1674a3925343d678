/*
 * Holds one recognition session's state: the recognizer, a listening flag, the accumulated text
 * and the callback that receives it. Its RecognizerCallback updates these fields as results and
 * errors arrive. configureRecognizer applies fixed settings for plain-text cloud recognition of
 * Mandarin Chinese and saves the audio as a WAV file in an msc folder under the common cache
 * directory.
 */
package app.speech;

import com.iflytek.cloud.SpeechRecognizer;

import java.io.File;

import app.storage3.CachePaths;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpeechRecognizerHelper {
    public SpeechRecognizer recognizer;
    public boolean listening = false;
    public String resultText = "";

    /**
     * Built with this helper, so the callback writes straight into these fields.
     */
    public final RecognizerCallback listener = new RecognizerCallback(this);
    public Function2<? super String, ? super Boolean, Unit> resultCallback;

    /** Whether a recognition session is open (the info plugin's mic button reads it as isListening). */
    public boolean isListening() {
        return listening;
    }

    public void setListening(boolean listening) {
        this.listening = listening;
    }

    public static void configureRecognizer(SpeechRecognizer recognizer) {
        recognizer.setParameter("params", null);
        recognizer.setParameter("result_type", "plain");
        recognizer.setParameter("engine_type", "cloud");
        recognizer.setParameter("language", "zh_cn");
        recognizer.setParameter("accent", "mandarin");
        // The two voice-activity timeouts are in milliseconds: 4000 before speech starts and 1800
        // after it stops.
        recognizer.setParameter("vad_bos", "4000");
        recognizer.setParameter("vad_eos", "1800");
        recognizer.setParameter("asr_ptt", "1");
        recognizer.setParameter("audio_format", "wav");
        recognizer.setParameter("asr_audio_path", new File(CachePaths.commonDir + File.separator + "msc", "iat.wav").getAbsolutePath());
    }
}
