/*
 * Receives recognizer events and writes their effects into the shared SpeechRecognizerHelper and
 * the AiService state. Partial results are appended to the helper's resultText. The last result
 * completes the text, clears listening, publishes it as AiState.Result and hands it to
 * resultCallback with true. Volume changes are published as AiState.Volume. End of speech clears
 * listening. Errors clear listening, publish Failed and, except for code 10118, call
 * resultCallback with null and false. resultText is only ever appended here, so it keeps any text
 * it held before the session began.
 */
package app.speech;

import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.drarotia.launcher.service.ai.AiService;

import ai.AiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecognizerCallback implements RecognizerListener {
    public final SpeechRecognizerHelper helper;

    public RecognizerCallback(SpeechRecognizerHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onVolumeChanged(int volume, byte[] data) {
        LogUtils.d("SpeechRecognizer volume: " + volume);
        AiService.Companion.getInstance().setState(new AiState.Volume(volume));
    }

    @Override
    public void onBeginOfSpeech() {
        LogUtils.d("SpeechRecognizer onBeginOfSpeech");
    }

    @Override
    public void onEndOfSpeech() {
        LogUtils.d("SpeechRecognizer onEndOfSpeech");
        helper.listening = false;
    }

    @Override
    public void onResult(RecognizerResult result, boolean isLast) {
        // On the last result, the accumulated text is published as Result and passed to the
        // callback with true.
        if (isLast) {
            String lastString = result != null ? result.getResultString() : null;
            // A null result or result string adds nothing; for example, partial "ab" then last "c"
            // publish "abc".
            helper.resultText = helper.resultText + (lastString == null ? "" : lastString);
            helper.listening = false;
            AiService.Companion.getInstance().setState(new AiState.Result(helper.resultText));
            Function2<? super String, ? super Boolean, Unit> callback = helper.resultCallback;
            if (callback != null) {
                callback.invoke(helper.resultText,  true);
            }
            LogUtils.d("SpeechRecognizer result: " + helper.resultText);
        } else {
            String resultString = result != null ? result.getResultString() : null;
            helper.resultText = helper.resultText + (resultString == null ? "" : resultString);
            LogUtils.d("SpeechRecognizer result append: " + (result != null ? result.getResultString() : null));
        }
    }

    @Override
    public void onError(SpeechError error) {
        helper.listening = false;
        AiService.Companion.getInstance().setState(AiState.Failed.INSTANCE);
        LogUtils.d("SpeechRecognizer error: " + (error != null ? Integer.valueOf(error.getErrorCode()) : null));

        // Code 10118 still marks the session failed but skips the callback, so the caller gets no
        // null result for it.
        boolean shouldSkip = error != null && error.getErrorCode() == 10118;
        if (shouldSkip) {
            return;
        }

        Function2<? super String, ? super Boolean, Unit> callback = helper.resultCallback;
        if (callback != null) {
            callback.invoke(null, false);
        }
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        LogUtils.d("SpeechRecognizer onEvent: " + eventType);
        if (20001 == eventType) {
            LogUtils.d("SpeechRecognizer onEvent: session = " + (obj != null ? obj.getString("audio_url") : null));
        }
    }
}
